/*
 * Loads a MediaStore mini thumbnail for an image id and rotates it to the given orientation. It
 * returns null only when the thumbnail cannot be loaded.
 */
package com.example.collagemakereditor.Utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.provider.MediaStore

object GalleryImageUtility {
    @JvmStatic
    fun getThumbnailBitmap(
        context: Context,
        imageId: Long,
        orientation: Int
    ): Bitmap? {
        //get the mini-kind thumbnail bitmap from the media store
        val thumbnailBitmap = MediaStore.Images.Thumbnails.getThumbnail(
            context.contentResolver,
            imageId, MediaStore.Images.Thumbnails.MINI_KIND, null
        )
        if (thumbnailBitmap == null) return null

        // fall back to the unrotated thumbnail when no rotation is needed
        return rotateImage(thumbnailBitmap, orientation)?.let { rotatedThumbnail ->
            if (rotatedThumbnail == thumbnailBitmap)
                return rotatedThumbnail
            else {
                thumbnailBitmap.recycle()
                return rotatedThumbnail
            }
        } ?: thumbnailBitmap

    }


    private fun rotateImage(img: Bitmap, rotation: Int): Bitmap? {
        val matrix = Matrix()
        // Only 0 returns null, which makes the caller keep the original; any other unlisted value
        // leaves the matrix at identity.
        when (rotation) {
            90 -> matrix.postRotate(90f)

            180 -> matrix.postRotate(180f)

            270 -> matrix.postRotate(270f)

            0 -> return null
        }
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }
}
