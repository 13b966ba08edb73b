/*
 * Backs a grid of gallery items for an AdapterView, where each item is either a folder or a single
 * image. A folder shows its name and count; an image shows its selected count and a remove button.
 * getView reuses rows through a ViewHolder stored in the view tag, sets visibility from the
 * current item, and has Coil load the item's image asynchronously. Taps on the remove button pass
 * the item's imageIdForThumb to the AdapterListner given at construction.
 */
package com.example.collagemakereditor.Adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.GalleryViewItem

class GalleryAdapter(
    context: Context,
    activeFeature: String,
    items: List<GalleryViewItem>,
    interfacelistner: AdapterListner
) :
    BaseAdapter() {
    var items: List<GalleryViewItem>
    var inflater: LayoutInflater
    private val placeHolder: Bitmap
    var context: Context
    private val ActiveFeature: String
    private val interfacelistner: AdapterListner

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder {
        var textPath: TextView? = null
        var textCount: TextView? = null
        var selectedCount: TextView? = null
        var remove_image: ImageView? = null
        var imageView: ImageView? = null

        var textContainer: View? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val holder: ViewHolder
        // A new row inflates grid_item once and caches its child views in a ViewHolder kept in the
        // row's tag, and recycled rows read the holder back from the tag.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = inflater.inflate(R.layout.grid_item, null)
            holder.textPath = convertView.findViewById(R.id.textView_path)
            holder.textCount = convertView.findViewById(R.id.textViewCount)
            holder.imageView = convertView.findViewById(R.id.imageView)
            holder.textContainer = convertView.findViewById(R.id.grid_item_text_container)
            holder.selectedCount =
                convertView.findViewById(R.id.textViewSelectedItemCount)
            holder.remove_image = convertView.findViewById(R.id.remove_image)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // In the "editor" feature both views are set to GONE, and they stay hidden for this row.
        // The branches below only switch between VISIBLE and INVISIBLE, so they skip a view that
        // is GONE.
        if (ActiveFeature == "editor") {
            holder.selectedCount!!.visibility = View.GONE
            holder.remove_image!!.visibility = View.GONE
        }
        // The listener is set again on every bind, so a recycled row removes the item at its
        // current position. Any exception thrown by the callback is swallowed.
        holder.remove_image!!.setOnClickListener { view: View? ->
            val id = items[position].imageIdForThumb
            try {
                interfacelistner.DeleteSelectedItem(id)
            } catch (e: Exception) {
            }
        }
        // An empty folderName marks a single image rather than a folder, so the folder name and
        // count block is hidden.
        if (items[position].folderName.isEmpty()) {
            if (holder.textContainer!!.visibility == View.VISIBLE) holder.textContainer!!.visibility =
                View.GONE

            // selected item count
            if (items[position].selectedItemCount > 0) {
                // show count
                holder.selectedCount!!.text = "" + items[position].selectedItemCount

                // The count text is always updated, but both views are revealed only from
                // INVISIBLE. For example, a count of 3 on an INVISIBLE view shows "3" and the
                // remove button.
                if (holder.selectedCount!!.visibility == View.INVISIBLE) {
                    holder.selectedCount!!.visibility = View.VISIBLE
                    holder.remove_image!!.visibility = View.VISIBLE
                }
            } else {
                // hide selected count text view
                if (holder.selectedCount!!.visibility == View.VISIBLE) {
                    holder.selectedCount!!.visibility = View.INVISIBLE
                    holder.remove_image!!.visibility = View.GONE
                }
            }
        } else {
            // Folder rows show the folder name and count and hide any selection controls that a
            // recycled image row may have left visible.
            if (holder.textContainer!!.visibility == View.GONE) holder.textContainer!!.visibility =
                View.VISIBLE
            holder.textPath!!.text = items[position].folderName
            holder.textCount!!.text = items[position].count
            // hide selected count text view
            if (holder.selectedCount!!.visibility == View.VISIBLE) {
                holder.selectedCount!!.visibility = View.INVISIBLE
                holder.remove_image!!.visibility = View.GONE
            }
        }

        // Coil loads items[position].getImage() asynchronously into the recycled ImageView.
        if (holder.imageView != null) {
            val thumbnail = items[position].getImage()

            val coil = Coil.imageLoader(holder.imageView!!.context)
            val request = ImageRequest.Builder(holder.imageView!!.context)
                .data(thumbnail)
                .target(holder.imageView!!)
                .build()
            coil.enqueue(request)
        }
        return convertView
    }

    /**
     * The host implements this to delete an image when its remove button is tapped, and receives
     * that item's imageIdForThumb.
     */
    interface AdapterListner {
        fun DeleteSelectedItem(imageId: Long)
    }

    init {
        this.items = items
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        placeHolder = BitmapFactory.decodeResource(context.resources, R.drawable.placeholder)
        this.context = context
        ActiveFeature = activeFeature
        this.interfacelistner = interfacelistner
    }
}
