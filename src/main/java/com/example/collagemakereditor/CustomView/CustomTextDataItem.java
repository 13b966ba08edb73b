package com.example.collagemakereditor.CustomView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text or emoji item for the canvas: what it says, where it is drawn and the paint it is drawn
 * with.
 */
public class CustomTextDataItem {
    public Paint textPaint;
    public float xPos;
    public float yPos;
    /**
     * "Preview Text" until the user enters a text or picks a sticker.
     */
    public String message = "Preview Text";
    /**
     * The asset path of the chosen font, null while the default typeface is used.
     */
    public String fontPath;

    public CustomTextDataItem() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CustomTextDataItem(float textSize) {
        this();
        textPaint.setTextSize(textSize);
    }

    /**
     * The path is kept even when the font cannot be loaded; the paint then keeps its typeface.
     */
    public void setTextFont(String path, Context context) {
        fontPath = path;
        Typeface typeface = FontUtil.INSTANCE.get(context, path);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }
}
