package com.example.collagemakereditor.Modal

import android.net.Uri
import java.io.File

/**
 * One saved image. The media-store listing fills only uri and the folder listing only file, so
 * readers pick the filled one by the same SDK check that chose the listing.
 */
data class Modal(
    var uri: Uri?,
    var file: File?,
    var name: String,
    var isSelected: Boolean
)
