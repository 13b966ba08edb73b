package com.example.collagemakereditor.AppWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A gallery tile that is always as tall as it is wide, whatever height its layout asks for.
 */
public class GallerySquareImageView extends ImageView {

    public GallerySquareImageView(Context context) {
        super(context);
    }

    public GallerySquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width is used for both sides, so the height follows the width.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
