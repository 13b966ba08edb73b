/*
 * Lets the user pick one of a fixed set of colour filters for a bitmap supplied by the host, and
 * hands the filtered result back through the FullBitmapReady listener. The host must call
 * setBitmapWithParameter and setFullBitmapReadyListener. onCreateView then builds the progress
 * dialog, every colour-matrix Paint and the horizontal thumbnail list. A thumbnail click runs a
 * FilterAndAdjustmentTask, which restores the working bitmap from the source, applies the paint
 * chosen by setFilter and reports the bitmap when it finishes. The working bitmap filterBitmap is
 * shared between runs and reused until a new source arrives, and a click is ignored while a task
 * is still running.
 */
package com.example.collagemakereditor.Fragments

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.collagemakereditor.Adapters.FilterAdapter
import com.example.collagemakereditor.Utils.LibUtility
import com.example.collagemakereditor.Utils.MyAsyncTask
import com.example.collagemakereditor.databinding.FragmentFilterBinding

class FilterFragment : Fragment() {
    /**
     * The untouched input, never drawn into, so each filter run can restore filterBitmap from it.
     * It must be non-null before any filter task runs, because doInBackground dereferences it with
     * !!.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Must be set before the cancel button is pressed or a task completes, since both paths call
     * it through !!.
     */
    var bitmapReadyListener: FullBitmapReady? = null
    /**
     * Only its size (23) is read here: setFilter treats any position at or past it as position 0,
     * so positions 0 to 22 are the ones that can reach a paint.
     */
    private val filterBitmapTitle = arrayOf("None","Gray","Sepia","Joey","Sancia",  "Blair","Sura", "Tara", "Summer", "Penny", "Cuddy", "Cameron",  "Lemon",
        "Tanya", "Lorelai", "Quinn",  "Izabella", "Amber", "Cersei", "Debra",  "Ellen",  "Gabrielle", "Arya")

    /**
     * Each of these paints gets one ColorMatrixColorFilter in initPaints. They stay null until
     * onCreateView runs, and setFilter passes them to drawBitmap as they are.
     */
    var abcPaint: Paint? = null
    var abc1Paint: Paint? = null
    var abc2Paint: Paint? = null
    var abc3Paint: Paint? = null
    var abc4Paint: Paint? = null
    var bwPaint: Paint? = null
    var coldlifePaint: Paint? = null
    var cyanPaint: Paint? = null
    var darkenPaint: Paint? = null
    var grayPaint: Paint? = null
    var invertPaint: Paint? = null
    var lightenPaint: Paint? = null
    var limePaint: Paint? = null
    var milkPaint: Paint? = null
    var peachyPaint: Paint? = null
    var polaroidPaint: Paint? = null
    var oldtimesPaint: Paint? = null
    var purplePaint: Paint? = null
    var scrimPaint: Paint? = null
    var sepiaPaint: Paint? = null
    var sepiumPaint: Paint? = null
    var yellowPaint: Paint? = null

    /**
     * Created in setupViews and shown and dismissed by the task; failures in show or dismiss are
     * caught and printed.
     */
    var progressDialog: ProgressDialog? = null
    var bitmapWidth = 0
    var bitmapHeight = 0
    /**
     * Mutable working copy that receives the filter. It is kept across runs so later clicks draw
     * into the same buffer, and reset to null when a new source arrives so the next run copies at
     * the new size.
     */
    var filterBitmap: Bitmap? = null
    lateinit var filtersAdapter: FilterAdapter

    /**
     * Last started task; filterAdapterClick checks it to refuse new clicks while it is still
     * running.
     */
    var filterTask: FilterAndAdjustmentTask? = null

    lateinit var binding:FragmentFilterBinding
    /**
     * binding is assigned before setupViews, which reads it, so this order matters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilterBinding.inflate(layoutInflater)
        setupViews()
        return binding.root
    }

    private fun setupViews(){
        binding.apply {

            // The dialog must exist before any click, because the task's onPreExecute calls show
            // through !!.
            progressDialog = ProgressDialog(requireActivity()).apply {
                setMessage("Please Wait...")
            }

            // Paints are built before the adapter is attached, so no click can reach setFilter
            // while they are still null.
            initPaints()
            recyclerViewFilter.apply {
                hasFixedSize()
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                // The adapter gets the thumbnail resources and a reference to filterAdapterClick,
                // which takes the list position.
                filtersAdapter = FilterAdapter(
                    LibUtility.filterResThumb,
                    ::filterAdapterClick
                )
                adapter = filtersAdapter
            }



            // Apply sends nothing new: each finished task already delivered its bitmap to the
            // listener, so this only navigates back.
            buttonApplyFilter.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // Cancel is left to the listener's onCancel; filterBitmap is not changed here.
            buttonCancelFilter.setOnClickListener {
                bitmapReadyListener!!.onCancel()
            }
        }
    }
    /**
     * Starts filtering for a list position. Clicks that arrive while the previous task is RUNNING
     * are dropped, not queued, so rapid taps apply only the first one. Otherwise a new task object
     * is created for every click.
     */
    internal fun filterAdapterClick(position: Int) {

        if(filterTask!=null){
            if(filterTask?.status == MyAsyncTask.Status.RUNNING){
                return
            }
        }
        filterTask = FilterAndAdjustmentTask(position)
        try {
            // Any exception thrown while starting the task is swallowed, and the click is
            // otherwise ignored.
            filterTask?.execute()
        }catch (e:Exception){}
    }

    /**
     * A null argument is ignored and keeps the previous source. A new source drops filterBitmap,
     * so the next task makes a fresh copy with the new dimensions instead of drawing into a buffer
     * sized for the old one.
     */
    fun setBitmapWithParameter(btm: Bitmap?) {
        if (btm != null) {
            sourceBitmap = btm
            bitmapWidth = sourceBitmap?.width ?: 0
            bitmapHeight = sourceBitmap?.height ?: 0
            filterBitmap = null
        }
    }

    /**
     * onBitmapReady receives filterBitmap after each completed task while the fragment is added.
     * That is the same object every time until setBitmapWithParameter gets a new non-null source.
     * onCancel is fired by the cancel button.
     */
    interface FullBitmapReady {
        fun onBitmapReady(bitmap: Bitmap?)

        fun onCancel()
    }

    /**
     * An inner class, so it reads and writes the fragment's fields directly; position is passed
     * unchanged to setFilter.
     */
    inner class FilterAndAdjustmentTask(var position: Int) :
        MyAsyncTask<Void?, Void?, Void?>() {
        protected override fun onPreExecute() {
            super.onPreExecute()
            try {
                progressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Skips all work when the fragment is not added, leaving filterBitmap as it was.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            if (isAdded) {
                if (filterBitmap == null) {
                    // On the first run the copy yields a mutable ARGB_8888 bitmap, which a Canvas
                    // needs, so the source itself is never modified.
                    filterBitmap = sourceBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                } else {
                    Canvas(filterBitmap!!).drawBitmap(sourceBitmap!!, 0f, 0f, Paint())
                }
                // Draws the source over the working bitmap before filtering, so for opaque pixels
                // the new filter starts from the original colours rather than stacking on the
                // previous result.
                Canvas(filterBitmap!!).drawBitmap(sourceBitmap!!, 0f, 0f, Paint())
                // Checks attachment again because the fragment may have been detached during the
                // copy.
                if (isAdded) {
                    setFilter(position, filterBitmap!!)
                }
            }
            return null
        }

        /**
         * Dismisses the dialog even when the fragment is detached, but notifies the listener only
         * while it is added.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isAdded) {
                bitmapReadyListener!!.onBitmapReady(filterBitmap)
            }
        }
    }

    /**
     * Applies the filter for a list position to btm in place, by drawing btm onto a Canvas over
     * itself through the paint's colour filter. Positions at or past 23 fall back to 0. After the
     * decrement, position 1 becomes case 0 (gray) and position 22 becomes case 21 (peachy). A
     * negative position such as -1 becomes -2 and hits the empty else, leaving btm as restored.
     */
    private fun setFilter(index: Int, btm: Bitmap) {
        var index = index
        if (index >= filterBitmapTitle.size) {
            index = 0
        }
        // position 0 is the unfiltered image, so paints start at position 1
        when (--index) {
            -1 -> Canvas(btm).drawBitmap(btm, 0f, 0f, Paint())
            // Example: position 5 decrements to 4 and uses milkPaint; position 23 first resets to
            // 0, then becomes -1 and draws with a plain Paint.
            0 -> Canvas(btm).drawBitmap(btm, 0f, 0f, grayPaint)
            1 -> Canvas(btm).drawBitmap(btm, 0f, 0f, sepiaPaint)
            2 -> Canvas(btm).drawBitmap(btm, 0f, 0f, purplePaint)
            3 -> Canvas(btm).drawBitmap(btm, 0f, 0f, yellowPaint)
            4 -> Canvas(btm).drawBitmap(btm, 0f, 0f, milkPaint)
            5 -> Canvas(btm).drawBitmap(btm, 0f, 0f, coldlifePaint)
            6 -> Canvas(btm).drawBitmap(btm, 0f, 0f, bwPaint)
            7 -> Canvas(btm).drawBitmap(btm, 0f, 0f, limePaint)
            8 -> Canvas(btm).drawBitmap(btm, 0f, 0f, sepiumPaint)
            9 -> Canvas(btm).drawBitmap(btm, 0f, 0f, oldtimesPaint)
            10 -> Canvas(btm).drawBitmap(btm, 0f, 0f, cyanPaint)
            11 -> Canvas(btm).drawBitmap(btm, 0f, 0f, polaroidPaint)
            12 -> Canvas(btm).drawBitmap(btm, 0f, 0f, invertPaint)
            13 -> Canvas(btm).drawBitmap(btm, 0f, 0f, abc1Paint)
            14 -> Canvas(btm).drawBitmap(btm, 0f, 0f, abc4Paint)
            15 -> Canvas(btm).drawBitmap(btm, 0f, 0f, lightenPaint)
            16 -> Canvas(btm).drawBitmap(btm, 0f, 0f, abc3Paint)
            17 -> Canvas(btm).drawBitmap(btm, 0f, 0f, scrimPaint)
            18 -> Canvas(btm).drawBitmap(btm, 0f, 0f, abc2Paint)
            19 -> Canvas(btm).drawBitmap(btm, 0f, 0f, darkenPaint)
            20 -> Canvas(btm).drawBitmap(btm, 0f, 0f, abcPaint)
            21 -> Canvas(btm).drawBitmap(btm, 0f, 0f, peachyPaint)
            else -> {}
        }
    }

    /**
     * Another way to set bitmapReadyListener. Passing null clears it, after which a finished task
     * or a cancel click fails on !!.
     */
    fun setFullBitmapReadyListener(listener: FullBitmapReady?) {
        bitmapReadyListener = listener
    }

    /**
     * Builds every filter paint. Each ColorMatrix is 4x5 and row-major: the rows give R', G', B'
     * and A' as a weighted sum of R, G, B and A, plus the fifth value as an offset in 0–255 units.
     * Results are clamped to 0–255. It must run before any task reaches setFilter.
     */
    private fun initPaints() {
        // Sepia: pure white (255,255,255) gives R' = 1.351·255 ≈ 345 → 255, G' = 1.203·255 ≈ 307 →
        // 255 and B' = 0.937·255 ≈ 239.
        sepiaPaint = Paint()
        val sepiaMatrix = ColorMatrix()
        sepiaMatrix.set(
            floatArrayOf(
                0.393f, 0.769f, 0.189f, 0f, 0f, 0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f
            )
        )
        sepiaPaint!!.colorFilter = ColorMatrixColorFilter(sepiaMatrix)
        grayPaint = Paint()
        val graymatrix = ColorMatrix()
        // Saturation 0 turns every colour into its gray luminance and keeps alpha.
        graymatrix.setSaturation(0f)
        grayPaint!!.colorFilter = ColorMatrixColorFilter(graymatrix)
        // Each colour channel becomes 255 minus itself, with alpha untouched; for example R = 30
        // gives 225.
        invertPaint = Paint()
        val colorMatrix3 = ColorMatrix()
        colorMatrix3.set(
            ColorMatrix(
                floatArrayOf(
                    -1.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f,
                    -1.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        invertPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix3)
        // Each channel becomes 2x − 130, so 100 becomes 70 and 200 becomes 270, clamped to 255.
        polaroidPaint = Paint()
        val colorMatrix4 = ColorMatrix()
        colorMatrix4.set(
            ColorMatrix(
                floatArrayOf(
                    2.0f, 0.0f, 0.0f, 0.0f, -130.0f, 0.0f, 2.0f, 0.0f, 0.0f,
                    -130.0f, 0.0f, 0.0f, 2.0f, 0.0f, -130.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        polaroidPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix4)
        // Each channel becomes 5x − 254: 50 clamps to 0, 60 gives 46, and anything from 102 up
        // saturates to 255.
        scrimPaint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.set(
            ColorMatrix(
                floatArrayOf(
                    5.0f, 0.0f, 0.0f, 0.0f, -254.0f, 0.0f, 5.0f, 0.0f, 0.0f,
                    -254.0f, 0.0f, 0.0f, 5.0f, 0.0f, -254.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        scrimPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix)
        // Swaps the red and blue channels: R' = B, G' = G, B' = R.
        abcPaint = Paint()
        val colorMatrix5 = ColorMatrix()
        colorMatrix5.set(
            ColorMatrix(
                floatArrayOf(
                    0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                    1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        abcPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix5)
        abc1Paint = Paint()
        val colorMatrix6 = ColorMatrix()
        colorMatrix6.set(
            ColorMatrix(
                floatArrayOf(
                    -0.36f, 1.691f, -0.32f, 0.0f, 0.0f, 0.325f, 0.398f, 0.275f,
                    0.0f, 0.0f, 0.79f, 0.796f, -0.76f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        abc1Paint!!.colorFilter = ColorMatrixColorFilter(colorMatrix6)
        abc2Paint = Paint()
        val colorMatrix7 = ColorMatrix()
        colorMatrix7.set(
            ColorMatrix(
                floatArrayOf(
                    -0.41f, 0.539f, -0.873f,
                    0.0f, 0.0f, 0.452f, 0.666f, -0.11f, 0.0f, 0.0f, -0.3f, 1.71f, -0.4f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        abc2Paint!!.colorFilter = ColorMatrixColorFilter(colorMatrix7)
        // Each row's weights sum to about 1.01 and the row adds 50.8, so a mid gray of 100 becomes
        // roughly (152, 152, 152).
        abc3Paint = Paint()
        val colorMatrix8 = ColorMatrix()
        colorMatrix8.set(
            ColorMatrix(
                floatArrayOf(
                    3.074f, -1.82f, -0.24f,
                    0.0f, 50.8f, -0.92f, 2.171f, -0.24f, 0.0f, 50.8f, -0.92f, -1.82f, 3.754f, 0.0f,
                    50.8f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        abc3Paint!!.colorFilter = ColorMatrixColorFilter(colorMatrix8)
        // The row sums are 0.64, 0.55 and 0.39, so white becomes about (163, 140, 99).
        abc4Paint = Paint()
        val colorMatrix9 = ColorMatrix()
        colorMatrix9.set(
            ColorMatrix(
                floatArrayOf(
                    0.14f, 0.45f,
                    0.05f, 0.0f, 0.0f, 0.12f, 0.39f, 0.04f, 0.0f, 0.0f, 0.08f, 0.28f, 0.03f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        abc4Paint!!.colorFilter = ColorMatrixColorFilter(colorMatrix9)
        purplePaint = Paint()
        val colorMatrix10 = ColorMatrix()
        colorMatrix10.set(
            ColorMatrix(
                floatArrayOf(
                    1.0f, -0.2f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f, -0.1f, 0.0f, 0.0f, 1.2f, 1.0f, 0.1f, 0.0f, 0.0f, 0.0f,
                    1.7f, 1.0f, 0.0f
                )
            )
        )
        purplePaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix10)
        // The blue row subtracts three times red: R = 100 and B = 200 give B' = −100, clamped to
        // 0.
        yellowPaint = Paint()
        val colorMatrix11 = ColorMatrix()
        colorMatrix11.set(
            ColorMatrix(
                floatArrayOf(
                    1.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, -0.2f, 1.0f, 0.3f, 0.1f, 0.0f, -3.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f
                )
            )
        )
        yellowPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix11)
        cyanPaint = Paint()
        val colorMatrix12 = ColorMatrix()
        colorMatrix12.set(
            ColorMatrix(
                floatArrayOf(
                    1.0f, 0.0f, 0.0f,
                    1.9f, -2.2f, 0.0f, 1.0f, 0.0f, 0.0f, 0.3f, 3.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.2f
                )
            )
        )
        cyanPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix12)
        // Copies the green channel into R, G and B; for example (200, 80, 10) becomes (80, 80,
        // 80).
        bwPaint = Paint()
        val colorMatrix13 = ColorMatrix()
        colorMatrix13.set(
            ColorMatrix(
                floatArrayOf(
                    0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        bwPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix13)
        oldtimesPaint = Paint()
        val colorMatrix14 = ColorMatrix()
        colorMatrix14.set(
            ColorMatrix(
                floatArrayOf(
                    1.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, -0.4f, 1.3f, -0.4f, 0.2f, -0.1f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f
                )
            )
        )
        oldtimesPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix14)
        coldlifePaint = Paint()
        val colorMatrix15 = ColorMatrix()
        colorMatrix15.set(
            ColorMatrix(
                floatArrayOf(
                    1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    1.0f, 0.0f, 0.0f, 0.0f, -0.2f, 0.2f, 0.1f, 0.4f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        coldlifePaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix15)
        sepiumPaint = Paint()
        val colorMatrix16 = ColorMatrix()
        colorMatrix16.set(
            ColorMatrix(
                floatArrayOf(
                    1.3f, -0.3f, 1.1f, 0.0f, 0.0f, 0.0f, 1.3f, 0.2f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.8f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        sepiumPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix16)
        // Red and green both take the green value, and blue gains 0.6 of green; for example (200,
        // 100, 50) becomes (100, 100, 110).
        milkPaint = Paint()
        val colorMatrix17 = ColorMatrix()
        colorMatrix17.set(
            ColorMatrix(
                floatArrayOf(
                    0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.6f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        milkPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix17)
        limePaint = Paint()
        val colorMatrix18 = ColorMatrix()
        colorMatrix18.set(
            ColorMatrix(
                floatArrayOf(
                    1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        limePaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix18)
        peachyPaint = Paint()
        val colorMatrix19 = ColorMatrix()
        colorMatrix19.set(
            ColorMatrix(
                floatArrayOf(
                    1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        peachyPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix19)
        // Multiplies each colour by 1.5: 100 becomes 150, and anything above 170 clips to 255.
        lightenPaint = Paint()
        val colorMatrix20 = ColorMatrix()
        colorMatrix20.set(
            ColorMatrix(
                floatArrayOf(
                    1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        lightenPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix20)
        // Halves each colour, so 200 becomes 100, while alpha is kept.
        darkenPaint = Paint()
        val colorMatrix21 = ColorMatrix()
        colorMatrix21.set(
            ColorMatrix(
                floatArrayOf(
                    0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        )
        darkenPaint!!.colorFilter = ColorMatrixColorFilter(colorMatrix21)
    }
}
