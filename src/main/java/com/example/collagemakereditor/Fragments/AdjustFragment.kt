package com.example.collagemakereditor.Fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.example.collagemakereditor.databinding.FragmentAdjustBinding

/**
 * Adjusts brightness, contrast, saturation, fade and shadow of resultimg. OK passes the adjusted
 * bitmap, at the photo's own size, to applyinterface and goes back. Cancel goes back without
 * calling it.
 */
class AdjustFragment(var applyinterface: FragmentInterface? = null) : Fragment(), View.OnClickListener {

    lateinit var binding: FragmentAdjustBinding
    lateinit var viewModel: AppViewModal
    // The photo as it arrived. Fade and shadow are always redrawn from it, never stacked.
    var sourceBitmap: Bitmap? = null
    // sourceBitmap with fade and shadow drawn in; the ImageFilterView shows this one.
    var fadedBitmap: Bitmap? = null
    // The button whose value the slider currently changes.
    var currentTool = R.id.brightness
    /**
     * Slider positions (0 to 100) kept per tool, so switching tools restores each one. 50 leaves
     * brightness, contrast and saturation unchanged, and 0 leaves fade and shadow off.
     */
    val sliderValues = hashMapOf(
        R.id.brightness to 50f, R.id.contrast to 50f, R.id.saturation to 50f,
        R.id.fade to 0f, R.id.shadow to 0f
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tool the system recreates, for example after a rotation, has no listener, and the
        // editor has reloaded its photos and hidden the tool's container by then, so it closes.
        if (applyinterface == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdjustBinding.inflate(layoutInflater)
        Initiliaze()
        InitViewModal()
        return binding.root
    }

    private fun Initiliaze() {
        binding.apply {
            cancel.setOnClickListener(this@AdjustFragment)
            ok.setOnClickListener(this@AdjustFragment)
            brightness.setOnClickListener(this@AdjustFragment)
            contrast.setOnClickListener(this@AdjustFragment)
            saturation.setOnClickListener(this@AdjustFragment)
            fade.setOnClickListener(this@AdjustFragment)
            shadow.setOnClickListener(this@AdjustFragment)
            slider.addOnChangeListener { _, value, _ ->
                sliderValues[currentTool] = value
                seekvalue.text = value.toInt().toString()
                ApplyValue()
            }
        }
        SelectTool(binding.brightness)
    }

    private fun InitViewModal() {
        viewModel = ViewModelProvider(requireActivity())[AppViewModal::class.java]
        // Observed with the view's lifecycle, so a photo set later (for example by crop) does not
        // reach this fragment once it is closed.
        viewModel.resultimg.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                sourceBitmap = result
                ApplyFadeShadow()
            }
        }
    }

    // The header shows the tool's name and the slider moves to the tool's kept value
    private fun SelectTool(button: Button) {
        currentTool = button.id
        binding.headerTitle.text = button.text
        binding.slider.value = sliderValues[currentTool]!!
        binding.seekvalue.text = binding.slider.value.toInt().toString()
    }

    private fun ApplyValue() {
        val value = sliderValues[currentTool]!!
        when (currentTool) {
            // The ImageFilterView's own properties take 1 as unchanged, so 0..100 maps to 0..2.
            R.id.brightness -> binding.image.brightness = value / 50f
            R.id.contrast -> binding.image.contrast = value / 50f
            R.id.saturation -> binding.image.saturation = value / 50f
            R.id.fade, R.id.shadow -> ApplyFadeShadow()
        }
    }

    /**
     * Redraws sourceBitmap through one colour matrix: fade first moves every channel toward white
     * (at 100 it is white), then shadow scales every channel toward black (at 100 it is black).
     */
    private fun ApplyFadeShadow() {
        val source = sourceBitmap ?: return
        val fade = sliderValues[R.id.fade]!! / 100f
        val dark = 1f - sliderValues[R.id.shadow]!! / 100f
        val keep = 1f - fade
        val matrix = ColorMatrix(
            floatArrayOf(
                keep, 0f, 0f, 0f, 255f * fade,
                0f, keep, 0f, 0f, 255f * fade,
                0f, 0f, keep, 0f, 255f * fade,
                0f, 0f, 0f, 1f, 0f
            )
        )
        matrix.postConcat(ColorMatrix().apply { setScale(dark, dark, dark, 1f) })
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawBitmap(source, 0f, 0f, paint)
        fadedBitmap = bitmap
        binding.image.setImageBitmap(bitmap)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                requireActivity().onBackPressed()
            }
            R.id.ok -> {
                val bitmap = fadedBitmap ?: return
                // The ImageFilterView keeps brightness, contrast and saturation as its colour
                // filter, so drawing the shown bitmap through that filter gives the adjusted photo
                // at the photo's size rather than the view's.
                val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val paint = Paint()
                paint.colorFilter = binding.image.colorFilter
                Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
                applyinterface?.ApplyAdjustment(result)
                requireActivity().onBackPressed()
            }
            R.id.brightness, R.id.contrast, R.id.saturation, R.id.fade, R.id.shadow -> {
                SelectTool(v as Button)
            }
        }
    }
}
