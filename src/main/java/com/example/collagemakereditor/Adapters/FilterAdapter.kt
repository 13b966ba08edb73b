/*
 * Shows a list of filter icons, taken from an array of drawable resource ids, and reports taps by
 * position. Each bound item gets its icon from iconList and a click listener that passes the bound
 * position to the itemClick callback.
 */
package com.example.collagemakereditor.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.collagemakereditor.R

class FilterAdapter(private var iconList: IntArray, private var itemClick: (Int) -> Unit) :
    RecyclerView.Adapter<FilterAdapter.ViewHolder>() {
    private var selectedIndex = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterAdapter.ViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.viewitem, null)
        return ViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: FilterAdapter.ViewHolder, position: Int) {
        holder.filter_image.setImageResource(iconList[position])

        holder.itemView.setOnClickListener { view ->
            itemClick(position)

        }
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

    /**
     * Returning the position as the view type gives every item its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        var filter_image: ImageView = itemLayoutView.findViewById(R.id.filter_image)


    }
}
