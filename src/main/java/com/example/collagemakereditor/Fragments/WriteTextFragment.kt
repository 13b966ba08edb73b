/*
 * A bottom sheet lets the user type a caption, choose one of a fixed list of asset fonts and a
 * text colour, and returns the edited CustomTextDataItem through FontChoosedListener. onCreateView
 * inflates the layout and Init_SetupViews wires every view, mirroring typed text live into the
 * preview TextView. Font taps from WriteTextFontAdapter arrive in OnItemClick and update both the
 * preview and textData, while the colour picker writes into textData's paint. Confirming copies
 * the typed text into textData, hides the keyboard, calls the listener and dismisses. The listener
 * comes from setFontChoosedListener1, called before attach, or else from the host context, which
 * must then implement the interface.
 */
package com.example.collagemakereditor.Fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.collagemakereditor.Adapters.WriteTextFontAdapter
import com.example.collagemakereditor.CustomView.CustomTextDataItem
import com.example.collagemakereditor.CustomView.FontUtil
import com.example.collagemakereditor.R
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment is both the click listener for its buttons and the adapter's item callback, so all
 * user input lands in onClick or OnItemClick.
 */
class WriteTextFragment:BottomSheetDialogFragment(), View.OnClickListener,
    WriteTextFontAdapter.ItemClickListner {
    companion object {
        private const val TAG = "WriteTextFragment"
    }
    /**
     * Preview of the caption; it shows the placeholder "Preview Text" whenever the edit box is
     * empty.
     */
    lateinit var textView:TextView
    private var customGridAdapter: WriteTextFontAdapter? = null
    private var editText:EditText? = null
    private var gridView:RecyclerView?= null
    lateinit var cancel:ImageView
    private var button_text_color:ImageView? = null
    private var button_font_ok:ImageView? = null

    /**
     * Asset-relative font paths, handed to the adapter in this order, so an adapter position
     * indexes straight into this array.
     */
    private var fontPathList:Array<String>? = null
    lateinit var fontChoosedListener: FontChoosedListener
    /**
     * The item being edited; the same instance is handed to the listener on confirm.
     */
    private var textData: CustomTextDataItem? = null


    /**
     * Called once, with the edited item, when the user confirms non-empty text.
     */
    interface FontChoosedListener {
        fun onOk(textData: CustomTextDataItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet the system recreates, for example after a rotation, has no listener, so it
        // reports to the screen it is shown on.
        if (!::fontChoosedListener.isInitialized) fontChoosedListener = context as FontChoosedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_write_text, container, false)
        Init_SetupViews(view)
        return view
    }
    /**
     * The TextWatcher is attached before the stored message is restored, so restoring it also
     * drives the preview.
     */
    private fun Init_SetupViews(v:View)
    {
        if (arguments != null) {
            // The item is sized from the stickerSize dimension and is built only when arguments
            // are present; every later step dereferences it with !!.
            textData = CustomTextDataItem(requireActivity().resources.getDimension(R.dimen.stickerSize))
        }
        //available fonts
        fontPathList = arrayOf(
            "fonts/perfograma.otf", "fonts/brockscript.ttf",
            "fonts/cafe.otf", "fonts/coventry.ttf",
            "fonts/creattion.otf", "fonts/janda.ttf",
            "fonts/littlelord.ttf", "fonts/mexcellent.otf",
            "fonts/precious.ttf", "fonts/quikhand.ttf",
            "fonts/rhumba.ttf"
        );
        textView = v.findViewById<TextView>(R.id.textview_font)
        cancel = v.findViewById(R.id.cancel)
        cancel.setOnClickListener(this)
        // OR keeps the existing paint flags and adds subpixel positioning.
        textView.paintFlags = textView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
        textView.setOnClickListener(this)
        editText = v.findViewById(R.id.edittext_font)
        // Adds the no-suggestions flag and filter variation to the current input type instead of
        // replacing it.
        editText!!.inputType = editText!!.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_FILTER
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // compareTo with "" is zero only for the empty string, so any typed text is copied
                // to the preview; deleting the last character brings back "Preview Text".
                if (s.toString().compareTo("", ignoreCase = true) != 0) textView.text =
                    s.toString() else textView.text = "Preview Text"
                // Keeps the cursor at the end after every change.
                editText!!.setSelection(editText!!.text.length)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        editText!!.isFocusableInTouchMode = true
        // The placeholder is never copied into the edit box, which stays empty.
        if (textData!!.message != "Preview Text") {
            editText!!.setText(textData!!.message, TextView.BufferType.EDITABLE)
        }
        Log.e(TAG, textData!!.message!!)
        textView.setTextColor(Color.BLACK)
        textView.text = textData!!.message
        // FontUtil.get can return null, in which case the default typeface stays.
        if (null != textData!!.fontPath) {
            val tf = FontUtil.get(activity, textData!!.fontPath)
            if (tf != null) textView.typeface = tf
        }

        gridView = v.findViewById(R.id.gridview_font)
        // Fonts are shown as a horizontal strip.
        gridView!!.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        customGridAdapter = WriteTextFontAdapter(requireActivity(), R.layout.row_grid, fontPathList!!,this);
        gridView!!.adapter = customGridAdapter

        button_text_color = v.findViewById<ImageView>(R.id.button_text_color)
        button_text_color!!.setOnClickListener(this);

        button_font_ok = v.findViewById<ImageView>(R.id.button_font_ok)
        button_font_ok!!.setOnClickListener(this);
        button_font_ok!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.new_purple), PorterDuff.Mode.SRC_IN);


    }
    // Custom font update
    override fun OnItemClick(position: Int) {
        // Position 2, for example, loads "fonts/cafe.otf"; the preview changes at once and
        // setTextFont records the path so it reaches onOk.
        val tf = FontUtil.get(activity, fontPathList!![position])
        if (tf != null) textView.typeface = tf
        textData!!.setTextFont(fontPathList!![position], activity)

    }

    /**
     * Set this before the sheet is shown so onAttach keeps it rather than casting the host.
     */
    fun setFontChoosedListener1(l: FontChoosedListener) {
        fontChoosedListener = l
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the preview hands editing back to the edit box and opens the keyboard.
            R.id.textview_font -> {
                editText!!.requestFocusFromTouch()
                val lManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                lManager.showSoftInput(editText, 0)
                val text = textView.text.toString()
                // Text equal to "Preview Text", ignoring case, counts as the placeholder and
                // clears the box instead of being copied.
                if (text.compareTo("Preview Text", ignoreCase = true) != 0) {
                    editText!!.setText(text)
                    editText!!.setSelection(editText!!.text.length)
                } else {
                    editText!!.setText("")
                }
                // After 200 ms on the main looper, a synthetic down/up tap at (0,0) is sent to the
                // edit box and the cursor is moved to the end; this runs only after the current
                // click has been handled.
                Handler(Looper.getMainLooper()).postDelayed({
                    editText!!.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN,
                            0f,
                            0f,
                            0
                        )
                    )
                    editText!!.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_UP,
                            0f,
                            0f,
                            0
                        )
                    )
                    editText!!.setSelection(editText!!.text.length)
                }, 200)
            }
            R.id.cancel -> {
                dismiss()
            }
            // The selection listener does nothing, so moving the wheel has no effect until "ok",
            // which colours textData's paint, the preview, the edit text and its hint.
            R.id.button_text_color -> {
                try {
                    ColorPickerDialogBuilder
                        .with(requireActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener { selectedColor ->
                        }
                        .setPositiveButton(
                            "ok"
                        ) { dialog, selectedColor, allColors ->
                            textData!!.textPaint.color = selectedColor
                            textView.setTextColor(selectedColor)
                            editText!!.setTextColor(selectedColor)
                            editText!!.setHintTextColor(selectedColor)
                        }
                        .setNegativeButton(
                            "cancel"
                        ) { dialog, which -> }.build().show()
                } catch (e: Exception) {
                    // A failure while building the dialog is only printed, and the sheet stays as
                    // it was.
                    e.printStackTrace()
                }

            }
            R.id.button_font_ok -> {
                // An empty box shows a toast and returns, leaving the sheet open.
                var value = editText!!.text.toString()
                if (value.isEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.canvas_text_enter_text), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (value.isEmpty()) value = "Preview Text"
                // The message is saved before the box is cleared; clearing fires the watcher,
                // which resets the preview just before dismiss.
                textData!!.message = value
                editText!!.setText("")
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText!!.windowToken, 0)
                // fontChoosedListener is lateinit, set by setFontChoosedListener1 or, for a
                // recreated sheet, by onAttach. The listener receives this fragment's textData
                // instance.
                fontChoosedListener.onOk(textData!!)
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        // Each cached typeface in the adapter is set to null, then the array is replaced with an
        // empty one; this needs the adapter, so onCreateView must have run.
        for (i in customGridAdapter!!.typeFaceArray.indices) customGridAdapter!!.typeFaceArray[i] = null
        customGridAdapter!!.typeFaceArray = arrayOf()
        super.onDestroy()
    }
}
