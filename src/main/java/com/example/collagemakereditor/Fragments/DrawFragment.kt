/*
 * Lets the user draw over a preview of the editor's current result image and returns the strokes
 * as a bitmap. Coil loads the preview from the activity-scoped AppViewModal.resultimg, while the
 * drawing view sits in front of it and holds the strokes. On OK the drawing view's cache bitmap
 * goes to FragmentInterface.OnDraw. SelectedColor links the colour dialog and the brush button:
 * the dialog sets it and the brush button reapplies it. binding is nullable but is set in
 * onCreateView before init and initViewModal dereference it with !!.
 */
package com.example.collagemakereditor.Fragments

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import coil.load

import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.example.collagemakereditor.databinding.FragmentDrawBinding
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.material.slider.Slider

/**
 * The default of null gives the no-argument constructor the system uses to recreate the fragment.
 */
class DrawFragment(var applyDraw: FragmentInterface? = null) : Fragment(), View.OnClickListener {
    var binding: FragmentDrawBinding? = null
    /**
     * ARGB colour for the brush; it stays 0 until init sets it to black.
     */
    var SelectedColor = 0
    var viewModel: AppViewModal? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tool the system recreates, for example after a rotation, has no listener, and the
        // editor has reloaded its photos and hidden the tool's container by then, so it closes.
        if (applyDraw == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDrawBinding.inflate(layoutInflater)
        init()
        initViewModal()
        return binding!!.root
    }

    private fun initViewModal() {
        viewModel = ViewModelProvider(requireActivity())[AppViewModal::class.java]
        // Tied to the view's lifecycle, and the value already held arrives at once, so the preview
        // fills on first display.
        viewModel!!.resultimg.observe(viewLifecycleOwner) { result: Bitmap? ->
            binding!!.imagePreview.load(result)
        }
    }

    private fun init() {
        binding!!.drawingView.setBrushColor(ContextCompat.getColor(requireActivity(), R.color.black))
        // Moved to the end of its parent's child order, so it draws above the views sharing that
        // parent and gets touches before them.
        binding!!.drawingView.bringToFront()
        SelectedColor = ContextCompat.getColor(requireActivity(), R.color.black)
        binding!!.cancel.setOnClickListener(this)
        binding!!.ok.setOnClickListener(this)
        binding!!.undo.setOnClickListener(this)
        binding!!.redo.setOnClickListener(this)
        binding!!.brush.setOnClickListener(this)
        binding!!.eraser.setOnClickListener(this)
        binding!!.color.setOnClickListener(this)
        // The screen opens in brush mode, with the brush icon highlighted.
        activeMode(binding!!.brush, binding!!.eraser)
        // The thumb starts at the drawing view's current brush size.
        binding!!.slider.value = binding!!.drawingView.getBrushSize().toFloat()
        binding!!.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            // The size is applied only when the finger lifts, and the float is truncated, so a
            // drag ending at 12.7 gives size 12.
            override fun onStopTrackingTouch(slider: Slider) {
                binding!!.drawingView.setSizeForBrush(slider.value.toInt())
            }
        })
    }

    private fun activeMode(active: ImageView, inactive: ImageView) {
        active.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.new_purple
            ), PorterDuff.Mode.SRC_IN
        )
        // The inactive icon is tinted black, not gray.
        inactive.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            ), PorterDuff.Mode.SRC_IN
        )
    }

    override fun onClick(v: View) {
         when (v.id) {

            R.id.ok -> {
                // Re-enable the drawing cache so it holds the current drawing
                binding!!.drawingView.setDrawingCacheEnabled(false)
                binding!!.drawingView.setDrawingCacheEnabled(true)
                // The captured bitmap holds only what the drawing view renders, not the preview
                // image.
                val drawbitmap = binding!!.drawingView.getDrawingCache()
                // With no listener nothing happens, and the fragment stays open either way.
                applyDraw?.OnDraw(drawbitmap)
            }
             R.id.cancel ->{
                 // Strokes are wiped before leaving, and nothing is sent to the listener.
                 binding!!.drawingView.clearDrawingBoard()
                 requireActivity().onBackPressed()
             }
             R.id.eraser ->{
                 // Clears every stroke at once and leaves the brush highlight as it is.
                 binding!!.drawingView.clearDrawingBoard()
             }
            R.id.color -> {
                try {
                    ColorPickerDialogBuilder
                        .with(activity)
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(object : OnColorSelectedListener {
                            // Colours picked while browsing are ignored, and only the positive
                            // button commits one.
                            override fun onColorSelected(selectedColor: Int) {}
                        })
                        .setPositiveButton("ok") { d, lastSelectedColor, allColors ->
                            SelectedColor = lastSelectedColor!!
                            // The brush, the brush icon's tint, and the slider's track and thumb
                            // all take the chosen colour, which replaces the purple highlight on
                            // the brush icon.
                            binding!!.drawingView.setBrushColor(SelectedColor)
                            binding!!.brush.setColorFilter(
                                lastSelectedColor,
                                PorterDuff.Mode.SRC_IN
                            )
                            binding!!.slider.trackActiveTintList = ColorStateList.valueOf(
                                SelectedColor
                            )
                            binding!!.slider.thumbTintList = ColorStateList.valueOf(SelectedColor)
                        }
                        .setNegativeButton(
                            "cancel"
                        ) { dialog, which -> }
                        .build()
                        .show()
                } catch (e: Exception) {
                    // A failure in building or showing the dialog is only logged, and the brush
                    // colour stays unchanged.
                    e.printStackTrace()
                }
            }
            R.id.brush -> {
                // Reapplies the last committed colour without changing which icon is highlighted.
                binding!!.drawingView.setBrushColor(SelectedColor)
            }
            R.id.redo -> {
                // Undo and redo are delegated to the drawing view's own stroke history.
                binding!!.drawingView.redo()
            }
            R.id.undo -> {
                binding!!.drawingView.undo()
            }
        }
    }
}
