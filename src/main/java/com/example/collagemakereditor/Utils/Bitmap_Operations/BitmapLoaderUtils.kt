package com.example.collagemakereditor.Utils.Bitmap_Operations

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class BitmapLoaderUtils {

    /**
     * Decodes the image file at path scaled down to fit inside size (width, height), keeping its
     * aspect ratio; an image that already fits keeps its own size. Returns null when the file
     * cannot be decoded. For example, a 4000x3000 photo with size 1080x2400 comes back 1080x810.
     */
    fun load(size: IntArray, path: String): Bitmap? {
        val maxWidth = size[0]
        val maxHeight = size[1]

        // Read only the dimensions first, so the full image is never held in memory.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null

        // Halve while the next halving would still cover the target box, then scale the rest
        // exactly.
        var sampleSize = 1
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null

        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        val width = maxOf(1, Math.round(bitmap.width * scale))
        val height = maxOf(1, Math.round(bitmap.height * scale))
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        if (scaled != bitmap) bitmap.recycle()
        return scaled
    }
}
