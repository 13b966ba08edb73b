/*
 * Crops, rotates and flips the editor's current result bitmap and hands the crop back through the
 * listener given to the constructor. The bitmap comes from the activity-scoped
 * AppViewModal.resultimg, which the crop view observes and which the reset button reads again.
 * Each tool button first tints itself purple and the other four gray, then acts on the crop view.
 * onCreateView sets binding before Initiliaze and InitViewModal run, since both use it.
 */
package com.example.collagemakereditor.Fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.example.collagemakereditor.databinding.FragmentCropBinding

/**
 * The listener defaults to null so the fragment also has the no-argument constructor the system
 * uses when it recreates fragments.
 */
class CropFragment(var applyinterface: FragmentInterface? = null) : Fragment() , View.OnClickListener{

    lateinit var binding : FragmentCropBinding
    lateinit var viewModel: AppViewModal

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
        // Inflated without a parent, so the root is attached only when the fragment manager adds
        // the returned view to its container.
        binding = FragmentCropBinding.inflate(layoutInflater)
        Initiliaze()
        InitViewModal()
        return binding.root
    }

    private fun Initiliaze() {
        binding.apply {
            // With auto zoom off the image scale stays fixed while the crop window is resized.
            cropView.setAutoZoomEnabled(false)
            cancel.setOnClickListener(this@CropFragment)
            ok.setOnClickListener(this@CropFragment)
            undo.setOnClickListener(this@CropFragment)
            redo.setOnClickListener(this@CropFragment)
            flipHorizontal.setOnClickListener(this@CropFragment)
            flipVertical.setOnClickListener(this@CropFragment)
            reset.setOnClickListener(this@CropFragment)
        }
    }

    private fun InitViewModal() {
        // Scoped to the activity, so this is the same instance the editor and the other tools
        // share, and resultimg is their common state.
        viewModel = ViewModelProvider(requireActivity())[AppViewModal::class.java]
        // The view is the lifecycle owner, so a closed crop screen stops observing, and observing
        // delivers the value already held, so the crop view is filled on first display.
        viewModel.resultimg.observe(viewLifecycleOwner){result->
            binding.cropView.setImageBitmap(result)
        }
    }

    // Highlights the first tool and greys out the others
    private fun ActiveTool(img1 : ImageView,img2 : ImageView,img3 : ImageView,img4 : ImageView,img5 : ImageView){
        // SRC_IN replaces the icon's colours with the tint and keeps only its alpha shape.
        img1.setColorFilter(ContextCompat.getColor(requireActivity(),R.color.new_purple), PorterDuff.Mode.SRC_IN);
        img2.setColorFilter(ContextCompat.getColor(requireActivity(),R.color.gray), PorterDuff.Mode.SRC_IN);
        img3.setColorFilter(ContextCompat.getColor(requireActivity(),R.color.gray), PorterDuff.Mode.SRC_IN);
        img4.setColorFilter(ContextCompat.getColor(requireActivity(),R.color.gray), PorterDuff.Mode.SRC_IN);
        img5.setColorFilter(ContextCompat.getColor(requireActivity(),R.color.gray), PorterDuff.Mode.SRC_IN);
    }



    override fun onClick(v: View) {
        when(v.id){

            R.id.cancel -> {
                // Leaves the screen as the back button does, without calling the listener.
                requireActivity().onBackPressed()
            }

            R.id.ok->{
                // croppedImage reflects the current rotation, flips and crop window, and cropRect
                // is passed alongside it; nothing here closes the fragment.
                applyinterface?.ApplyCrop(binding.cropView.croppedImage,binding.cropView.cropRect)
            }

            R.id.undo->{
                ActiveTool(binding.undo,binding.redo,binding.flipHorizontal,binding.flipVertical,binding.reset)
                // Undo turns 90 degrees one way and redo turns 90 the other, so four presses of
                // either return to the start.
                binding.cropView.rotateImage(-90)
            }

            R.id.redo->{
                ActiveTool(binding.redo,binding.undo,binding.flipHorizontal,binding.flipVertical,binding.reset)
                binding.cropView.rotateImage(90)
            }

            R.id.flip_horizontal->{
                ActiveTool(binding.flipHorizontal,binding.redo,binding.undo,binding.flipVertical,binding.reset)
                binding.cropView.flipImageHorizontally()
            }

            R.id.flip_vertical->{
                ActiveTool(binding.flipVertical,binding.redo,binding.undo,binding.flipHorizontal,binding.reset)
                binding.cropView.flipImageVertically()
            }
            R.id.reset->{
                ActiveTool(binding.reset,binding.flipVertical,binding.redo,binding.undo,binding.flipHorizontal)
                // Clearing the image drops the rotation and flips, and clearing the aspect ratio
                // frees the crop window; reloading resultimg then restarts from the shared bitmap,
                // which the edits here never changed.
                binding.cropView.clearImage()
                binding.cropView.clearAspectRatio()
                binding.cropView.setImageBitmap(viewModel.resultimg.value)
                Toast.makeText(requireActivity(),resources.getString(R.string.reset_successfully),Toast.LENGTH_SHORT).show()
            }

        }
    }
}
