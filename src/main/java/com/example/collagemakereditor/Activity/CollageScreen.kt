/*
 * Decodes the picked photos from intent extras at about screen size, hands them to a CollageView
 * placed under the sticker container, and offers layout thumbnails for the photo count. One click
 * handler applies the ratio buttons, switches panels and nudges the selected photo. Tools open as
 * fragments after openTool records the photo index and its bitmap; their callbacks write results
 * back through setToolPhoto, and onCancel restores the recorded bitmap. The background fragment
 * gets a snapshot taken in openBackground to restore on cancel. Saving draws the container into a
 * bitmap, writes a JPEG, then either shows an interstitial or calls onAdClosed directly, which
 * opens the share screen with savedPath.
 */
package com.example.collagemakereditor.Activity

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import com.example.collagemakereditor.Adapters.CollagesAdapter
import com.example.collagemakereditor.AdsManager.BannerAdManager
import com.example.collagemakereditor.AdsManager.InterstitialAdManager
import com.example.collagemakereditor.CustomView.CollageView
import com.example.collagemakereditor.CustomView.CustomTextDataItem
import com.example.collagemakereditor.Fragments.AdjustFragment
import com.example.collagemakereditor.Fragments.BackgroundColorImageFragment
import com.example.collagemakereditor.Fragments.BorderFragment
import com.example.collagemakereditor.Fragments.CropFragment
import com.example.collagemakereditor.Fragments.DrawFragment
import com.example.collagemakereditor.Fragments.FilterFragment
import com.example.collagemakereditor.Fragments.ShapeFragment
import com.example.collagemakereditor.Fragments.StickerFragment
import com.example.collagemakereditor.Fragments.WriteTextFragment
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.Utils.rotateBitmap
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.example.collagemakereditor.collagelist.Collage
import com.example.collagemakereditor.databinding.CreateCollageActivityBinding
import com.example.collagemakereditor.isNetworkAvailable
import com.xiaopo.flying.sticker.DrawableSticker
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * This screen is the collage editor, the photo editor and the free-style editor. The picked photos
 * come as media-store ids with their orientations, or as one file path from the camera. Save writes
 * the collage to the media store and opens ImageShareScreen.
 */
class CollageScreen : AppCompatActivity(), View.OnClickListener, FragmentInterface,
    FilterFragment.FullBitmapReady, WriteTextFragment.FontChoosedListener,
    CollageView.PhotoSelectedListener, InterstitialAdManager.AdCallback {

    lateinit var binding: CreateCollageActivityBinding
    lateinit var collageView: CollageView
    private lateinit var viewModel: AppViewModal
    /**
     * Both flags are read once from the intent in onCreate. Free style hides the layout button and
     * lets the size slider scale the selected photo; the editor fits the first photo over a
     * blurred copy.
     */
    private var isFreeStyle = false
    private var isEditor = false

    // These hold the photo a tool works on and its bitmap from before the tool, so that cancel can
    // put it back.
    private var toolIndex = 0
    private var toolOriginal: Bitmap? = null

    // These hold what the background fragment puts back on cancel.
    private var savedPattern: Bitmap? = null
    private var savedColour = Color.WHITE
    private var savedFrame: Bitmap? = null
    private var savedBlur: Bitmap? = null
    private var savedBlurValue = 0f

    // ratio is the ratio in use and ratioBefore the one from before the ratio bar opened. A ratio of
    // 0 means the whole area.
    private var ratio = 0f
    private var ratioBefore = 0f
    /**
     * Set by saveClicked before any ad shows, so onAdClosed, which can run later as the ad
     * callback, opens the share screen with the newest file. It stays empty until a save succeeds.
     */
    private var savedPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = CreateCollageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // openTool and openBackground put the bitmap and the picker choice into this model before
        // the fragments are added.
        viewModel = ViewModelProvider(this)[AppViewModal::class.java]
        isFreeStyle = intent.getBooleanExtra("is_free_style", false)
        isEditor = intent.getBooleanExtra("is_editor", false)

        // Added as child 0 of the sticker container, so it is drawn before the container's other
        // children, and saveClicked's draw of the container takes it in.
        collageView = CollageView(this)
        collageView.freeStyle = isFreeStyle
        collageView.selectedListener = this
        binding.LoadStickerview.addView(collageView, 0, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Free style wins over the editor title when both extras are set.
        binding.headerTitle.text = getString(
            when {
                isFreeStyle -> R.string.free_style
                isEditor -> R.string.edit
                else -> R.string.collage
            }
        )
        if (isFreeStyle) binding.buttonCollageLayout.visibility = View.GONE
        // These start hidden; onPhotoSelected and the swap and filter clicks show them.
        binding.collageContextMenu.visibility = View.GONE
        binding.selectImageSwap.visibility = View.GONE
        binding.selectImageFilter.visibility = View.GONE
        setListeners()
        intBanner()
        // Runs last because it needs collageView in place and may finish the activity when no
        // photo can be decoded.
        loadPhotos()
    }

    private fun setListeners() {
        binding.back.setOnClickListener(this)
        binding.save.setOnClickListener(this)
        binding.buttonCollageLayout.setOnClickListener(this)
        binding.buttonRatio.setOnClickListener(this)
        binding.buttonSpace.setOnClickListener(this)
        binding.buttonBlur.setOnClickListener(this)
        binding.buttonBackground.setOnClickListener(this)
        binding.frameBtn.setOnClickListener(this)
        binding.ratioDone.setOnClickListener(this)
        binding.ratioCancel.setOnClickListener(this)
        binding.buttonCollageContextMoveUp.setOnClickListener(this)
        binding.buttonCollageContextMoveDown.setOnClickListener(this)
        binding.buttonCollageContextMoveLeft.setOnClickListener(this)
        binding.buttonCollageContextMoveRight.setOnClickListener(this)
        binding.buttonCollageContextZoomIn.setOnClickListener(this)
        binding.buttonCollageContextZoomOut.setOnClickListener(this)
        binding.buttonCollageContextRotateLeft.setOnClickListener(this)
        binding.buttonCollageContextRotateRight.setOnClickListener(this)
        binding.buttonCollageContextRotateNegative.setOnClickListener(this)
        binding.buttonCollageContextRotatePositive.setOnClickListener(this)
        binding.buttonCollageContextFlipHorizontal.setOnClickListener(this)
        binding.buttonCollageContextFlipVertical.setOnClickListener(this)
        binding.buttonFit.setOnClickListener(this)
        binding.buttonCenter.setOnClickListener(this)
        binding.buttonSwap.setOnClickListener(this)
        binding.buttonDelete.setOnClickListener(this)
        binding.hideSelectImageWarning.setOnClickListener(this)
        binding.hideSelectImageWarningFilter.setOnClickListener(this)
        binding.buttonCollageContextFilter.setOnClickListener(this)
        binding.adjustBtn.setOnClickListener(this)
        binding.buttonAdjustment.setOnClickListener(this)
        binding.cropBtn.setOnClickListener(this)
        binding.borderBtn.setOnClickListener(this)
        binding.drawBtn.setOnClickListener(this)
        binding.buttonText.setOnClickListener(this)
        binding.stickerBtn.setOnClickListener(this)
        binding.shapeBtn.setOnClickListener(this)
        binding.button11.setOnClickListener(this)
        binding.button12.setOnClickListener(this)
        binding.button169.setOnClickListener(this)
        binding.button21.setOnClickListener(this)
        binding.button23.setOnClickListener(this)
        binding.button32.setOnClickListener(this)
        binding.button34.setOnClickListener(this)
        binding.button43.setOnClickListener(this)
        binding.button45.setOnClickListener(this)
        binding.button57.setOnClickListener(this)
        binding.button916.setOnClickListener(this)

        binding.seekbarPadding.addOnChangeListener { _, value, _ ->
            binding.paddingValue.text = value.toInt().toString()
            // Slider values are in dp and are turned into pixels here, so 10 on a 2.75-density
            // screen gives a 27.5 px gap.
            collageView.space = value * resources.displayMetrics.density
        }
        binding.seekbarRound.addOnChangeListener { _, value, _ ->
            binding.roundValue.text = value.toInt().toString()
            collageView.corner = value * resources.displayMetrics.density
        }
        binding.seekbarSize.addOnChangeListener { _, value, _ ->
            binding.sizeValue.text = value.toInt().toString()
            // A value of 100 doubles the photo and 25 halves it. onPhotoSelected also sets this
            // slider, which runs this listener and writes value / 50 back as the scale.
            if (collageView.selected >= 0) {
                // 50 is the photo's own size.
                collageView.photos[collageView.selected].scale = value / 50f
                collageView.invalidate()
            }
        }
        // The blur is always made from the first photo, whatever is selected; blur clamps the
        // radius to 0.1 to 25.
        binding.seekbarCollageBlur.addOnChangeListener { _, value, _ ->
            collageView.blurBackground =
                if (value <= 0f || collageView.photos.isEmpty()) null
                else blur(collageView.photos[0].bitmap, value)
        }
        // The ratio header takes its height from the collage area while it shows, so the ratio is
        // fitted to the area again whenever the area's size changes.
        (binding.LoadStickerview.parent as View).addOnLayoutChangeListener {
                area, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // Posted so the new layout params are set after this layout pass rather than
                // during it.
                area.post { applyRatio(ratio) }
            }
        }
    }

    /**
     * Each value is width over height, so button12 gives 0.5, a frame twice as tall as it is wide.
     * The map is built anew on each call.
     */
    private fun ratioButtons(): Map<Int, Float> = mapOf(
        R.id.button11 to 1f, R.id.button12 to 1f / 2, R.id.button169 to 16f / 9, R.id.button21 to 2f,
        R.id.button23 to 2f / 3, R.id.button32 to 3f / 2, R.id.button34 to 3f / 4, R.id.button43 to 4f / 3,
        R.id.button45 to 4f / 5, R.id.button57 to 5f / 7, R.id.button916 to 9f / 16
    )

    /** Loads the picked photos, turns each one upright and scales it down to fit the screen. */
    private fun loadPhotos() {
        val ids = intent.getLongArrayExtra("photo_id_list")
        val orientations = intent.getIntArrayExtra("photo_orientation_list")
        val path = intent.getStringExtra("selected_image_path")
        // The longer screen edge is the target size for decode, so a photo stays sharp in either
        // orientation.
        val size = maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        val bitmaps = ArrayList<Bitmap>()
        // Media-store ids take precedence; the single path is read only when no id list came.
        if (ids != null) {
            for (i in ids.indices) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids[i])
                val bitmap = decode(size) { contentResolver.openInputStream(uri) }
                if (bitmap != null) {
                    // A photo without an orientation is taken as upright.
                    var orientation = 0
                    // The orientation list may be shorter than the id list; missing entries count
                    // as 0.
                    if (orientations != null && i < orientations.size) orientation = orientations[i]
                    bitmaps.add(rotateBitmap(bitmap, orientation))
                }
            }
        } else if (path != null) {
            val bitmap = decode(size) { File(path).inputStream() }
            if (bitmap != null) bitmaps.add(bitmap)
        }
        // Photos that fail to decode are dropped, so the collage can have fewer photos than were
        // picked.
        if (bitmaps.isEmpty()) {
            Toast.makeText(this, R.string.error_img_not_found, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        collageView.setPhotos(bitmaps)
        if (isEditor) {
            // The editor shows the whole photo over its own blurred copy.
            collageView.photos[0].fit = true
            collageView.blurBackground = blur(bitmaps[0], 25f)
        }
        showCollageLayouts()
    }

    /**
     * Makes two passes over the source: the first reads only the dimensions, the second decodes.
     * open is called twice because the first stream is used up by the bounds pass.
     */
    private fun decode(size: Int, open: () -> InputStream?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A photo gone from the media store, or a missing file, is skipped.
        val first = try { open() } catch (e: FileNotFoundException) { null }
        if (first == null) return null
        first.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample doubles while the halved longest side is still at least size, so the decode
        // never drops below size. With size 2340, an 8000 x 6000 photo gives sample 2 (4000 >=
        // 2340, then 2000 < 2340) and decodes at 4000 x 3000. A failed bounds pass leaves outWidth
        // at -1 and sample at 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // Null when the second open gives no stream or BitmapFactory cannot decode it.
        return open()?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** Shows the layout thumbnails of the collage in use for its photo count. */
    private fun showCollageLayouts() {
        // The layouts come from the collage picked for this many photos. They are built at 1 x 1,
        // since the thumbnails need no real size.
        val layouts = Collage.CreateCollage(collageView.photos.size, 1, 1).collageLayoutList
        val shapeCount = layouts[0].shapeList.size
        // Thumbnails are drawables named by shape count and index, so three photos and index 2
        // look up layout_3_2; getIdentifier returns 0 when no such drawable exists.
        val thumbs = IntArray(layouts.size) {
            resources.getIdentifier("layout_${shapeCount}_$it", "drawable", packageName)
        }
        binding.recyclerViewCollage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewCollage.adapter = CollagesAdapter(thumbs,
            object : CollagesAdapter.CurrentCollageIndexChangedListener {
                override fun onIndexChanged(position: Int, value: Int) {
                    // Only the position is used; the adapter's second value is ignored.
                    collageView.setLayoutIndex(position)
                }
            }, Color.TRANSPARENT, getColor(R.color.new_purple), false, false)
    }

    private fun blur(source: Bitmap, radius: Float): Bitmap {
        // A small copy blurs quickly and is stretched over the background anyway.
        val scale = 200f / maxOf(source.width, source.height)
        val input = Bitmap.createScaledBitmap(source, maxOf(1, (source.width * scale).toInt()),
            maxOf(1, (source.height * scale).toInt()), true).copy(Bitmap.Config.ARGB_8888, true)
        val output = Bitmap.createBitmap(input)
        val rs = RenderScript.create(this)
        val inAllocation = Allocation.createFromBitmap(rs, input)
        val outAllocation = Allocation.createFromBitmap(rs, output)
        ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25, so slider values
            // outside that are clamped.
            setRadius(radius.coerceIn(0.1f, 25f))
            setInput(inAllocation)
            forEach(outAllocation)
        }
        outAllocation.copyTo(output)
        return output
    }

    /**
     * The flipper is shown and switched to the child that holds panel.
     */
    private fun showPanel(panel: View) {
        binding.collageViewFlipper.visibility = View.VISIBLE
        binding.collageViewFlipper.displayedChild = binding.collageViewFlipper.indexOfChild(panel)
    }

    /** Gives the collage the largest area of the width:height ratio that fits the collage's space. */
    private fun applyRatio(value: Float) {
        // Stored first so the layout listener reapplies the same ratio when the area resizes.
        ratio = value
        val parent = binding.LoadStickerview.parent as View
        val params = binding.LoadStickerview.layoutParams
        // Before the first layout the parent has width 0, so the container fills it until the
        // listener runs again.
        if (value <= 0f || parent.width == 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else if (parent.width / value <= parent.height) {
            params.width = parent.width
            params.height = (parent.width / value).toInt()
        } else {
            params.width = (parent.height * value).toInt()
            params.height = parent.height
        }
        binding.LoadStickerview.layoutParams = params
    }

    /** Returns the index of the selected photo, or of the first one when none is selected. */
    private fun toolPhoto(): Int = if (collageView.selected >= 0) collageView.selected else 0

    /**
     * The index and bitmap are recorded before the fragment opens, so onCancel can restore that
     * bitmap and setToolPhoto writes to the same photo. The back stack entry lets onBackPressed in
     * the callbacks close the tool.
     */
    private fun openTool(fragment: Fragment, container: FrameLayout) {
        toolIndex = toolPhoto()
        toolOriginal = collageView.photos[toolIndex].bitmap
        viewModel.resultimg.value = toolOriginal
        container.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(container.id, fragment).addToBackStack(null).commit()
    }

    /**
     * Snapshots the pattern, colour, frame, blur bitmap and blur slider, which ApplyBackground
     * puts back on "cancel".
     */
    private fun openBackground(check: String) {
        savedPattern = collageView.pattern
        savedColour = collageView.backgroundColour
        savedFrame = collageView.frame
        savedBlur = collageView.blurBackground
        savedBlurValue = binding.seekbarCollageBlur.value
        // Each opening gets a fresh LiveData that holds which picker the new fragment shows.
        viewModel.bgchceck = MutableLiveData(check)
        binding.backgroundFrameContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(binding.backgroundFrameContainer.id, BackgroundColorImageFragment(this))
            .addToBackStack(null).commit()
    }

    private fun setToolPhoto(bitmap: Bitmap) {
        // Writes to the recorded index, not the current selection, so a selection change while the
        // tool is open still updates the photo the tool started with.
        collageView.photos[toolIndex].bitmap = bitmap
        collageView.invalidate()
    }

    override fun onClick(v: View) {
        // Moves are 10 dp in pixels per click.
        val step = 10 * resources.displayMetrics.density
        // The photo tools work on the selected photo and do nothing when none is selected.
        var photo: CollageView.Photo? = null
        if (collageView.selected >= 0 && collageView.selected < collageView.photos.size) {
            photo = collageView.photos[collageView.selected]
        }
        val ratioValue = ratioButtons()[v.id]
        // Ratio buttons return early and skip the final invalidate; applyRatio changes layout
        // params, which lays the view out again.
        if (ratioValue != null) {
            applyRatio(ratioValue)
            return
        }
        when (v.id) {
            R.id.back -> onBackPressed()
            R.id.save -> saveClicked()
            R.id.buttonCollageLayout -> showPanel(binding.recyclerViewCollage)
            R.id.buttonRatio -> {
                // Remembered so ratio_cancel can go back to the ratio from before the bar opened.
                ratioBefore = ratio
                showPanel(binding.collageRatioHorizontalScrollView)
                binding.ratioHeader.visibility = View.VISIBLE
            }
            R.id.ratio_done -> binding.ratioHeader.visibility = View.GONE
            R.id.ratio_cancel -> {
                applyRatio(ratioBefore)
                binding.ratioHeader.visibility = View.GONE
            }
            R.id.buttonSpace -> showPanel(binding.seekbarSpaceContainer)
            R.id.buttonBlur -> showPanel(binding.seekbarBlurContainer)
            R.id.buttonBackground -> openBackground("bg")
            R.id.frame_btn -> openBackground("frame")
            R.id.button_collage_context_move_up -> if (photo != null) photo.dy -= step
            R.id.button_collage_context_move_down -> if (photo != null) photo.dy += step
            R.id.button_collage_context_move_left -> if (photo != null) photo.dx -= step
            R.id.button_collage_context_move_right -> if (photo != null) photo.dx += step
            // Zooming multiplies and divides by the same 1.1, so one step in and one out return to
            // the starting scale.
            R.id.button_collage_context_zoom_in -> if (photo != null) photo.scale *= 1.1f
            R.id.button_collage_context_zoom_out -> if (photo != null) photo.scale /= 1.1f
            // Rotations add up without being wrapped to 360.
            R.id.button_collage_context_rotate_left -> if (photo != null) photo.rotation -= 90f
            R.id.button_collage_context_rotate_right -> if (photo != null) photo.rotation += 90f
            R.id.button_collage_context_rotate_negative -> if (photo != null) photo.rotation -= 5f
            R.id.button_collage_context_rotate_positive -> if (photo != null) photo.rotation += 5f
            R.id.button_collage_context_flip_horizontal -> if (photo != null) {
                photo.flipHorizontal = !photo.flipHorizontal
            }
            R.id.button_collage_context_flip_vertical -> if (photo != null) {
                photo.flipVertical = !photo.flipVertical
            }
            // Fit also drops zoom and offset, so the photo returns to its default placement.
            R.id.buttonFit -> if (photo != null) {
                photo.fit = true
                photo.scale = 1f
                photo.dx = 0f
                photo.dy = 0f
            }
            R.id.buttonCenter -> if (photo != null) {
                photo.dx = 0f
                photo.dy = 0f
            }
            R.id.buttonSwap -> if (photo != null) {
                // The warning stays until the view reports a swap through onPhotoSelected or the
                // user dismisses it.
                collageView.swapMode = true
                binding.selectImageSwap.visibility = View.VISIBLE
            }
            R.id.hide_select_image_warning -> {
                collageView.swapMode = false
                binding.selectImageSwap.visibility = View.GONE
            }
            R.id.buttonDelete -> deleteSelected()
            R.id.button_collage_context_filter -> if (photo == null) {
                binding.selectImageFilter.visibility = View.VISIBLE
            } else {
                val filter = FilterFragment()
                filter.setBitmapWithParameter(photo.bitmap)
                filter.setFullBitmapReadyListener(this)
                openTool(filter, binding.collageEffectFragmentContainer)
            }
            R.id.hide_select_image_warning_filter -> binding.selectImageFilter.visibility = View.GONE
            // Unlike the filter, these tools work on the first photo when none is selected,
            // through toolPhoto.
            R.id.adjust_btn, R.id.buttonAdjustment -> openTool(AdjustFragment(this), binding.adjustFragmentContainer)
            R.id.crop_btn -> openTool(CropFragment(this), binding.cropFragmentContainer)
            R.id.border_btn -> {
                val border = BorderFragment(this)
                border.setBitmapWithParameter(collageView.photos[toolPhoto()].bitmap)
                openTool(border, binding.framelayoutBorder)
            }
            R.id.draw_btn -> openTool(DrawFragment(this), binding.drawFragmentContainer)
            R.id.shape_btn -> openTool(ShapeFragment(this), binding.shapeFragmentContainer)
            // Text and stickers open as dialogs, not through openTool, so onCancel does not touch
            // them; their results come back in onOk and onStickerChoose.
            R.id.buttonText -> {
                val text = WriteTextFragment()
                text.arguments = Bundle()
                text.setFontChoosedListener1(this)
                text.show(supportFragmentManager, "text")
            }
            R.id.sticker_btn -> StickerFragment(this).show(supportFragmentManager, "sticker")
        }
        // Redraws after every branch so nudges to photo fields appear at once.
        collageView.invalidate()
    }

    /**
     * Removes the selected photo, so the collage takes the layouts of one photo fewer. The last
     * photo always stays.
     */
    private fun deleteSelected() {
        val index = collageView.selected
        if (index < 0 || collageView.photos.size <= 1) return
        // Only the bitmaps are carried into setPhotos.
        val bitmaps = collageView.photos.map { it.bitmap }.toMutableList()
        bitmaps.removeAt(index)
        collageView.setPhotos(bitmaps)
        binding.collageContextMenu.visibility = View.GONE
        // The layout thumbnails are rebuilt for the new photo count.
        showCollageLayouts()
    }

    /**
     * index is -1 when nothing is selected, which hides the context menu.
     */
    override fun onPhotoSelected(index: Int, swapped: Boolean) {
        if (swapped) binding.selectImageSwap.visibility = View.GONE
        binding.collageContextMenu.visibility = if (index >= 0) View.VISIBLE else View.GONE
        // Shows the photo's scale on the slider, clamped to its range; a scale of 1.3 shows 65.
        if (index >= 0 && isFreeStyle) binding.seekbarSize.value =
            (collageView.photos[index].scale * 50f).coerceIn(binding.seekbarSize.valueFrom, binding.seekbarSize.valueTo)
    }

    private fun saveClicked() {
        // The selection is cleared and the context menu hidden before the container is drawn.
        collageView.selected = -1
        binding.collageContextMenu.visibility = View.GONE
        // The output has the container's current size, so the chosen ratio sets the image's
        // dimensions.
        val bitmap = Bitmap.createBitmap(binding.LoadStickerview.width, binding.LoadStickerview.height,
            Bitmap.Config.ARGB_8888)
        binding.LoadStickerview.draw(Canvas(bitmap))
        val path = saveToMediaStore(bitmap)
        if (path == null) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show()
            return
        }
        savedPath = path
        // The interstitial shows only when online and the remote value is "1"; otherwise the share
        // screen opens at once through the same onAdClosed that onResume registers as the ad
        // callback.
        if (isNetworkAvailable(this) && SharedPrefrenceAUtils.getString(this, "KEY_SAVE_BUTTON_INTERSITIAL") == "1") {
            InterstitialAdManager.instance!!.showInterstitial(this)
        } else {
            onAdClosed()
        }
    }

    /**
     * Writes the JPEG under Pictures/<app_name>/ (Downloads/<app_name>/ before API 29) and returns
     * its path, or null when it could not be saved.
     */
    private fun saveToMediaStore(bitmap: Bitmap): String? {
        val name = "Collage_" + System.currentTimeMillis() + ".jpg"
        val folder = getString(R.string.app_name)
        // From API 29 the file goes through a MediaStore insert; before that it is written
        // straight into the public Downloads folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder + "/")
            }
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            // The file path is read back from the DATA column, since the share screen takes a path
            // rather than a uri. No matching row gives null.
            contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) return it.getString(0)
            }
            return null
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder)
        // The result of mkdirs is ignored, since it is also false when the folder already exists.
        dir.mkdirs()
        val file = File(dir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The scan adds the directly written file to the media store so galleries can list it.
        MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
        return file.path
    }

    override fun onAdClosed() {
        startActivity(Intent(this, ImageShareScreen::class.java).putExtra("imagePath", savedPath))
    }

    override fun onResume() {
        super.onResume()
        // Loads a fresh interstitial and registers this activity as its callback on each resume.
        InterstitialAdManager.instance!!.loadInterstitial()
        InterstitialAdManager.instance!!.setCallbackListener(this)
    }

    private fun intBanner() {
        // Both the global banner flag and this screen's own remote value must be on.
        if (SharedPrefrenceAUtils.getBoolean(this, "KEY_ALL_BANNER") &&
            SharedPrefrenceAUtils.getString(this, "KEY_FREESTYLE_COLLAGE_EDITOR_BANNER") == "1") {
            // Posted so the banner loads after the container has been laid out.
            binding.flAdaptiveBannerContainer.post {
                BannerAdManager.loadAdmobBannerAd(this, binding.flAdaptiveBannerContainer,
                    SharedPrefrenceAUtils.getString(this, "KEY_BANNER_AD_ID"), binding.bannerlayout)
            }
        } else {
            binding.flAdaptiveBannerContainer.visibility = View.GONE
            binding.bannerlayout.visibility = View.GONE
        }
    }

    // The methods below take the tools' results.

    override fun onBitmapReady(bitmap: Bitmap?) {
        // The filter's result replaces the photo; a null result is ignored and the tool stays
        // open.
        if (bitmap != null) setToolPhoto(bitmap)
    }

    override fun onCancel() {
        // Restores the bitmap recorded by the last openTool, then closes the tool.
        val original = toolOriginal
        if (original != null) setToolPhoto(original)
        onBackPressed()
    }

    override fun ApplyAdjustment(bmp: Bitmap) {
        // Adjustment and border keep their tool open; only crop, draw and cancel close it here.
        setToolPhoto(bmp)
    }

    override fun ApplyCrop(bmp: Bitmap, cropRect: Rect) {
        setToolPhoto(bmp)
        onBackPressed()
    }

    override fun ApplyColorBorder(bitmap: Bitmap) {
        setToolPhoto(bitmap)
    }

    /** The strokes were drawn at the drawing view's size, so they are scaled onto the photo. */
    override fun OnDraw(bmp: Bitmap) {
        val photo = collageView.photos[toolIndex].bitmap
        // The copy is mutable, since a decoded bitmap is immutable and cannot take a Canvas.
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        // With a null source rect the whole stroke layer is stretched over the photo, so 1080 x
        // 1080 strokes on a 3000 x 2000 photo fill all 3000 x 2000; the filter flag smooths the
        // scaling.
        Canvas(result).drawBitmap(bmp, null, Rect(0, 0, result.width, result.height), Paint(Paint.FILTER_BITMAP_FLAG))
        setToolPhoto(result)
        onBackPressed()
    }

    override fun ApplyBackground(position: Int, from: String) {
        when (from) {
            "background" -> {
                // position is a drawable id, or -1 for none. A pattern clears the blur, while a
                // frame leaves it.
                collageView.pattern = if (position == -1) null else BitmapFactory.decodeResource(resources, position)
                clearBlur()
            }
            "frame" -> {
                collageView.frame = if (position == -1) null else BitmapFactory.decodeResource(resources, position)
            }
            "cancel" -> {
                collageView.pattern = savedPattern
                collageView.backgroundColour = savedColour
                collageView.frame = savedFrame
                // The slider is set first because its listener rebuilds the blur; savedBlur then
                // replaces that with the exact bitmap from before.
                binding.seekbarCollageBlur.value = savedBlurValue
                collageView.blurBackground = savedBlur
            }
        }
    }

    override fun ApplyColorBackground(color: Int) {
        // The pattern is cleared so the picked colour is what shows.
        collageView.pattern = null
        collageView.backgroundColour = color
        clearBlur()
    }

    /** A picked background is drawn over by the blur, so the blur gives way to it. */
    private fun clearBlur() {
        // Setting the slider to 0 also runs its listener, which clears the blur too.
        binding.seekbarCollageBlur.value = 0f
        collageView.blurBackground = null
    }

    override fun onStickerChoose(textData: CustomTextDataItem?, drawingCache: Bitmap?) {
        // Only the rendered bitmap is used; textData is ignored, and a null bitmap adds nothing.
        if (drawingCache != null) {
            binding.LoadStickerview.addSticker(DrawableSticker(BitmapDrawable(resources, drawingCache)))
        }
    }

    /** Adds the message as a sticker in its font, colour and size. */
    override fun onOk(textData: CustomTextDataItem) {
        // A copy, so the item's own paint is not changed.
        val paint = Paint(textData.textPaint)
        val bounds = Rect()
        paint.getTextBounds(textData.message, 0, textData.message.length, bounds)
        // Leaves a 10 px margin on each side; an empty message still gives a 20 x 20 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(1, bounds.width() + 20), maxOf(1, bounds.height() + 20),
            Bitmap.Config.ARGB_8888)
        // bounds.top is negative above the baseline, so with top -40 the baseline lands at y 50
        // and the glyphs start 10 px from the top.
        Canvas(bitmap).drawText(textData.message, 10f - bounds.left, 10f - bounds.top, paint)
        binding.LoadStickerview.addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
    }
}
