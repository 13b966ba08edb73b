package com.example.collagemakereditor.Utils

import com.example.collagemakereditor.R

object Utils {
    /**
     * Background choices: position 0 clears the background, position 1 opens the color row, and
     * the rest are the patterns bg_1 to bg_10.
     */
    val patternResIdList = intArrayOf(
        R.drawable.nothing, R.drawable.color_picker,
        R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
        R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9, R.drawable.bg_10
    )

    /**
     * Frame choices: position 0 clears the frame, and the rest are frame_1 to frame_10.
     */
    val frameResIdList = intArrayOf(
        R.drawable.nothing,
        R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4,
        R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8,
        R.drawable.frame_9, R.drawable.frame_10
    )
}
