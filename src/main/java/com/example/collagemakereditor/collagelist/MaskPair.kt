/*
 * Pairs an index with an id, and the data class gives value-based equality.
 */
package com.example.collagemakereditor.collagelist

data class MaskPair(
    var index: Int,
    var id: Int
)
