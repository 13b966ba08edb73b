/*
 * Shows a bottom sheet with a grid of emoji characters and passes the one the user taps to a
 * listener, both as a text item and as a rendered bitmap. When the view is created, emoji strings
 * are read from a string-array resource, each one is turned from a hex code point into characters,
 * and the result goes to an inner adapter. A default text item is also built, centred on the
 * screen and white, unless the caller set one first. Tapping a cell draws its TextView into a
 * bitmap and calls onStickerChoose. The adapter reads textData and the listener from the enclosing
 * fragment, so initview must run before any tap.
 */
package com.example.collagemakereditor.Fragments

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.collagemakereditor.CustomView.CustomTextDataItem
import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.databinding.FragmentStickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StickerFragment(var stickerChoosedListener: FragmentInterface? = null) : BottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * Assigned in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentStickerBinding
    /**
     * A caller may set this before the sheet is shown. The same instance goes out on every tap, so
     * each pick overwrites its message.
     */
    var textData: CustomTextDataItem? = null
    lateinit var stickerAdapter : StickerAdapter
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet the system recreates, for example after a rotation, has no listener, so it
        // reports to the screen it is shown on.
        if (stickerChoosedListener == null) stickerChoosedListener = context as FragmentInterface
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickerBinding.inflate(layoutInflater)
        initview()
        return binding.root
    }

    private fun initview() {
        // The adapter keeps its own list, and getItemCount counts that list rather than a
        // submitted one, so the grid fills without a submitList call.
        stickerAdapter = StickerAdapter(requireActivity(), getEmojis())
        binding.recyclerview.layoutManager = GridLayoutManager(requireActivity(), 8, RecyclerView.VERTICAL, false)
        binding.recyclerview.adapter = stickerAdapter

        binding.cancel.setOnClickListener(this)
        binding.done.setOnClickListener(this)

        // Only builds a default when none was supplied, so a caller's position, colour and size
        // are kept.
        if (textData == null) {
            textData = CustomTextDataItem(requireActivity().resources.getDimension(R.dimen.stickerSize))
            val bounds = Rect()
            val width = resources.displayMetrics.widthPixels.toFloat()
            val height = resources.displayMetrics.heightPixels.toFloat()
            textData!!.textPaint.getTextBounds("Preview Text", 0, 12, bounds)
            // Centres the text's measured bounds. For example, a 1080-pixel-wide screen and bounds
            // 300 wide give an xPos of 540 − 150 = 390.
            textData!!.xPos = (width / 2 - bounds.width() / 2)
            textData!!.yPos = (height / 2.toFloat() - bounds.height() / 2)

            textData!!.textPaint.setColor(Color.parseColor("#ffffff"))
            textData!!.textPaint.setTextSize(resources.getDimension(R.dimen.stickerSize))
        }
    }

    /**
     * Both buttons only close the sheet, because a pick has already been reported at tap time.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                dismiss()
            }
            R.id.done -> {
                dismiss()
            }
        }
    }

    inner class StickerAdapter(
        var context: Context,
        var list: ArrayList<String>
    ) : ListAdapter<String, StickerAdapter.Adapterholder>(MyDiffUtil()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Adapterholder {
            return Adapterholder(
                LayoutInflater.from(context).inflate(R.layout.recycler_sticker_item, null)
            )
        }

        override fun onBindViewHolder(holder: Adapterholder, position: Int) {

            holder.sticker.visibility = View.VISIBLE
            holder.sticker.setText(list.get(position))


            // The listener captures the position from this bind, so it reports the emoji that was
            // shown when the cell was bound.
            holder.itemView.setOnClickListener {

                holder.sticker.setDrawingCacheEnabled(true)

                // UNSPECIFIED specs let the TextView take its natural size whatever the grid cell
                // is. Laying it out at the origin with that size makes draw fill a bitmap of
                // exactly those dimensions.
                holder.sticker.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                holder.sticker.layout(
                    0,
                    0,
                    holder.sticker.measuredWidth,
                    holder.sticker.measuredHeight
                )

                val bitmap = Bitmap.createBitmap(
                    holder.sticker.measuredWidth,
                    holder.sticker.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                holder.sticker.draw(Canvas(bitmap))

                try {

                    // Any exception in this block, including a null textData or listener, is
                    // caught, and the tap then reports nothing.
                    textData!!.message = list.get(position)

                    stickerChoosedListener!!.onStickerChoose(textData,bitmap)
                } catch (e: Exception) {
                }
                holder.sticker.buildDrawingCache(false)

            }

        }


        /**
         * Copies the pixels the window currently shows inside the view's on-screen rectangle. The
         * copy runs asynchronously, and the callback runs only on success, through a Handler on
         * the calling thread's looper.
         */
        fun getBitmapFromView(view: View, activity: Activity, callback: (Bitmap) -> Unit) {
            activity.window?.let { window ->
                val bitmap =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val locationOfViewInWindow = IntArray(2)
                view.getLocationInWindow(locationOfViewInWindow)
                try {
                    PixelCopy.request(window, Rect(locationOfViewInWindow[0], locationOfViewInWindow[1], locationOfViewInWindow[0] + view.width, locationOfViewInWindow[1] + view.height), bitmap, { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            callback(bitmap)
                        }
                    }, Handler())
                } catch (e: IllegalArgumentException) {
                    // PixelCopy may throw IllegalArgumentException
                    e.printStackTrace()
                }
            }
        }



        override fun getItemCount(): Int {
            // Counts the constructor list, so it matches what onBindViewHolder indexes.
            return list.size
        }

        inner class Adapterholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var sticker: TextView = itemView.findViewById(R.id.txt)
        }
    }

    /**
     * Keeps the order of the resource array. An entry that fails to parse still adds an empty
     * string, so it appears as a blank cell.
     */
    fun getEmojis(): ArrayList<String> {
        val emojis = ArrayList<String>()
        for (emoji in requireActivity().resources.getStringArray(R.array.Editor_Emoji)) {
            emojis.add(convertEmoji(emoji))
        }
        return emojis
    }

    // Skips the two-character prefix and parses the rest as a hex code point
    private fun convertEmoji(emoji: String): String {
        var returnedEmoji = ""
        try {
            // For example, "0x263A" becomes "263A", which parses to 9786. Code points above 0xFFFF
            // come back from toChars as a surrogate pair of two chars.
            val convertEmojiToInt = emoji.substring(2).toInt(16)
            returnedEmoji = String(Character.toChars(convertEmojiToInt))
        } catch (e: NumberFormatException) {

        }
        return returnedEmoji
    }
    class MyDiffUtil() : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            TODO("Not yet implemented")
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            TODO("Not yet implemented")
        }

    }
}
