package com.example.collagemakereditor.CustomView

import android.content.Context
import android.graphics.Typeface

/**
 * Loads typefaces from the app's assets and keeps each one, so a font file is read only once.
 */
object FontUtil {
    private val cache = HashMap<String, Typeface>()

    /**
     * Returns null when there is no context or path, or when the asset cannot be loaded.
     */
    operator fun get(context: Context?, path: String?): Typeface? {
        if (context == null || path == null) return null
        cache[path]?.let { return it }
        return try {
            Typeface.createFromAsset(context.assets, path).also { cache[path] = it }
        } catch (e: Exception) {
            null
        }
    }
}
