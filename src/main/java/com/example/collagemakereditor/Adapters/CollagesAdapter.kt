package com.example.collagemakereditor.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.collagemakereditor.databinding.FrameViewItemBinding

/**
 * A row of thumbnails, one per drawable id in resIdList. The tapped one is outlined in
 * colorSelected and the rest in colorDefault; the tap hands its position and resIdList[position]
 * to listener. isWide makes each thumbnail twice as wide as it is tall, and isCrop fills the
 * thumbnail instead of fitting the whole drawable in it.
 */
class CollagesAdapter(
    private var resIdList: IntArray,
    private var listener: CurrentCollageIndexChangedListener,
    private var colorDefault: Int,
    private var colorSelected: Int,
    private var isWide: Boolean,
    private var isCrop: Boolean
) : MyRecylceAdapterBase<CollagesAdapter.ViewHolder>() {

    interface CurrentCollageIndexChangedListener {

        fun onIndexChanged(position: Int, value: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FrameViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (isWide) {
            binding.frameImage.layoutParams.width = binding.frameImage.layoutParams.height * 2
        }
        binding.frameImage.scaleType = if (isCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.frameImage.setImageResource(resIdList[position])
        // The root's padding shows around the thumbnail as its outline.
        holder.binding.root.setBackgroundColor(if (position == selectedPosition) colorSelected else colorDefault)

        holder.binding.root.setOnClickListener { view ->
            selectedPosition = position
            notifyDataSetChanged()
            listener.onIndexChanged(position, resIdList[position])
        }
    }

    override fun getItemCount(): Int {
        return resIdList.size
    }

    class ViewHolder(val binding: FrameViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
