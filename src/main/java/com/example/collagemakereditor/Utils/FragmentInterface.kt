/*
 * Callbacks through which editing fragments return results to their host: finished bitmaps, a crop
 * rectangle, a chosen text or sticker item, and background picks by position or color.
 */
package com.example.collagemakereditor.Utils

import android.graphics.Bitmap
import android.graphics.Rect
import com.example.collagemakereditor.CustomView.CustomTextDataItem

interface FragmentInterface {
    fun OnDraw(bmp: Bitmap)
    fun onStickerChoose(textData: CustomTextDataItem?, drawingCache: Bitmap?)
    fun ApplyAdjustment(bmp: Bitmap)
    fun ApplyColorBorder(bitmap: Bitmap)
    fun ApplyBackground(position: Int, from: String)
    fun ApplyColorBackground(color: Int)
    fun ApplyCrop(bmp: Bitmap, cropRect: Rect)
}
