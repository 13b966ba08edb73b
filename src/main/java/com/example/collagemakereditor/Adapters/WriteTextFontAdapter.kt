/*
 * Lists fonts as text rows, each drawn in its own typeface, and reports taps by position to an
 * ItemClickListner. All typefaces are fetched through FontUtil once, in the constructor, into
 * typeFaceArray, which is indexed in step with fontPathList.
 */
package com.example.collagemakereditor.Adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.collagemakereditor.CustomView.FontUtil
import com.example.collagemakereditor.R

class WriteTextFontAdapter(
    var context: Context, var layoutResourceId: Int,
    var fontPathList: Array<String>, private var itemClickListner: ItemClickListner
) :
    RecyclerView.Adapter<WriteTextFontAdapter.ViewHolder>() {
    var typeFaceArray: Array<Typeface?>

    interface ItemClickListner {

        fun OnItemClick(position: Int)
    }

    /**
     * Loading every typeface up front means binding only indexes the array. Each slot holds
     * whatever FontUtil returns for the matching path.
     */
    init {
        typeFaceArray = arrayOfNulls(fontPathList.size)

        var i = 0
        while (i < typeFaceArray.size) {
            typeFaceArray[i] = FontUtil[context, fontPathList[i]]
            ++i
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_grid, parent, false)

        return ViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Only the typeface is set here, and the row's text is left as the row_grid layout
        // provides it.
        holder.row.typeface = typeFaceArray[position]

        // The listener sits on the TextView and passes the position the row was bound at.
        holder.row.setOnClickListener { view ->
            itemClickListner.OnItemClick(position)

        }
    }

    override fun getItemCount() = fontPathList.size


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var row: TextView = itemView.findViewById(R.id.item_text)

    }
}
