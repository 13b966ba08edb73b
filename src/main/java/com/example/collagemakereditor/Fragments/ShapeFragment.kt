/*
 * Shows a three-column grid of sticker drawables in three groups (body, face, glasses) and hands
 * the one the user taps to the FragmentInterface listener as a Bitmap. onCreateView inflates the
 * binding, then intiliaze fills the resource-ID lists and wires the adapter and tab buttons. Each
 * tab click tints the active icon, sets svgimg and swaps the adapter's list. The inner adapter
 * reads the fragment's svgimg and interfaces at tap time to choose between decoding the resource
 * and rendering it onto a canvas. Cancel and ok both only trigger a back press.
 */
package com.example.collagemakereditor.Fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.databinding.FragmentShapeBinding

/**
 * Because every constructor parameter has a default, a no-argument constructor exists for the
 * fragment manager to call on recreation, and that path leaves interfaces null.
 */
class ShapeFragment(var interfaces: FragmentInterface? = null) : Fragment(), View.OnClickListener {
    lateinit var binding:FragmentShapeBinding
    lateinit var adapter:StickerAdapter
    // true when the shown list holds vector drawables that must be rendered into a bitmap
    var svgimg=false
    /**
     * These lists hold drawable resource IDs, not images; the adapter resolves each ID when it
     * binds or is tapped.
     */
    var bodylist=ArrayList<Int>()
    var facelist=ArrayList<Int>()
    var glaseslist=ArrayList<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tool the system recreates, for example after a rotation, has no listener, and the
        // editor has reloaded its photos and hidden the tool's container by then, so it closes.
        if (interfaces == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentShapeBinding.inflate(layoutInflater)
        intiliaze()
        return binding.root
    }

    private fun intiliaze() {
        bodylist.add(R.drawable.body_1)
        bodylist.add(R.drawable.body_2)
        bodylist.add(R.drawable.body_3)
        bodylist.add(R.drawable.body_4)
        bodylist.add(R.drawable.body_5)
        bodylist.add(R.drawable.body_6)
        bodylist.add(R.drawable.body_7)
        bodylist.add(R.drawable.body_8)
        bodylist.add(R.drawable.body_9)
        bodylist.add(R.drawable.body_10)
        glaseslist.add(R.drawable.glases_1)
        glaseslist.add(R.drawable.glases_2)
        glaseslist.add(R.drawable.glases_3)
        glaseslist.add(R.drawable.glases_4)
        glaseslist.add(R.drawable.glases_5)
        glaseslist.add(R.drawable.glases_6)
        glaseslist.add(R.drawable.glases_7)
        glaseslist.add(R.drawable.glases_8)
        glaseslist.add(R.drawable.glases_9)
        facelist  .add ( R.drawable.hair_1)
        facelist .add( R.drawable.motche_1)
        facelist .add (R.drawable.beard_1)
        facelist .add (R.drawable.hair_2)
        facelist .add(R.drawable.motche_2)
        facelist .add(R.drawable.beard_2)
        facelist .add(R.drawable.hair_3)
        facelist .add(R.drawable.motche_3)
        facelist .add(R.drawable.beard_3)
        facelist .add(R.drawable.hair_4)
        facelist .add(R.drawable.motche_4)
        facelist .add(R.drawable.beard_4)
        facelist .add(R.drawable.hair_5)
        facelist .add(R.drawable.motche_5)
        facelist .add(R.drawable.beard_5)
        facelist .add(R.drawable.hair_6)
        facelist .add(R.drawable.motche_6)
        facelist .add(R.drawable.beard_6)
        facelist .add(R.drawable.hair_7)
        facelist .add(R.drawable.motche_7)
        facelist .add(R.drawable.beard_7)
        facelist .add(R.drawable.hair_8)
        facelist .add(R.drawable.motche_8)
        facelist .add(R.drawable.beard_8)
        facelist .add(R.drawable.hair_9)
        facelist .add(R.drawable.motche_9)
        facelist .add(R.drawable.beard_9)
        facelist .add(R.drawable.hair_10)
        facelist .add(R.drawable.motche_10)
        facelist .add(R.drawable.beard_10)
        facelist .add(R.drawable.hair_11)
        // The grid starts on the body group, which matches svgimg's initial false, so the first
        // taps use the decode path.
        adapter=StickerAdapter(requireActivity(),bodylist)
        binding.recyclerview.layoutManager=GridLayoutManager(requireActivity(),3, RecyclerView.VERTICAL,false)
        binding.recyclerview.adapter=adapter
        binding.body.setOnClickListener(this)
        binding.face.setOnClickListener(this)
        binding.glases.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        binding.ok.setOnClickListener(this)
    }
    /**
     * Marks the first icon as the selected tab in purple and greys the other two; SRC_IN keeps
     * each icon's shape and replaces only its colour.
     */
    private fun ActiveTool(
        one: ImageView, two: ImageView,
        three: ImageView
    ) {
            one.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.new_purple),
                PorterDuff.Mode.SRC_IN
            )
            two.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray
                ), PorterDuff.Mode.SRC_IN
            )
            three.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray
                ), PorterDuff.Mode.SRC_IN
            )

    }
    override fun onClick(v: View) {
        // Each tab sets svgimg together with the list it shows, because item taps read the flag
        // when they happen and must match the drawables currently displayed; scrolling to 0 starts
        // the new list at its top.
        when(v.id){
            R.id.body->{
                svgimg=false
            ActiveTool(binding.body,binding.face,binding.glases)
            adapter.Update(bodylist)
            binding.recyclerview.scrollToPosition(0)
        }
            R.id.face->{
                svgimg=false
                ActiveTool(binding.face,binding.body,binding.glases)
                adapter.Update(facelist)
                binding.recyclerview.scrollToPosition(0)
            }
            R.id.glases->{
                svgimg=true
                ActiveTool(binding.glases,binding.body,binding.face)
                adapter.Update(glaseslist)
                binding.recyclerview.scrollToPosition(0)
            }
            // Cancel and ok behave the same: stickers are already delivered on each item tap, so
            // neither sends anything more.
            R.id.cancel->{
                requireActivity().onBackPressed()
            }
            R.id.ok->{
                requireActivity().onBackPressed()
            }
        }
    }
    inner class StickerAdapter(var context: Context, var list:ArrayList<Int>):RecyclerView.Adapter<StickerAdapter.ViewHolder>(){
        /**
         * Swaps in the given list object as-is and redraws every row, since the old and new groups
         * have no item-level relation.
         */
        fun Update(list: ArrayList<Int>) {
            this.list=list
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        )= ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_sticker_item,null))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.sticker.setVisibility(View.VISIBLE)
            // ContextCompat.getDrawable loads both vector and raster resources, so display works
            // for every group even though the tap paths differ.
            holder.sticker.setImageDrawable(ContextCompat.getDrawable(context,list[position]))
            holder.sticker.setOnClickListener {
                // svgimg is read when the sticker is tapped, not when it is bound, and the
                // position is the one captured at bind time.
                if(svgimg) {
                    try {
                        // Any exception from rendering, for example the non-null assertion or a
                        // zero-sized bitmap, is swallowed here, so the tap sends nothing.
                        interfaces?.onStickerChoose(null,getBitmapFromVectorDrawable(context,list[position]))
                    } catch (e: Exception) {
                    }
                }else{
                    // BitmapFactory only decodes raster image data and returns null for a resource
                    // it cannot decode, so this path depends on the body and face groups holding
                    // raster drawables.
                    interfaces?.onStickerChoose(null, BitmapFactory.decodeResource(resources, list[position]))
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var sticker:ImageView=itemView.findViewById(R.id.img)

        }
        /**
         * Renders the drawable at its intrinsic pixel size; a vector declared 100dp wide on a
         * screen with density 2.0 reports an intrinsic width of 200, giving a 200-pixel-wide
         * bitmap.
         */
        fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap? {
            var drawable = context?.let { ContextCompat.getDrawable(it, drawableId) }
            // Before Lollipop the drawable is wrapped in a compat drawable and mutated so it gets
            // its own state instead of sharing the cached one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                drawable = drawable?.let { DrawableCompat.wrap(it).mutate() }
            }
            // Throws if the context is null or the resource is missing (through the non-null
            // assertion), or if the drawable has no positive intrinsic size, which createBitmap
            // rejects; the caller's try catches both.
            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds cover the whole canvas so the drawable fills the bitmap exactly.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

    }

}
