package com.example.collagemakereditor.Utils

/**
 * Reports a pick from a chooser by its position.
 */
interface OnItemSelected {
    fun itemSelected(position: Int)
}
