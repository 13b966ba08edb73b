package com.example.collagemakereditor.Adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose rows can show one selected item; selectedPosition is -1 while none is selected.
 */
abstract class MyRecylceAdapterBase<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected var selectedPosition = -1

    /**
     * Clears the selection without redrawing; the caller notifies when the rows are already shown.
     */
    fun setSelectedPositinVoid() {
        selectedPosition = -1
    }
}
