package com.example.collagemakereditor.Adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.collagemakereditor.Adapters.CollagesAdapter.CurrentCollageIndexChangedListener
import com.example.collagemakereditor.R

/**
 * A row of color swatches. The tapped swatch is outlined in colorSelected and the rest in
 * colorDefault; the tap hands its position and color to listener.
 */
class ChooseColorAdapter(
    private var listener: CurrentCollageIndexChangedListener,
    private var colorDefault: Int,
    private var colorSelected: Int
) : MyRecylceAdapterBase<ChooseColorAdapter.ViewHolder>() {
    private val colorList = intArrayOf(
        Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.parseColor("#FF9800"),
        Color.YELLOW, Color.parseColor("#8BC34A"), Color.GREEN, Color.parseColor("#009688"),
        Color.CYAN, Color.parseColor("#2196F3"), Color.BLUE, Color.parseColor("#673AB7"),
        Color.parseColor("#9C27B0"), Color.MAGENTA, Color.parseColor("#E91E63"),
        Color.parseColor("#795548"), Color.parseColor("#607D8B")
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.color_recycler_view_item, parent, false)
        return ViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.picColor.setBackgroundColor(colorList[position])
        // The root's padding shows around the swatch as its outline.
        holder.itemView.setBackgroundColor(if (position == selectedPosition) colorSelected else colorDefault)

        holder.itemView.setOnClickListener { view ->
            selectedPosition = position
            notifyDataSetChanged()
            listener.onIndexChanged(position, colorList[position])
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    class ViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        var picColor: View = itemLayoutView.findViewById(R.id.picColor)
    }
}
