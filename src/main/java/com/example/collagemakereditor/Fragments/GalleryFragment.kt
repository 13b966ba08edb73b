/*
 * Lets the user browse the device's photos grouped by album and pick up to a set number of them.
 * loadGalleryFolders queries MediaStore images newest first, groups them by bucket into albumList,
 * and appends one extra entry whose grid items are the album tiles. The GridView adapter starts on
 * that last entry. Tapping a tile swaps the adapter to that album's images, and tapping an image
 * appends its id and orientation to two parallel lists and a thumbnail to the footer, while each
 * grid item's selectedItemCount badge tracks its picks. Back, Next and the remove controls undo
 * the selection or hand it to GalleryListener as arrays.
 */
package com.example.collagemakereditor.Fragments

import android.content.Context
import android.database.Cursor
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.example.collagemakereditor.R
import com.example.collagemakereditor.Activity.HomeScreen
import com.example.collagemakereditor.Adapters.GalleryAdapter
import com.example.collagemakereditor.AdsManager.BannerAdManager
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.GalleryAlbumItem
import com.example.collagemakereditor.Utils.GalleryViewItem
import com.example.collagemakereditor.ViewModal.AppViewModal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as its own grid click listener and as the adapter's listener, so GalleryAdapter can reach
 * DeleteSelectedItem on this fragment.
 */
class GalleryFragment : Fragment, AdapterView.OnItemClickListener,
    GalleryAdapter.AdapterListner {

    companion object {
        private const val TAG: String = "GalleryActivity"
        /**
         * Shared by every instance and mutable; setIsFreeStyle copies MAX_FREESTYLE into limitMax,
         * so a change here takes effect only on the next call to it.
         */
        var MAX_FREESTYLE: Int = 9
        var MAX_COLLAGE: Int = 9
    }

    private lateinit var fragmentView: View
    private lateinit var gridView: GridView

    var adapter: GalleryAdapter? = null
    private lateinit var footer: LinearLayout
    private lateinit var nextBtn: TextView
    private var albumList = ArrayList<GalleryAlbumItem>()
    /**
     * True while the grid shows the album tiles (the last albumList entry), false once an album's
     * images are open; onItemClick and backtrace switch between the two.
     */
    private var isOnBucket = true
    /**
     * Kept parallel to selectedImageOrientationList and to the footer's children: index i in each
     * describes the same pick, in pick order. The same id can appear more than once.
     */
    private val selectedImageIdList: MutableList<Long> = ArrayList()
    private val selectedImageOrientationList: MutableList<Int> = ArrayList()
    /**
     * Index into albumList of the open album, set when a tile is tapped; it is read only while
     * isOnBucket is false.
     */
    private var selectedBucketId: Int = 0
    private lateinit var imageBack: ImageView

    private lateinit var deleteAllBtn: TextView
    private lateinit var removeAllBtn: TextView
    private lateinit var maxTxtview: TextView
    private lateinit var slideInLeft: Animation

    private var viewModel: AppViewModal? = null
    /**
     * Scroll state of the grid, saved in onPause and restored in onResume when an album was open.
     */
    private var gridState: Parcelable? = null
    /**
     * photosSelectFinished needs strictly more picks than this, so with 0 at least one image is
     * required.
     */
    private var limitMin = 0

    private var headerText: TextView? = null
    private var isShape = false
    //[LISTNER]
    interface GalleryListener {
        /**
         * Of these callbacks, this fragment itself calls only onGalleryOkImageArray, from
         * photosSelectFinished, and onGalleryCancel, from backtrace.
         */
        fun onGalleryOkImageArrayRemoveFragment(images: LongArray, orientation: IntArray, isColStyle: Boolean, isShape: Boolean)
        fun onGalleryOkImageArray(images: LongArray, orientation: IntArray, isColStyle: Boolean, isShape: Boolean)
        fun onGalleryOkSingleImage(imageId: Long, orientation: Int, isColStyle: Boolean, isShape: Boolean)
        fun onGalleryCancel()
    }
    /**
     * When null, finishing a selection removes this fragment from the activity instead of
     * notifying anyone.
     */
    var galleryListener: GalleryListener? = null

    /**
     * Passed unchanged as the isColStyle argument of onGalleryOkImageArray.
     */
    private var isFreeStyle = false

    //[CONSTRUCTORS]

    constructor()

    fun setIsShape(isShape: Boolean) {
        this.isShape = isShape
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(
            R.layout.fragment_select_image,
            container,
            false
        )
        // findIds must run first, since InitViewModal sets the visibility of nextBtn, which
        // findIds binds.
        findIds()
        InitViewModal()
        try {
            gridState = gridView.onSaveInstanceState()
        } catch (e : Exception) {
            e.printStackTrace()
        }

        return fragmentView
    }

    private lateinit var flAdaptiveBannerContainer: FrameLayout
    private lateinit var bannerlayout: RelativeLayout
    /**
     * Binds the views and wires clicks through onClickListener; the banner is set up last, once
     * its two containers are bound.
     */
    private fun findIds() {
        footer = fragmentView.findViewById(R.id.selected_image_linear)
        headerText = fragmentView.findViewById(R.id.textView_header)
        imageBack = fragmentView.findViewById(R.id.imageBack)
        flAdaptiveBannerContainer = fragmentView.findViewById(R.id.fl_adaptive_banner_container)
        bannerlayout = fragmentView.findViewById(R.id.bannerlayout)

        imageBack.setOnClickListener(onClickListener)
        maxTxtview = fragmentView.findViewById(R.id.gallery_max)
        nextBtn = fragmentView.findViewById(R.id.gallery_next)
        nextBtn.setOnClickListener(onClickListener)

        // Shows the current limitMax; later changes through the limitMax setter rewrite this
        // label.
        maxTxtview.text = String.format(getString(R.string.gallery_lib_max), limitMax)

        deleteAllBtn = fragmentView.findViewById(R.id.gallery_delete_all)
        removeAllBtn = fragmentView.findViewById(R.id.gallery_remove_all)

        // Played on the remove-all button when it is revealed by the delete-all button.
        slideInLeft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)

        try {
            deleteAllBtn.setOnClickListener(onClickListener)
            removeAllBtn.setOnClickListener(onClickListener)
        } catch (e : Exception) {
        }


        // The footer starts empty here, so the label reads "(0)"; every change to the footer
        // rewrites it from the child count in the same form.
        deleteAllBtn.text = "(" + footer.childCount + ")"
        intBanner()
    }

    /**
     * Obtains the AppViewModal scoped to the host activity, so it is the same instance that
     * activity and its other fragments get. In editor mode Next is hidden because onItemClick ends
     * the selection after each tap.
     */
    private fun InitViewModal() {
        viewModel = ViewModelProvider(requireActivity()).get(AppViewModal::class.java);
        val isEditor = HomeScreen.ActiveFeature == "editor"
        if (isEditor) {
            nextBtn.visibility = View.GONE
        } else {
            nextBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; no network,
     * or any exception while asking, yields false.
     */
    private fun InternetAvailable(): Boolean {
        return try {
            val connectivityManager =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetwork?.isConnectedOrConnecting == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * One handler for all four buttons, dispatched by view id.
     */
    var onClickListener = View.OnClickListener { view ->
        if (view.id == R.id.imageBack) {
            backtrace()
        }
        // Clearing takes two taps: this one swaps the count and limit labels for the remove-all
        // button, and only that button clears. With an empty footer the tap does nothing.
        if (view.id == R.id.gallery_delete_all) {
            if (footer.childCount != 0) {
                removeAllBtn.visibility = View.VISIBLE
                maxTxtview.visibility = View.INVISIBLE
                deleteAllBtn.visibility = View.INVISIBLE
                removeAllBtn.startAnimation(slideInLeft)
            }
        }
        if (view.id == R.id.gallery_remove_all) {
            remoAll()
        }
        if (view.id == R.id.gallery_next) {
            photosSelectFinished()
        }
    }

    /**
     * Undoes every pick: empties the footer, lowers each picked image's badge count, refreshes any
     * visible cell, then clears both selection lists and puts the label controls back to their
     * normal state. It calls requireView, so it needs the fragment's view to exist.
     */
    fun remoAll() {
        footer.removeAllViews()
        if (selectedImageIdList != null) {
            if (selectedImageIdList.size > 0) {
                val size = selectedImageIdList.size
                for (i in 0 until size) {
                    val location: Point? =
                        findItemById(selectedImageIdList[i])
                    if (location != null) {
                        // An id picked twice is in the list twice, so its count drops by one on
                        // each pass.
                        albumList[location.x].gridItems[location.y].selectedItemCount -= 1 // remove from bucket every time
                        val countFromSelectedAlbum =
                            albumList[location.x].gridItems[location.y].selectedItemCount // getCOunt
                        // A cell is on screen only when the album holding this image is the list
                        // object the adapter currently shows; otherwise only the count in the
                        // model changes.
                        if (albumList[location.x].gridItems === adapter!!.items) {

                            // set count to Bucket
                            if (gridView.firstVisiblePosition <= location.y &&
                                (location.y <= gridView.lastVisiblePosition)
                            ) {

                                // Grid children exist only for visible rows, so the child index is
                                // offset by the first visible position: for position 15 with 12
                                // first visible, child 3 is updated.
                                if (gridView.getChildAt(location.y - gridView.firstVisiblePosition) != null) {
                                    val countView: TextView = gridView.getChildAt(location.y - gridView.firstVisiblePosition)
                                        .findViewById(R.id.textViewSelectedItemCount)
                                    val removeImg: ImageView =
                                        gridView.getChildAt(location.y - gridView.firstVisiblePosition)
                                            .findViewById(R.id.remove_image)
                                    countView.text = countFromSelectedAlbum.toString() + ""

                                    // When no picks remain, the badge and its remove icon are
                                    // hidden.
                                    if (countFromSelectedAlbum <= 0) {
                                        if (countView.visibility == View.VISIBLE) {
                                            countView.visibility = View.INVISIBLE
                                            removeImg.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        //remove selected from collection
        if (selectedImageIdList != null) {
            // Cleared only after the loop above, which still reads the ids.
            selectedImageIdList.clear()
        }
        if (selectedImageOrientationList != null) {
            selectedImageOrientationList.clear()
        }

        deleteAllBtn.text = "(" + footer.childCount.toString() + ")"
        // Returns to the normal footer state that the delete-all tap changed: remove-all hidden,
        // limit text and count shown.
        requireView().findViewById<View>(R.id.gallery_remove_all).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.gallery_max).visibility = View.VISIBLE
        deleteAllBtn.visibility = View.VISIBLE
    }

    /**
     * Maximum number of picks; onItemClick refuses further taps once the selection reaches it.
     */
    private var COLLAGE_IMAGE_LIMIT_MAX = 9

    /**
     * Setting the limit also rewrites the limit label.
     */
    var limitMax: Int
        get() = COLLAGE_IMAGE_LIMIT_MAX
        set(value) {
            COLLAGE_IMAGE_LIMIT_MAX = value
            // If set before findIds has bound maxTxtview, the lateinit access throws and only the
            // label update is skipped; the value is still stored.
            try {
                maxTxtview.text = String.format(getString(R.string.gallery_lib_max), COLLAGE_IMAGE_LIMIT_MAX)
            } catch (e : Exception) {
            }
        }

    fun setGalleryListener1(l: GalleryListener?) {
        galleryListener = l
    }

    /**
     * Sets the mode and resets the limit to MAX_FREESTYLE. If the current picks, or the footer
     * thumbnails, already exceed the new limit, the whole selection is cleared rather than
     * trimmed: with 9 picks and a new limit of 6, all 9 go.
     */
    fun setIsFreeStyle(isfreeStyle: Boolean) {
        isFreeStyle = isfreeStyle
        try{
            limitMax = MAX_FREESTYLE
        }catch (e : Exception){
        }


        if (selectedImageIdList.size > COLLAGE_IMAGE_LIMIT_MAX) {
            remoAll()
        } else if (footer.childCount > COLLAGE_IMAGE_LIMIT_MAX) {
            remoAll()
        }
    }

    /**
     * Rebuilds the albums from MediaStore so new or deleted photos show, re-applies the picked
     * counts, and then clears the whole selection, so the user starts afresh on every resume.
     */
    override fun onResume() {
        super.onResume()
        InitViewModal()
        loadGalleryFolders()
        // The rebuilt grid items start with zero counts; this raises them from the kept ids so
        // that remoAll, which lowers them again, leaves them at zero.
        updateListForSelection()
        remoAll()

        // The bounds check guards against the album list having shrunk since the album was opened.
        if (!isOnBucket && selectedBucketId >= 0 && selectedBucketId < albumList.size) {
            // loadGalleryFolders built new lists and its setGridAdapter call may have reset the
            // adapter to the tiles, so the open album's fresh list is put back.
            adapter!!.items = albumList[selectedBucketId].gridItems // update_data

            // Posted so the saved scroll position is applied after the grid has taken the new
            // items.
            gridView.post {
                if (gridState != null) {
                    Log.d(TAG, "trying to restore listview state..")
                    gridView.onRestoreInstanceState(gridState)
                }
            }
        }

        adapter!!.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // The grid's scroll state is kept as the user leaves it, for onResume to restore.
        gridState = gridView.onSaveInstanceState()
    }

    /**
     * Adds one to the count of the grid item matching each picked id, once per occurrence in the
     * list; ids that match no item are skipped.
     */
    private fun updateListForSelection() {
        // Loop over selected items and update their count.
        // Update local variable in GridItem so that we can
        // set data directly as we are not in gallery anymore.
        if (selectedImageIdList != null) {
            if (!selectedImageIdList.isEmpty()) {
                var i = 0
                val size = selectedImageIdList.size
                while (i < size) {
                    val location: Point? =
                        findItemById(selectedImageIdList[i])
                    if (location != null) {
                        albumList[location.x].gridItems[location.y].selectedItemCount += 1
                    }
                    i++
                }
            }
        }
    }

    private var collageSingleMode = false
    /**
     * Stores the mode; when it is turned on, every current pick is removed with the same count and
     * cell refresh as remoAll, leaving the footer empty. onItemClick turns the mode off again
     * after the next pick.
     */
    fun setCollageSingleMode1(mode: Boolean) {
        collageSingleMode = mode
        if (mode) {

            //clear all selected images
            if (selectedImageIdList != null) {
                // Walks from the end so each removeAt leaves the lower indexes still to be visited
                // unchanged.
                var i = selectedImageIdList.size - 1
                while (i >= 0) {
                    val location: Point? =
                        findItemById(selectedImageIdList.removeAt(i--))
                    if (location != null) {
                        albumList[location.x].gridItems[location.y].selectedItemCount -= 1 // remove from bucket every time
                        val countFromSelectedAlbum =
                            albumList[location.x].gridItems[location.y].selectedItemCount // getCOunt
                        if (albumList[location.x].gridItems === adapter!!.items) {

                            // set count to Bucket
                            if (gridView.firstVisiblePosition <= location.y &&
                                (location.y <= gridView.lastVisiblePosition)
                            ) {

                                if (gridView.getChildAt(location.y - gridView.firstVisiblePosition) != null) {
                                    val countView: TextView = gridView.getChildAt(location.y - gridView.firstVisiblePosition)
                                        .findViewById(R.id.textViewSelectedItemCount)
                                    val removeImg: ImageView =
                                        gridView.getChildAt(location.y - gridView.firstVisiblePosition)
                                            .findViewById(R.id.remove_image)
                                    countView.text = countFromSelectedAlbum.toString()
                                    if (countFromSelectedAlbum <= 0) {
                                        if (countView.visibility == View.VISIBLE) {
                                            countView.visibility = View.INVISIBLE
                                            removeImg.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (selectedImageOrientationList != null) {
                selectedImageOrientationList.clear()
            }
            footer.removeAllViews()
            // The footer was just emptied, so the count label is set to zero directly.
            deleteAllBtn.text = "(0)"
        }
    }

    /**
     * Loads the albums before creating the adapter, which reads the last albumList entry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadGalleryFolders()
        setGridAdapter()
    }

    /**
     * The adapter starts on the last albumList entry, the album tiles, and receives this fragment
     * as its listener. It runs from onViewCreated and from loadGalleryFolders when images exist,
     * creating a new adapter each time.
     */
    private fun setGridAdapter() {
        gridView = fragmentView.findViewById(R.id.gridView)
        adapter = GalleryAdapter(
            requireActivity(),
            HomeScreen.ActiveFeature,
            albumList[albumList.size - 1].gridItems,
            this
        )
        gridView.adapter = adapter
        gridView.onItemClickListener = this
    }
    /**
     * Builds one grid cell per image of the album at bucketId, with empty texts, the flag false
     * and the image's id and orientation taken from the album's parallel lists.
     */
    private fun createGridItemsOnClick(bucketId: Int): ArrayList<GalleryViewItem> {
        val items = ArrayList<GalleryViewItem>()
        val imgIds = albumList[bucketId].imageIdList
        val orientation = albumList[bucketId].orientationList
        val size = imgIds.size
        for (i in 0 until size) {
            items.add(
                GalleryViewItem(
                    requireActivity(), "",
                    "", false, imgIds[i], orientation[i]
                )
            )
        }
        return items
    }

    //[HELPER METHODS]
    private fun loadGalleryFolders(): Boolean {
        // Replaces albumList with one entry per bucket in the MediaStore and a final entry holding
        // the album tiles, and gives each bucket its image grid. On any exception the list becomes
        // a single empty entry, so later reads of the last entry still find one.
        var cursor: Cursor? = null
        try {
            // A new list each time, so grid items from an earlier load are no longer reached
            // through albumList.
            this.albumList = ArrayList()
            // Kept index-aligned with albumList: a bucket's ID sits at the same index as its
            // GalleryAlbumItem.
            val bucketIds = ArrayList<Int>()

            // which image properties are we querying
            val projection = arrayOf(
                MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID,
                MediaStore.Images.Media.ORIENTATION
            )

            // content:///.../images/media
            val uriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // make the query.
            val contentResolver = requireActivity().contentResolver
            // Newest first, so the first row seen for each bucket is its most recently modified
            // image.
            cursor = contentResolver.query(
                uriExternal,  // Uri
                projection,  // Projection
                null,  // Selection
                null,  // Selection Args
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )
            // albumList is still empty in this branch, so both loops add nothing and the result is
            // one entry with no tiles.
            if (cursor == null || !cursor.moveToFirst()) {

                // didn't find any images, create just an empty all bucket.
                val galleryViewItems = ArrayList<GalleryViewItem>()

                for (i in albumList.indices) {
                    galleryViewItems.add(
                        GalleryViewItem(
                            requireActivity(),
                            albumList[i].name,
                            albumList[i].imageIdList.size.toString() + "",
                            true, albumList[i].imageIdForThumb,
                            albumList[i].orientationList[0]
                        )
                    )
                }
                albumList.add(GalleryAlbumItem())
                albumList[albumList.size - 1].gridItems = galleryViewItems

                // build the image grid of every bucket except the last one
                for (i in 0 until albumList.size - 1) {
                    albumList[i].gridItems = createGridItemsOnClick(i)
                }

            } else {
                // Column indexes are looked up once, before the row loop.
                val bucketColumn = cursor.getColumnIndex(
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                )
                val bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
                val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val orientatinColumn = cursor.getColumnIndex(
                    MediaStore.Images.Media.ORIENTATION
                )

                // Groups rows by bucket ID: with rows from buckets 7, 3, 7 in that order,
                // albumList gets bucket 7 with two ids and bucket 3 with one.
                do {
                    val bucket = GalleryAlbumItem()
                    bucket.ID = cursor.getInt(bucketIdColumn)

                    // this means the bucket already exists
                    if (bucketIds.contains(bucket.ID)) {
                        // Found through bucketIds, whose index matches the bucket's position in
                        // albumList.
                        val exisitngBucketForAdd =
                            albumList[bucketIds.indexOf(bucket.ID)]
                        exisitngBucketForAdd.imageIdList.add(cursor.getLong(idColumn))
                        // Orientation is recorded as 0 for each image, keeping orientationList as
                        // long as imageIdList.
                        exisitngBucketForAdd.orientationList.add(0)
                    } else {
                        // A null display name is stored as an empty string.
                        val name = cursor.getString(bucketColumn)
                        bucket.name = name ?: ""
                        bucketIds.add(bucket.ID)
                        // just and extra safety check
                        if (bucket.name != "") {
                            bucket.name = name
                        }

                        // The first row of a bucket is its newest image, which becomes the album's
                        // thumbnail and first id.
                        bucket.imageIdForThumb = cursor.getLong(idColumn)
                        bucket.imageIdList.add(bucket.imageIdForThumb)
                        // Appended to albumList in the same step as bucketIds, which keeps their
                        // indexes aligned.
                        albumList.add(bucket)
                        // add 0 as the default orientation
                        bucket.orientationList.add(0)
                    }
                } while (cursor.moveToNext())
                // One tile per album, in albumList order, labelled with the album name and its
                // image count as text, and showing its thumbnail.
                val galleryViewItems = ArrayList<GalleryViewItem>()

                for (i in albumList.indices) {
                    galleryViewItems.add(
                        GalleryViewItem(
                            requireActivity(),
                            albumList[i].name,
                            albumList[i].imageIdList.size.toString() + "",
                            true, albumList[i].imageIdForThumb,
                            albumList[i].orientationList[0]
                        )
                    )
                }
                // The tile entry goes last so that indexes 0 up to size - 2 stay the buckets; the
                // loop below, findItemById and tile positions in onItemClick all rely on this.
                albumList.add(GalleryAlbumItem())
                albumList[albumList.size - 1].gridItems = galleryViewItems

                // build the image grid of every bucket except the last one
                for (i in 0 until albumList.size - 1) {
                    albumList[i].gridItems = createGridItemsOnClick(i)
                }
                // Points the grid at the freshly built tiles.
                setGridAdapter()
            }
        } catch (e : Exception) {
            // Any failure during the query or the build leaves one empty entry, the same shape as
            // the no-images case.
            albumList = arrayListOf(GalleryAlbumItem())
        } finally {
            cursor?.close()
        }
        // The result is always true. Any exception inside, such as a query refused for want of
        // the photo permission, is swallowed and leaves an empty gallery, as when no images are
        // found.
        return true
    }

    /**
     * Returns what backtrace returns: true when the fragment is left and the listener told to
     * cancel, false when the back press only returned from an album to the tiles.
     */
    fun onBackPressed(): Boolean {
        return backtrace()
    }

    /**
     * From the tiles, back cancels the whole gallery; from an album, it shows the tiles again,
     * scrolls to the top and restores the header.
     */
    private fun backtrace(): Boolean {
        if (isOnBucket) {
            if (galleryListener != null) {
                galleryListener!!.onGalleryCancel()
            }
            return true
        } else {
            // Tiles and images both use three columns, so this only reasserts the layout.
            gridView.numColumns = 3
            adapter!!.items = albumList[albumList.size - 1].gridItems
            adapter!!.notifyDataSetChanged()
            gridView.smoothScrollToPosition(0)
            isOnBucket = true

            headerText!!.text = getString(R.string.gallery)

        }
        return false
    }

    /**
     * A tap on a tile opens that album; a tap on an image adds one pick unless the limit is
     * reached or the position is out of range.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (isOnBucket) {
            gridView.numColumns = 3
            // Tile positions match album indexes because the tiles were built in albumList order.
            adapter!!.items = albumList[position].gridItems
            adapter!!.notifyDataSetChanged()
            gridView.smoothScrollToPosition(0)
            isOnBucket = false
            selectedBucketId = position
            headerText!!.text = albumList[position].name
        } else if (selectedImageIdList.size >= COLLAGE_IMAGE_LIMIT_MAX) {
            // With a limit of 9 and 9 picks already made, the tenth tap only shows this message.
            Toast.makeText(
                requireActivity(),
                String.format(getString(R.string.gallery_no_more), COLLAGE_IMAGE_LIMIT_MAX), Toast.LENGTH_SHORT
            ).show()
        } else if (selectedBucketId >= 0 && selectedBucketId < albumList.size && position >= 0 && position < albumList[selectedBucketId].imageIdList.size) {
            // The album index and the tapped position are both checked against the album's id list
            // before use.
            val selectedImageId = albumList[selectedBucketId].imageIdList[position]
            selectedImageIdList.add(selectedImageId)
            selectedImageOrientationList.add(
                albumList[selectedBucketId].orientationList[position]
            )
            // The footer holds a thumbnail per picked photo; its child count is the "(n)" label.
            footer.addView(ImageView(requireActivity()).apply {
                // Each thumbnail is a square as tall as the footer.
                setImageBitmap(adapter!!.items[position].getImage())
            }, footer.height, footer.height)
            deleteAllBtn.text = "(" + footer.childCount + ")"
            // The model's count is raised, and the tapped cell, which is on screen, is updated
            // directly.
            adapter!!.items[position].selectedItemCount += 1
            val selectedItemCountTextView: TextView =
                view.findViewById(R.id.textViewSelectedItemCount)
            selectedItemCountTextView.text = adapter!!.items[position].selectedItemCount.toString() + ""
            val removeImage: ImageView =
                view.findViewById(R.id.remove_image)
            // The badge and remove icon appear on the first pick of this image.
            if (selectedItemCountTextView.visibility == View.INVISIBLE) {
                selectedItemCountTextView.visibility = View.VISIBLE
                removeImage.visibility = View.VISIBLE
            }
            // Any pick ends single mode.
            if (collageSingleMode) {
                collageSingleMode = false
            }
        }
        // In editor mode every tap ends selection at once, so a picked image goes straight to the
        // listener; on a tile tap the selection may still be empty and photosSelectFinished stops
        // at its minimum check.
        if (HomeScreen.ActiveFeature == "editor") {
            photosSelectFinished()
        }
    }

    /**
     * Returns the album index as x and grid position as y of the first grid item whose
     * imageIdForThumb equals id, searching every album but the last (tile) entry; null if none
     * matches.
     */
    private fun findItemById(id: Long): Point? {
        val size = albumList.size - 1
        for (i in 0 until size) {
            val items = albumList[i].gridItems
            val itemsMax = items.size
            for (j in 0 until itemsMax) {
                if (items[j].imageIdForThumb == id) {
                    return Point(i, j)
                }
            }
        }
        return null
    }

    /**
     * Checks the minimum, copies the picks into arrays in pick order and hands them to the
     * listener with the mode flags.
     */
    private fun photosSelectFinished() {
        // Photos selected, tell listeners and close.
        val size = selectedImageIdList.size

        // don't continue unless we have more than min
        if (size <= limitMin) {
            // With limitMin 0 the message asks for 1 image, shown when nothing is picked.
            Toast.makeText(
                requireActivity(), String.format(
                    getString(R.string.gallery_select_one), limitMin +
                            1
                ), Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Both lists are copied with the id list's size, relying on the two staying the same
        // length.
        val selectedImageIdArray = LongArray(size)
        for (i in 0 until size) {
            selectedImageIdArray[i] = selectedImageIdList[i]
        }
        val selectedImageOrientationArray = IntArray(size)
        for (i in 0 until size) {
            selectedImageOrientationArray[i] = selectedImageOrientationList[i]

        }
        // The selection lists are not cleared here; they stay until remoAll, single mode or
        // DeleteSelectedItem removes them.
        if (galleryListener != null) {
            galleryListener!!.onGalleryOkImageArray(
                selectedImageIdArray,
                selectedImageOrientationArray,
                isFreeStyle,
                isShape
            )
        } else {
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // has been saved.
            try {
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * imageId is an image id, not a grid position. Its index in the id list is used to remove from
     * both parallel lists.
     */
    override fun DeleteSelectedItem(imageId: Long) {
        // Works only when both selection lists are non-empty; otherwise a retry message is shown.
        if (selectedImageIdList != null && selectedImageIdList.size > 0) {
            if (selectedImageOrientationList != null && selectedImageOrientationList.size > 0) {
                val index: Int = selectedImageIdList.indexOf(imageId)
                val selectedId: Long = selectedImageIdList.removeAt(index)
                selectedImageOrientationList.removeAt(index)
                // The footer thumbnail at the same index is the one added for this pick.
                footer.removeViewAt(index)
                deleteAllBtn.text = "(" + footer.childCount + ")"
                // The image's cell is found from the removed id, and its count and visible badge
                // are lowered as in remoAll.
                val location: Point? = findItemById(selectedId)
                if (location != null) {
                    try {
                        // remove from bucket every time
                        albumList[location.x].gridItems[location.y].selectedItemCount -= 1
                    } catch (e: Exception) {
                    }
                    val countFromSelectedAlbum =
                        albumList[location.x].gridItems[location.y].selectedItemCount // getCOunt
                    // The cell is refreshed only when its album is the one on screen and its row
                    // is visible.
                    if (albumList[location.x].gridItems === adapter!!.items) {

                        // set count to Bucket
                        if (gridView.firstVisiblePosition <= location.y &&
                            (location.y <= gridView.lastVisiblePosition)
                        ) {
                            if (gridView.getChildAt(location.y - gridView.firstVisiblePosition) != null) {
                                val countView: TextView = gridView.getChildAt(location.y - gridView.firstVisiblePosition)
                                    .findViewById(R.id.textViewSelectedItemCount)
                                val removeImg: ImageView =
                                    gridView.getChildAt(location.y - gridView.firstVisiblePosition)
                                        .findViewById(R.id.remove_image)

                                countView.text = countFromSelectedAlbum.toString() + ""
                                if (countFromSelectedAlbum <= 0) {
                                    if (countView.visibility == View.VISIBLE) {
                                        countView.visibility = View.INVISIBLE
                                        removeImg.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Shown when the orientation list is empty even though the id list is not.
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.try_again),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            Toast.makeText(
                requireActivity(),
                resources.getString(R.string.try_again),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Filled from preferences in loadBanner just before the ad request.
     */
    private lateinit var adsid : String

    /**
     * Shows a banner only when the global banner switch is on and the gallery banner setting
     * equals "1"; otherwise the banner area is hidden.
     */
    private fun intBanner() {
        val bannersOn: Boolean =
            SharedPrefrenceAUtils.getBoolean(requireContext(), "KEY_ALL_BANNER")
        if (bannersOn && SharedPrefrenceAUtils.getString(
                requireContext(),
                "KEY_GALLERY_SELECTION_ACTIVITY_BANNER"
            ).equals("1")
        ) {
            // Posted so the load runs after the current main-thread work, once the container is in
            // the view tree.
            flAdaptiveBannerContainer.post {
                loadBanner()
            }
        } else {
            // Hiding the outer layout removes the empty ad area from the screen.
            bannerlayout.visibility = View.GONE
        }
    }
    /**
     * Reads the banner ad id from preferences and asks BannerAdManager to load an AdMob banner
     * into the container.
     */
    private fun loadBanner() {
        // Tied to the fragment's lifecycle scope, so the coroutine is cancelled if the fragment is
        // destroyed before it runs.
        lifecycleScope.launch(Dispatchers.Main) {
            adsid =
                SharedPrefrenceAUtils.getString(requireContext(), "KEY_BANNER_AD_ID")
            BannerAdManager.loadAdmobBannerAd(
                requireContext(),
                flAdaptiveBannerContainer,
                adsid,
                bannerlayout
            )
        }
    }
}
