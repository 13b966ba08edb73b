/*
 * Shows a full-screen, swipeable viewer over the image list held by MyWorkScreen's view model. It
 * opens at MyWorkScreen.sliderposition, shows the current file's name, and offers back, share and
 * delete buttons. The screen reads and changes that list directly: ViewPagerAdapter keeps the
 * reference it is given, and after a deletion updateSlider removes the entry, rebinds the pager
 * and picks a neighbouring page, closing the screen once the list is empty. On creation it also
 * decides from stored preference values whether to show a banner ad.
 */
package com.example.collagemakereditor.Activity

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import com.ToxicBakery.viewpager.transforms.RotateUpTransformer
import com.example.collagemakereditor.AdsManager.BannerAdManager
import com.example.collagemakereditor.Modal.Modal
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.databinding.FragmentSlidersBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SlidersScreen : AppCompatActivity() {
    /**
     * Assigned only inside loadBanner, just before it is passed to the ad loader.
     */
    private lateinit var adsid: String
    private lateinit var pagerAdapter: ViewPagerAdapter
    private val binding by lazy {
        FragmentSlidersBinding.inflate(layoutInflater)
    }
    /**
     * Receives the result of the system delete-confirmation dialog. Only on RESULT_OK is the
     * current entry removed, so a cancelled dialog leaves the list and pager unchanged. It is
     * registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            updateSlider()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode applies process-wide, so every AppCompat screen is forced to light
        // mode once this one is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(binding.root)
        initview()
        intBanner()
    }

    private fun initview() {
        binding.apply {
            pagerAdapter = ViewPagerAdapter(this@SlidersScreen)
            viewpager.adapter = pagerAdapter
            // The !! makes the screen fail at start if MyWorkScreen's view model or its list is
            // null.
            pagerAdapter.update(MyWorkScreen.viewModel?.appFileList?.value!!)
            binding.viewpager.setPageTransformer(true, RotateUpTransformer())
            // This is called after the adapter is set, so the pager has a page count to check the
            // position against; ViewPager clamps an out-of-range index to the first or last page.
            viewpager.setCurrentItem(MyWorkScreen.sliderposition);
            if (fileName.text != null) {
                // Names the page shown first; after this, names come from the page listener.
                fileName.text = getFileName()
            }
            back.setOnClickListener {
                finish()
            }
            share.setOnClickListener {
                // Any exception is caught and shown as a retry toast. This includes a !! on a
                // missing uri or file, or FileProvider rejecting a file outside its configured
                // paths.
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/jpeg"
                    // Above API 28 each item is addressed by its content uri, below that by its
                    // File, shared through the app's FileProvider since a file uri may not leave
                    // the app. Sharing, naming and image loading all follow the same split.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            MyWorkScreen.viewModel?.appFileList?.value!![viewpager.currentItem].uri
                        )
                    } else {
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                this@SlidersScreen,
                                "com.photoeditor.collagemaker.edit.photocollage.provider",
                                MyWorkScreen.viewModel?.appFileList?.value!![viewpager.currentItem].file!!
                            )
                        )
                    }
                    startActivity(
                        (Intent.createChooser(
                            shareIntent, "Share Image"
                        ))
                    )
                } catch (ex: Exception) {
                    Toast.makeText(this@SlidersScreen, resources.getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                }
            }
            delete.setOnClickListener {
                // This is the page at click time. On API 30+ the deletion completes later, and
                // updateSlider then reads currentItem again rather than this value.
                val position = viewpager.currentItem
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Deleting media on API 30+ needs the user's confirmation through a system dialog
                    val urilist = ArrayList<Uri>()
                    // Only the current image's uri is requested, so each dialog deletes a single
                    // image.
                    urilist.add(MyWorkScreen.viewModel?.appFileList?.value!![position].uri!!)
                    try {
                        val del = MediaStore.createDeleteRequest(contentResolver, urilist).intentSender
                        val senderRequest = IntentSenderRequest.Builder(del).build()
                        deleteRequestLauncher.launch(senderRequest)
                    } catch (ex: IntentSender.SendIntentException) {
                    }
                } else {
                    val file = MyWorkScreen.viewModel?.appFileList?.value!![position].file
                    // File.delete returns false on failure; then no toast appears and the list is
                    // not changed.
                    if (file!!.delete()) {
                        Toast.makeText(
                            this@SlidersScreen,
                            "Image Delete Succesfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Here updateSlider runs at once, whereas on API 30+ it runs from
                        // deleteRequestLauncher after the user confirms.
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

                    // The name is refreshed on every scroll callback, not in onPageSelected. It
                    // reads viewpager.currentItem each time, so it shows whichever page the pager
                    // treats as current at that moment.
                    binding.fileName.text = getFileName()

                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
    }

    /**
     * Removes the current page's entry from the shared list, then either closes the screen or
     * moves to a neighbour. With 5 images on page 3, 4 remain and 3 < 4, so page 2 is shown. On
     * last page 4, 4 is not < 4, so page 3 (size - 1) is shown. On page 0 it stays at 0.
     */
    private fun updateSlider() {
        binding.apply {
            try {

                var position = viewpager.currentItem
                MyWorkScreen.viewModel?.appFileList?.value!!.removeAt(position);
                if (MyWorkScreen.viewModel?.appFileList!!.value!!.size == 0) {
                    finish()
                } else {
                    pagerAdapter.update(MyWorkScreen.viewModel?.appFileList!!.value!!)
                    // Setting the adapter again rebuilds all pages and sends the pager back to
                    // page 0, so the page is chosen afterwards.
                    viewpager.adapter = pagerAdapter;
                    if (position < MyWorkScreen.viewModel?.appFileList!!.value!!.size) {
                        if (position == 0) {
                            viewpager.setCurrentItem(position);
                        } else {
                            viewpager.setCurrentItem(position - 1);
                        }
                    } else {
                        viewpager.setCurrentItem(MyWorkScreen.viewModel?.appFileList!!.value!!.size - 1);
                    }
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Names the entry on the current page: from the content resolver on API 29+, from File.name
     * below that.
     */
    fun getFileName(): String {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            getFileName(MyWorkScreen.viewModel?.appFileList?.value!![binding.viewpager.currentItem].uri!!)
        } else {
            MyWorkScreen.viewModel?.appFileList?.value!![binding.viewpager.currentItem].file!!.name
        }
    }

    /**
     * For content uris, it reads DISPLAY_NAME from the first row of the query. If the scheme
     * differs, there is no row, or the name is null, it falls back to the last path segment; for
     * example "/a/b/photo.jpg" gives "photo.jpg".
     */
    fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor!!.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * Pages the list entries as inflated image_slider_item views, each showing one image.
     */
    inner class ViewPagerAdapter(context: Context) : PagerAdapter() {
        val context: Context
        var list: ArrayList<Modal> = ArrayList()
        fun update(list: ArrayList<Modal>) {
            this.list = list
            // getItemPosition is not overridden, and its default keeps existing pages as they are
            // on notify. This is why updateSlider also reassigns the adapter to refresh pages
            // already shown.
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return list.size
        }

        /**
         * Each page's key is its inflated root view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Inflates without attaching, then adds the view itself. The returned view is the key that
         * isViewFromObject compares and destroyItem removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val mLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View =
                mLayoutInflater.inflate(R.layout.image_slider_item, container, false)
            val imageView = view.findViewById<ImageView>(R.id.image)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                imageView.load(list[position].uri)
            } else {
                imageView.load(list[position].file)
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        init {
            this.context = context
        }
    }

    /**
     * The banner loads only when the global banner flag is true and the screen-specific key holds
     * "1". Otherwise both containers are hidden so they take no space.
     */
    private fun intBanner() {
        val bannersOn = SharedPrefrenceAUtils.getBoolean(
            this@SlidersScreen, "KEY_ALL_BANNER"
        )
        if (bannersOn && SharedPrefrenceAUtils.getString(
                this@SlidersScreen,
                "KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER"
            ).equals("1")
        ) {
            // post runs loadBanner later on the main thread, after the container's current layout
            // pass.
            binding.flAdaptiveBannerContainer.post {
                loadBanner()
            }
        } else {
            binding.flAdaptiveBannerContainer.visibility = View.GONE
            binding.bannerlayout.visibility = View.GONE
        }
    }

    private fun loadBanner() {
        // Launching in lifecycleScope ties the load to this activity, so it is cancelled if the
        // activity is destroyed before it runs.
        lifecycleScope.launch(Dispatchers.Main) {
            adsid = SharedPrefrenceAUtils.getString(
                this@SlidersScreen, "KEY_BANNER_AD_ID"
            )
            BannerAdManager.loadAdmobBannerAd(
                this@SlidersScreen,
                binding.flAdaptiveBannerContainer,
                adsid,
                binding.bannerlayout
            )
        }
    }
}
