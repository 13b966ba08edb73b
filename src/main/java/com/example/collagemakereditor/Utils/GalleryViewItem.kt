/*
 * Holds one gallery list entry, a folder or image with its count and thumbnail source, and loads
 * its rotated thumbnail on demand through GalleryImageUtility.
 */
package com.example.collagemakereditor.Utils

import android.app.Activity
import android.graphics.Bitmap

class GalleryViewItem(
        var context: Activity,
        val folderName: String,
        var count: String,
        val isDirectory: Boolean,
        var imageIdForThumb: Long,
        var orientation: Int
    ) {

        var selectedItemCount = 0


        fun getImage(): Bitmap? {
            return GalleryImageUtility.getThumbnailBitmap(context, imageIdForThumb, orientation)

        }

    }
