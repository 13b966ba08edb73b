package com.example.collagemakereditor.Utils

import com.example.collagemakereditor.R

object LibUtility {
    /**
     * One thumbnail per filter position: the unfiltered image at 0, then filter_1 to filter_22
     * for the 22 paints.
     */
    val filterResThumb = intArrayOf(
        R.drawable.effect_0_thumb, R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_3,
        R.drawable.filter_4, R.drawable.filter_5, R.drawable.filter_6, R.drawable.filter_7,
        R.drawable.filter_8, R.drawable.filter_9, R.drawable.filter_10, R.drawable.filter_11,
        R.drawable.filter_12, R.drawable.filter_13, R.drawable.filter_14, R.drawable.filter_15,
        R.drawable.filter_16, R.drawable.filter_17, R.drawable.filter_18, R.drawable.filter_19,
        R.drawable.filter_20, R.drawable.filter_21, R.drawable.filter_22
    )
}
