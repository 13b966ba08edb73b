/*
 * Shows the images in the view model's appFileList as a full-height bottom sheet with a swipeable
 * pager, starting at the constructor's page index, with share and delete actions and an optional
 * banner ad. The fragment and its ViewPagerAdapter hold the same ArrayList instance, so removing
 * an item from it changes the adapter's data too. On releases above P each item is reached by its
 * content uri, and on older ones by its File. A delete on newer releases goes through a system
 * confirmation, and deleteRequestLauncher then calls updateSlider to drop the page and choose a
 * neighbour.
 */
package com.example.collagemakereditor.Fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.IntentSender.SendIntentException
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import coil.Coil
import coil.request.ImageRequest

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer
import com.example.collagemakereditor.AdsManager.BannerAdManager
import com.example.collagemakereditor.Modal.Modal
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.example.collagemakereditor.databinding.FragmentSliderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor's position is the page index first shown in the pager; it is applied in initview
 * after the adapter has been filled.
 */
class SliderFragment(val position: Int = 0) : BottomSheetDialogFragment() {
    lateinit var binding: FragmentSliderBinding
    /**
     * Set by initViewModal before anything reads it; every later read force-unwraps it.
     */
    private var viewModel: AppViewModal? = null
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Banner ad unit id, read from preferences in loadBanner just before the ad request.
     */
    private lateinit var adsid: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before either branch below, because the dismiss path still
        // returns binding.root.
        binding = FragmentSliderBinding.inflate(inflater)
        initViewModal()
        // A sheet the system recreates starts at 0 and the pager puts back its own page; after a
        // process restore the screen has not loaded its list again yet, so the sheet closes.
        if (viewModel!!.appFileList.value == null) dismiss() else initview()
        return binding.root
    }

    /**
     * Overridden so the sheet opens fully expanded instead of at the default peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(
                bottomSheet!!
            )
            // The peek height is the whole display height, so even the collapsed state covers the
            // screen; on a 2400 px tall display the peek is 2400 px.
            bottomSheetBehaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    private fun initViewModal() {
        // Scoped to the activity, so this is the same list instance the host screen filled.
        viewModel = ViewModelProvider(requireActivity()).get(AppViewModal::class.java)
    }

    private fun initview() {
        with(binding) {
            pagerAdapter = ViewPagerAdapter(requireActivity())
            viewpager.adapter = pagerAdapter
            // update keeps a reference to the view model's list, not a copy, so the removeAt in
            // updateSlider shrinks the adapter's data as well.
            pagerAdapter.update(viewModel!!.appFileList.value!!)
            viewpager.setPageTransformer(true, RotateUpTransformer())
            binding.viewpager.currentItem = position

            // Fills the label for the starting page; the scroll listener below keeps it current
            // afterwards.
            if (binding.fileName.text != null)
                binding.fileName.text = getFileName()
            back.setOnClickListener {
                dismiss()
            }
            share.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/jpeg" //set mime type as per requirement
                    // Releases above P read each item's content uri; older ones share its file
                    // through the app's FileProvider, since a file uri may not leave the app.
                    // Share, delete, name lookup and the adapter all branch the same way.
                    if (SDK_INT > Build.VERSION_CODES.P) {
                        intent.putExtra(
                            Intent.EXTRA_STREAM, viewModel!!.appFileList.value!![viewpager.currentItem].uri
                        )
                    } else {
                        intent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                requireContext(),
                                "com.photoeditor.collagemaker.edit.photocollage.provider",
                                viewModel!!.appFileList.value!![viewpager.currentItem].file!!
                            )
                        )
                    }
                    startActivity(
                        Intent.createChooser(
                            intent,
                            "Share Image"
                        )
                    ) //guide bottom sheet's title
                } catch (e: Exception) {
                    Toast.makeText(requireActivity(), resources.getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                }
            }

            delete.setOnClickListener {

                // This local position shadows the constructor property; it is the page on screen
                // when delete is tapped.
                val position = binding.viewpager.currentItem
                if (SDK_INT > Build.VERSION_CODES.P) {
                    // createDeleteRequest takes a collection, so the one uri is wrapped in a list.
                    val uri: MutableList<Uri> = ArrayList()
                    uri.add(viewModel!!.appFileList.value!![position].uri!!)
                    try {
                        val intentSender: IntentSender =
                            MediaStore.createDeleteRequest(requireActivity().contentResolver, uri)
                                .intentSender
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(intentSender).build()
                        // The user confirms or refuses in a system dialog; the page is removed
                        // only when deleteRequestLauncher receives RESULT_OK.
                        deleteRequestLauncher.launch(intentSenderRequest)
                    } catch (ex: SendIntentException) {
                    }
                } else {
                    val file = viewModel!!.appFileList.value!![position].file!!
                    // On older releases the file is deleted directly, and the pager changes only
                    // when delete returns true.
                    if (file.delete()) {
                        Toast.makeText(requireActivity(), "Image Delete Succesfully", Toast.LENGTH_SHORT)
                            .show()
                        updateSlider()
                    }
                }


            }

            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Runs on every scroll frame, so the label follows currentItem as soon as the
                    // pager moves to another page.
                    if (binding.fileName.text != null)
                        binding.fileName.text = getFileName()
                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            intBanner()
        }
    }

    /**
     * Drops the current item from the shared list and chooses the page to show next. With 3 items,
     * deleting index 0 stays at 0 (the former index 1). Deleting index 2 leaves size 2, which
     * equals the position, so index 1 is shown. Deleting the only item leaves size 0, and the
     * sheet is dismissed.
     */
    private fun updateSlider() {
        try {
            binding.apply {
                val position = binding.viewpager.currentItem
                viewModel!!.appFileList.value!!.removeAt(position)
                pagerAdapter.update(viewModel!!.appFileList.value!!)
                // Setting the adapter again makes the pager rebuild its pages from the shortened
                // list.
                binding.viewpager.adapter = pagerAdapter
                pagerAdapter.notifyDataSetChanged()
                if (position < viewModel!!.appFileList.value!!.size) {
                    binding.viewpager.currentItem = position
                } else if (position == viewModel!!.appFileList.value!!.size) {
                    if (viewModel!!.appFileList.value!!.size == 0) {
                        dismiss()
                    } else {
                        binding.viewpager.currentItem = position - 1
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    // Removes the current image from the slider once the system delete request is confirmed
    private val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled or refused request leaves the list and the pager unchanged.
                updateSlider()
            }
        }

    /**
     * Gives the name for the page on screen: the provider's display name above P, the File's own
     * name otherwise.
     */
    fun getFileName(): String? {
        var result: String?
        if (SDK_INT > Build.VERSION_CODES.P) {
            result = getFileName(viewModel!!.appFileList.value!![binding.viewpager.currentItem].uri!!)
        } else {
            result = viewModel!!.appFileList.value!![binding.viewpager.currentItem].file!!.name
        }
        return result
    }

    /**
     * Asks the content resolver for DISPLAY_NAME when the uri scheme is content. Any other scheme,
     * or a query with no row, falls back to the last path segment, so a path of /a/b/img.jpg
     * yields img.jpg.
     */
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri?.scheme.equals("content")) {
            val cursor: Cursor? =
                requireActivity().getContentResolver().query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                cursor?.close()
            }
        }
        if (result == null) {
            result = uri?.path
            val cut: Int = result!!.lastIndexOf('/')
            // If the path has no slash, lastIndexOf gives -1 and the whole path is kept.
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    private fun intBanner() {
        // The banner loads only when the global banner flag is true and this screen's setting is
        // the string "1"; in every other case both ad containers are hidden.
        if (SharedPrefrenceAUtils.getBoolean(requireContext(), "KEY_ALL_BANNER")) {
            if (SharedPrefrenceAUtils.getString(
                    requireContext(),
                    "KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER"
                ).equals("1")
            ) {
                // post queues the load on the container's message queue, so it runs after the
                // current setup has finished.
                binding.flAdaptiveBannerContainer.post { loadBanner() }
            } else {
                binding.flAdaptiveBannerContainer.visibility = View.GONE
                binding.bannerlayout.visibility = View.GONE
            }
        } else {
            binding.flAdaptiveBannerContainer.visibility = View.GONE
            binding.bannerlayout.visibility = View.GONE
        }

    }

    private fun loadBanner() {
        // Launching in lifecycleScope ties the ad request to the fragment's lifecycle, and
        // Dispatchers.Main keeps the view work on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            adsid = SharedPrefrenceAUtils.getString(requireContext(), "KEY_BANNER_AD_ID")

            BannerAdManager.loadAdmobBannerAd(
                requireContext(), binding.flAdaptiveBannerContainer,
                adsid, binding.bannerlayout
            )

        }
    }

    /**
     * Each page is the root view inflated from image_slider_item, and that view is its key.
     */
    inner class ViewPagerAdapter(val context: Context) : PagerAdapter() {
        /**
         * Replaced, not copied, by update, so it is the view model's list once initview has run.
         */
        var list: ArrayList<Modal> = ArrayList()
        fun update(list: ArrayList<Modal>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key is its own root view, so the match is a plain equality check between
            // the two.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView: View = inflater.inflate(R.layout.image_slider_item, container, false)
            val imageView = itemView.findViewById<ImageView>(R.id.image)
            // Uses the same uri or File branch as sharing and deleting; Coil loads the image
            // asynchronously into imageView after the page is returned.
            if (SDK_INT > Build.VERSION_CODES.P) {
                val uri = list[position].uri
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(uri)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            } else {
                val file = list[position].file
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            }
            // The page has to be added to the container here, because the pager only keeps the
            // returned key.
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the page's root view, so removing it takes the whole page out of the
            // container.
            container.removeView(`object` as View)
        }


    }


}
