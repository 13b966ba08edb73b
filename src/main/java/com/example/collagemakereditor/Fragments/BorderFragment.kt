/*
 * Runs the border tool, which frames a bitmap given through setBitmapWithParameter with a solid
 * band. The band's width comes from the slider and its color from a color strip. A color tap or
 * the end of a slider drag redraws the whole bordered copy from the stored source bitmap and hands
 * it to the listener's ApplyColorBorder, so borders never pile up. setBitmapWithParameter must be
 * called before the first tap or drag, because currentbitmap is lateinit.
 */
package com.example.collagemakereditor.Fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.collagemakereditor.Adapters.ChooseColorAdapter
import com.example.collagemakereditor.Adapters.CollagesAdapter.CurrentCollageIndexChangedListener
import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.databinding.FragmentBorderBinding
import com.google.android.material.slider.Slider

class BorderFragment(var borderclick: FragmentInterface? = null) : Fragment(), View.OnClickListener {
    /**
     * Set to white in initView, so moving the slider before any color is picked gives a white
     * border.
     */
    var current_color = 0
    lateinit var currentbitmap: Bitmap
    lateinit var binding: FragmentBorderBinding
    private var colorDefault = 0
    private var colorSelected = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tool the system recreates, for example after a rotation, has no listener, and the
        // editor has reloaded its photos and hidden the tool's container by then, so it closes.
        if (borderclick == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBorderBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    /**
     * Makes a new bitmap larger by 2 * borderSize in each dimension, fills it with the color and
     * draws the source at (borderSize, borderSize). For example, 100x80 with 10 gives 120x100 with
     * the image centred. toInt truncates, so a size of 2.5 adds 5 pixels to each dimension.
     */
    private fun addBorder(bmp: Bitmap, borderSize: Float, selectedBorderColor: Int): Bitmap? {
        var bmpWithBorder: Bitmap? = null
        try {
            bmpWithBorder = Bitmap.createBitmap(
                (bmp.width + 2 * borderSize).toInt(),
                (bmp.height + 2 * borderSize).toInt(), bmp.config
            )
            val canvas = Canvas(bmpWithBorder)
            canvas.drawColor(selectedBorderColor)
            canvas.drawBitmap(bmp, borderSize, borderSize, null)
        } catch (ignored: Exception) {
            bmpWithBorder = null
        }
        return bmpWithBorder
    }

    private fun initView() {
        current_color = Color.WHITE
        colorDefault = resources.getColor(R.color.text_white)
        colorSelected = resources.getColor(R.color.new_purple)
        binding.recyclerViewColor.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColor.adapter = ChooseColorAdapter(object : CurrentCollageIndexChangedListener {
            override fun onIndexChanged(position: Int, value: Int) {
                current_color = value
                ApplyBorder()
            }
        }, colorDefault, colorSelected)
        binding.recyclerViewColor.itemAnimator = DefaultItemAnimator()
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            // The border is applied only when the finger lifts, not on each value change during
            // the drag.
            override fun onStopTrackingTouch(slider: Slider) {
                ApplyBorder()
            }
        })
        binding.cancel.setOnClickListener(this)
        binding.ok.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Ok and cancel both just close the panel; neither sends anything, so borders already
            // sent stay applied.
            R.id.ok -> {
                requireActivity().onBackPressed()
            }
            R.id.cancel -> {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun ApplyBorder() {
        val bitmapWithBorder = addBorder(
            currentbitmap,
            binding.slider.value,
            current_color
        )
        if (bitmapWithBorder != null) borderclick?.ApplyColorBorder(bitmapWithBorder)
    }

    /**
     * Only stores the reference; nothing is drawn until the next color tap or slider release.
     */
    fun setBitmapWithParameter(bitmap: Bitmap) {
        currentbitmap = bitmap
    }
}
