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
import android.widget.Button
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
 * The collage, editor and free-style editor. The picked photos come as media-store ids with their
 * orientations, or as one file path from the camera; save writes the collage to the media store
 * and opens ImageShareScreen.
 */
class CollageScreen : AppCompatActivity(), View.OnClickListener, FragmentInterface,
    FilterFragment.FullBitmapReady, WriteTextFragment.FontChoosedListener,
    CollageView.PhotoSelectedListener, InterstitialAdManager.AdCallback {

    lateinit var binding: CreateCollageActivityBinding
    lateinit var collageView: CollageView
    private lateinit var viewModel: AppViewModal
    private var isFreeStyle = false
    private var isEditor = false

    // The photo a tool works on, and its bitmap before the tool, for cancel.
    private var toolIndex = 0
    private var toolOriginal: Bitmap? = null

    // What the background fragment puts back on cancel.
    private var savedPattern: Bitmap? = null
    private var savedColour = Color.WHITE
    private var savedFrame: Bitmap? = null
    private var savedBlur: Bitmap? = null
    private var savedBlurValue = 0f

    // The ratio before the ratio bar opened; 0 means the whole area.
    private var ratio = 0f
    private var ratioBefore = 0f
    private var savedPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = CreateCollageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AppViewModal::class.java]
        isFreeStyle = intent.getBooleanExtra("is_free_style", false)
        isEditor = intent.getBooleanExtra("is_editor", false)

        collageView = CollageView(this)
        collageView.freeStyle = isFreeStyle
        collageView.selectedListener = this
        binding.LoadStickerview.addView(collageView, 0, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        binding.headerTitle.text = getString(
            when {
                isFreeStyle -> R.string.free_style
                isEditor -> R.string.edit
                else -> R.string.collage
            }
        )
        if (isFreeStyle) binding.buttonCollageLayout.visibility = View.GONE
        binding.collageContextMenu.visibility = View.GONE
        binding.selectImageSwap.visibility = View.GONE
        binding.selectImageFilter.visibility = View.GONE
        setListeners()
        intBanner()
        loadPhotos()
    }

    private fun setListeners() {
        val buttons = listOf(
            binding.back, binding.save, binding.buttonCollageLayout, binding.buttonRatio, binding.buttonSpace,
            binding.buttonBlur, binding.buttonBackground, binding.frameBtn, binding.ratioDone, binding.ratioCancel,
            binding.buttonCollageContextMoveUp, binding.buttonCollageContextMoveDown, binding.buttonCollageContextMoveLeft,
            binding.buttonCollageContextMoveRight, binding.buttonCollageContextZoomIn, binding.buttonCollageContextZoomOut,
            binding.buttonCollageContextRotateLeft, binding.buttonCollageContextRotateRight,
            binding.buttonCollageContextRotateNegative, binding.buttonCollageContextRotatePositive,
            binding.buttonCollageContextFlipHorizontal, binding.buttonCollageContextFlipVertical, binding.buttonFit,
            binding.buttonCenter, binding.buttonSwap, binding.buttonDelete, binding.hideSelectImageWarning,
            binding.hideSelectImageWarningFilter, binding.buttonCollageContextFilter, binding.adjustBtn,
            binding.buttonAdjustment, binding.cropBtn, binding.borderBtn, binding.drawBtn, binding.buttonText,
            binding.stickerBtn, binding.shapeBtn
        )
        buttons.forEach { it.setOnClickListener(this) }
        ratioButtons().keys.forEach { it.setOnClickListener(this) }

        binding.seekbarPadding.addOnChangeListener { _, value, _ ->
            binding.paddingValue.text = value.toInt().toString()
            collageView.space = value * resources.displayMetrics.density
        }
        binding.seekbarRound.addOnChangeListener { _, value, _ ->
            binding.roundValue.text = value.toInt().toString()
            collageView.corner = value * resources.displayMetrics.density
        }
        binding.seekbarSize.addOnChangeListener { _, value, _ ->
            binding.sizeValue.text = value.toInt().toString()
            if (collageView.selected >= 0) {
                // 50 is the photo's own size.
                collageView.photos[collageView.selected].scale = value / 50f
                collageView.invalidate()
            }
        }
        binding.seekbarCollageBlur.addOnChangeListener { _, value, _ ->
            collageView.blurBackground =
                if (value <= 0f || collageView.photos.isEmpty()) null
                else blur(collageView.photos[0].bitmap, value)
        }
        // The ratio header takes its height from the collage area while it shows, so the ratio is
        // fitted to the area again whenever the area's size changes.
        (binding.LoadStickerview.parent as View).addOnLayoutChangeListener { area, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) area.post { applyRatio(ratio) }
        }
    }

    private fun ratioButtons(): Map<Button, Float> = mapOf(
        binding.button11 to 1f, binding.button12 to 1f / 2, binding.button169 to 16f / 9, binding.button21 to 2f,
        binding.button23 to 2f / 3, binding.button32 to 3f / 2, binding.button34 to 3f / 4, binding.button43 to 4f / 3,
        binding.button45 to 4f / 5, binding.button57 to 5f / 7, binding.button916 to 9f / 16
    )

    /** The picked photos, each turned upright and scaled down to fit the screen. */
    private fun loadPhotos() {
        val ids = intent.getLongArrayExtra("photo_id_list")
        val orientations = intent.getIntArrayExtra("photo_orientation_list")
        val path = intent.getStringExtra("selected_image_path")
        val size = resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels) }
        val bitmaps = if (ids != null) {
            ids.indices.mapNotNull { i ->
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids[i])
                decode(size) { contentResolver.openInputStream(uri) }
                    ?.let { rotateBitmap(it, orientations?.getOrNull(i) ?: 0) }
            }
        } else {
            listOfNotNull(path?.let { file -> decode(size) { File(file).inputStream() } })
        }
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

    private fun decode(size: Int, open: () -> InputStream?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A photo gone from the media store, or a missing file, is skipped.
        val first = try { open() } catch (e: FileNotFoundException) { null }
        (first ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return open()?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** The layout thumbnails of the collage in use, for its photo count. */
    private fun showCollageLayouts() {
        // The layouts of the collage picked for this many photos; at 1 x 1 they need no size.
        val layouts = Collage.CreateCollage(collageView.photos.size, 1, 1).collageLayoutList
        val shapeCount = layouts[0].shapeList.size
        val thumbs = IntArray(layouts.size) { resources.getIdentifier("layout_${shapeCount}_$it", "drawable", packageName) }
        binding.recyclerViewCollage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewCollage.adapter = CollagesAdapter(thumbs, object : CollagesAdapter.CurrentCollageIndexChangedListener {
            override fun onIndexChanged(position: Int, value: Int) {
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
            setRadius(radius.coerceIn(0.1f, 25f))
            setInput(inAllocation)
            forEach(outAllocation)
        }
        outAllocation.copyTo(output)
        return output
    }

    private fun showPanel(panel: View) {
        binding.collageViewFlipper.visibility = View.VISIBLE
        binding.collageViewFlipper.displayedChild = binding.collageViewFlipper.indexOfChild(panel)
    }

    /** The width:height ratio as the largest such area that fits the collage's space. */
    private fun applyRatio(value: Float) {
        ratio = value
        val parent = binding.LoadStickerview.parent as View
        val params = binding.LoadStickerview.layoutParams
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

    /** The selected photo, or the first one when none is selected. */
    private fun toolPhoto(): Int = if (collageView.selected >= 0) collageView.selected else 0

    private fun openTool(fragment: Fragment, container: FrameLayout) {
        toolIndex = toolPhoto()
        toolOriginal = collageView.photos[toolIndex].bitmap
        viewModel.resultimg.value = toolOriginal
        container.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(container.id, fragment).addToBackStack(null).commit()
    }

    private fun openBackground(check: String) {
        savedPattern = collageView.pattern
        savedColour = collageView.backgroundColour
        savedFrame = collageView.frame
        savedBlur = collageView.blurBackground
        savedBlurValue = binding.seekbarCollageBlur.value
        // A fresh LiveData: a closed picker still observes the old one on the activity's lifecycle
        // and would fail on a new value, detached as it is.
        viewModel.bgchceck = MutableLiveData(check)
        binding.backgroundFrameContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(binding.backgroundFrameContainer.id, BackgroundColorImageFragment(this))
            .addToBackStack(null).commit()
    }

    private fun setToolPhoto(bitmap: Bitmap) {
        collageView.photos[toolIndex].bitmap = bitmap
        collageView.invalidate()
    }

    override fun onClick(v: View) {
        val step = 10 * resources.displayMetrics.density
        val photo = collageView.photos.getOrNull(collageView.selected)
        ratioButtons()[v]?.let {
            applyRatio(it)
            return
        }
        when (v) {
            binding.back -> onBackPressed()
            binding.save -> saveClicked()
            binding.buttonCollageLayout -> showPanel(binding.recyclerViewCollage)
            binding.buttonRatio -> {
                ratioBefore = ratio
                showPanel(binding.collageRatioHorizontalScrollView)
                binding.ratioHeader.visibility = View.VISIBLE
            }
            binding.ratioDone -> binding.ratioHeader.visibility = View.GONE
            binding.ratioCancel -> {
                applyRatio(ratioBefore)
                binding.ratioHeader.visibility = View.GONE
            }
            binding.buttonSpace -> showPanel(binding.seekbarSpaceContainer)
            binding.buttonBlur -> showPanel(binding.seekbarBlurContainer)
            binding.buttonBackground -> openBackground("bg")
            binding.frameBtn -> openBackground("frame")
            binding.buttonCollageContextMoveUp -> photo?.let { it.dy -= step }
            binding.buttonCollageContextMoveDown -> photo?.let { it.dy += step }
            binding.buttonCollageContextMoveLeft -> photo?.let { it.dx -= step }
            binding.buttonCollageContextMoveRight -> photo?.let { it.dx += step }
            binding.buttonCollageContextZoomIn -> photo?.let { it.scale *= 1.1f }
            binding.buttonCollageContextZoomOut -> photo?.let { it.scale /= 1.1f }
            binding.buttonCollageContextRotateLeft -> photo?.let { it.rotation -= 90f }
            binding.buttonCollageContextRotateRight -> photo?.let { it.rotation += 90f }
            binding.buttonCollageContextRotateNegative -> photo?.let { it.rotation -= 5f }
            binding.buttonCollageContextRotatePositive -> photo?.let { it.rotation += 5f }
            binding.buttonCollageContextFlipHorizontal -> photo?.let { it.flipHorizontal = !it.flipHorizontal }
            binding.buttonCollageContextFlipVertical -> photo?.let { it.flipVertical = !it.flipVertical }
            binding.buttonFit -> photo?.let { it.fit = true; it.scale = 1f; it.dx = 0f; it.dy = 0f }
            binding.buttonCenter -> photo?.let { it.dx = 0f; it.dy = 0f }
            binding.buttonSwap -> if (photo != null) {
                collageView.swapMode = true
                binding.selectImageSwap.visibility = View.VISIBLE
            }
            binding.hideSelectImageWarning -> {
                collageView.swapMode = false
                binding.selectImageSwap.visibility = View.GONE
            }
            binding.buttonDelete -> deleteSelected()
            binding.buttonCollageContextFilter -> if (photo == null) {
                binding.selectImageFilter.visibility = View.VISIBLE
            } else {
                val filter = FilterFragment()
                filter.setBitmapWithParameter(photo.bitmap)
                filter.setFullBitmapReadyListener(this)
                openTool(filter, binding.collageEffectFragmentContainer)
            }
            binding.hideSelectImageWarningFilter -> binding.selectImageFilter.visibility = View.GONE
            binding.adjustBtn, binding.buttonAdjustment -> openTool(AdjustFragment(this), binding.adjustFragmentContainer)
            binding.cropBtn -> openTool(CropFragment(this), binding.cropFragmentContainer)
            binding.borderBtn -> {
                val border = BorderFragment(this)
                border.setBitmapWithParameter(collageView.photos[toolPhoto()].bitmap)
                openTool(border, binding.framelayoutBorder)
            }
            binding.drawBtn -> openTool(DrawFragment(this), binding.drawFragmentContainer)
            binding.shapeBtn -> openTool(ShapeFragment(this), binding.shapeFragmentContainer)
            binding.buttonText -> {
                val text = WriteTextFragment()
                text.arguments = Bundle()
                text.setFontChoosedListener1(this)
                text.show(supportFragmentManager, "text")
            }
            binding.stickerBtn -> StickerFragment(this).show(supportFragmentManager, "sticker")
        }
        collageView.invalidate()
    }

    /** The collage takes the layouts of one photo fewer; the last photo stays. */
    private fun deleteSelected() {
        val index = collageView.selected
        if (index < 0 || collageView.photos.size <= 1) return
        val bitmaps = collageView.photos.map { it.bitmap }.toMutableList()
        bitmaps.removeAt(index)
        collageView.setPhotos(bitmaps)
        binding.collageContextMenu.visibility = View.GONE
        showCollageLayouts()
    }

    override fun onPhotoSelected(index: Int, swapped: Boolean) {
        if (swapped) binding.selectImageSwap.visibility = View.GONE
        binding.collageContextMenu.visibility = if (index >= 0) View.VISIBLE else View.GONE
        if (index >= 0 && isFreeStyle) binding.seekbarSize.value =
            (collageView.photos[index].scale * 50f).coerceIn(binding.seekbarSize.valueFrom, binding.seekbarSize.valueTo)
    }

    private fun saveClicked() {
        collageView.selected = -1
        binding.collageContextMenu.visibility = View.GONE
        val bitmap = Bitmap.createBitmap(binding.LoadStickerview.width, binding.LoadStickerview.height, Bitmap.Config.ARGB_8888)
        binding.LoadStickerview.draw(Canvas(bitmap))
        savedPath = saveToMediaStore(bitmap) ?: run {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show()
            return
        }
        if (isNetworkAvailable(this) && SharedPrefrenceAUtils.getString(this, "KEY_SAVE_BUTTON_INTERSITIAL") == "1") {
            InterstitialAdManager.instance!!.showInterstitial(this)
        } else {
            onAdClosed()
        }
    }

    /** Writes the JPEG under Pictures/<app_name>/ (Downloads/<app_name>/ before API 29); the path. */
    private fun saveToMediaStore(bitmap: Bitmap): String? {
        val name = "Collage_" + System.currentTimeMillis() + ".jpg"
        val folder = getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder + "/")
            }
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) return it.getString(0)
            }
            return null
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder)
        dir.mkdirs()
        val file = File(dir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
        return file.path
    }

    override fun onAdClosed() {
        startActivity(Intent(this, ImageShareScreen::class.java).putExtra("imagePath", savedPath))
    }

    override fun onResume() {
        super.onResume()
        InterstitialAdManager.instance!!.loadInterstitial()
        InterstitialAdManager.instance!!.setCallbackListener(this)
    }

    private fun intBanner() {
        if (SharedPrefrenceAUtils.getBoolean(this, "KEY_ALL_BANNER") &&
            SharedPrefrenceAUtils.getString(this, "KEY_FREESTYLE_COLLAGE_EDITOR_BANNER") == "1") {
            binding.flAdaptiveBannerContainer.post {
                BannerAdManager.loadAdmobBannerAd(this, binding.flAdaptiveBannerContainer,
                    SharedPrefrenceAUtils.getString(this, "KEY_BANNER_AD_ID"), binding.bannerlayout)
            }
        } else {
            binding.flAdaptiveBannerContainer.visibility = View.GONE
            binding.bannerlayout.visibility = View.GONE
        }
    }

    // The tools' results.

    override fun onBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null) setToolPhoto(bitmap)
    }

    override fun onCancel() {
        toolOriginal?.let { setToolPhoto(it) }
        onBackPressed()
    }

    override fun ApplyAdjustment(bmp: Bitmap) {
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
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(bmp, null, Rect(0, 0, result.width, result.height), Paint(Paint.FILTER_BITMAP_FLAG))
        setToolPhoto(result)
        onBackPressed()
    }

    override fun ApplyBackground(position: Int, from: String) {
        when (from) {
            "background" -> {
                collageView.pattern = if (position == -1) null else BitmapFactory.decodeResource(resources, position)
                clearBlur()
            }
            "frame" -> collageView.frame = if (position == -1) null else BitmapFactory.decodeResource(resources, position)
            "cancel" -> {
                collageView.pattern = savedPattern
                collageView.backgroundColour = savedColour
                collageView.frame = savedFrame
                binding.seekbarCollageBlur.value = savedBlurValue
                collageView.blurBackground = savedBlur
            }
        }
    }

    override fun ApplyColorBackground(color: Int) {
        collageView.pattern = null
        collageView.backgroundColour = color
        clearBlur()
    }

    /** A picked background is drawn over by the blur, so the blur gives way to it. */
    private fun clearBlur() {
        binding.seekbarCollageBlur.value = 0f
        collageView.blurBackground = null
    }

    override fun onStickerChoose(textData: CustomTextDataItem?, drawingCache: Bitmap?) {
        if (drawingCache != null) {
            binding.LoadStickerview.addSticker(DrawableSticker(BitmapDrawable(resources, drawingCache)))
        }
    }

    /** The message in its font, colour and size, as a sticker. */
    override fun onOk(textData: CustomTextDataItem) {
        val paint = Paint(textData.textPaint)
        val bounds = Rect()
        paint.getTextBounds(textData.message, 0, textData.message.length, bounds)
        val bitmap = Bitmap.createBitmap(maxOf(1, bounds.width() + 20), maxOf(1, bounds.height() + 20), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(textData.message, 10f - bounds.left, 10f - bounds.top, paint)
        binding.LoadStickerview.addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
    }
}
