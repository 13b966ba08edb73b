/*
 * Shows the bottom tool panel for picking a collage background or frame and sends each pick to the
 * FragmentInterface passed in. initViews binds the views and builds the adapter list.
 * InitViewModal then observes the activity-scoped AppViewModal's bgchceck string, and ChangeList
 * uses that string to fill the pattern strip with either background patterns or frames. Picking
 * the color entry of the background list opens a second strip of colors taken from
 * patternAdapterList. Color picks go out through ApplyColorBackground, while patterns, frames and
 * clears go out through ApplyBackground, where -1 stands for none.
 */
package com.example.collagemakereditor.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.collagemakereditor.Adapters.ChooseColorAdapter
import com.example.collagemakereditor.Adapters.CollagesAdapter
import com.example.collagemakereditor.Adapters.CollagesAdapter.CurrentCollageIndexChangedListener
import com.example.collagemakereditor.Adapters.MyRecylceAdapterBase
import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.FragmentInterface
import com.example.collagemakereditor.Utils.Utils
import com.example.collagemakereditor.ViewModal.AppViewModal

/**
 * Every call on the listener uses ?., so a panel without a listener still shows its lists but
 * reports nothing.
 */
class BackgroundColorImageFragment(private val backgoundClick: FragmentInterface? = null) : Fragment(), View.OnClickListener {
    /**
     * Both colors are read from resources in initViews and handed to every adapter built here as
     * its default and selected colors.
     */
    private var colorDefault = 0
    private var colorSelected = 0
    var viewModel: AppViewModal? = null
    private lateinit var recyclerViewColor: RecyclerView
    private lateinit var recyclerViewPattern: RecyclerView
    private lateinit var colorContainer: LinearLayout
    private lateinit var cancel: ImageView
    private lateinit var ok: ImageView
    private lateinit var hide_color_container: ImageView
    private lateinit var header_title: TextView
    /**
     * Indexed by background-list position minus one; createAdapterList stores just one entry, so
     * only position 1 of the background list reads from it.
     */
    private val patternAdapterList = ArrayList<MyRecylceAdapterBase<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tool the system recreates, for example after a rotation, has no listener, and the
        // editor has reloaded its photos and hidden the tool's container by then, so it closes.
        if (backgoundClick == null) parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_background_color_image, container, false)
        initViews(view)
        InitViewModal()
        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                // Cancel reports -1 tagged "cancel" before closing, whereas ok closes with no
                // call, since each pick was already sent when it was tapped.
                backgoundClick?.ApplyBackground(-1, "cancel")
                this.requireActivity().onBackPressed()
            }
            R.id.ok -> this.requireActivity().onBackPressed()
            R.id.hide_color_container -> {
                // Hides only the color strip; the pattern strip and header stay on screen.
                colorContainer.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    private fun InitViewModal() {
        // Scoped to the activity, so every fragment of that activity asking for AppViewModal gets
        // this same instance and its bgchceck value.
        viewModel = ViewModelProvider(this.requireActivity()).get(AppViewModal::class.java)
        // Registered against the view's lifecycle, so a closed picker stops observing. LiveData
        // delivers any current value once the view starts, and reads the views and adapter list.
        viewModel!!.bgchceck.observe(viewLifecycleOwner) { bgchceck ->
            ChangeList(
                bgchceck
            )
        }
    }

    private fun ChangeList(str: String) {
        // Each list switch starts with the color strip hidden, so it cannot stay open over the
        // frame list.
        colorContainer.visibility = View.GONE
        // Only "bg", in any letter case, selects backgrounds; every other string, including an
        // empty one, shows frames.
        if (str.equals("bg", ignoreCase = true)) {
            header_title.text = resources.getString(R.string.background)
            recyclerViewPattern.adapter = CollagesAdapter(Utils.patternResIdList, object : CurrentCollageIndexChangedListener {
                override fun onIndexChanged(position: Int, value: Int) {
                    // Position 0 clears the background, position 1 opens the color picker
                    if (position != 0) {
                        if (position != 1) {
                            backgoundClick?.ApplyBackground(value, "background")
                        } else {
                                // Example: position 1 gives i = 0, the single ChooseColorAdapter
                                // that createAdapterList stored.
                                val i = position - 1
                                // Identity check: the strip starts with the separate adapter set
                                // in initViews, so the first opening swaps in the list's adapter,
                                // and later openings keep it and only call setSelectedPositinVoid
                                // and refresh it.
                                if (patternAdapterList[i] !== recyclerViewColor.adapter) {
                                    recyclerViewColor.adapter = patternAdapterList[i]
                                    patternAdapterList[i].setSelectedPositinVoid()
                                } else {
                                    patternAdapterList[i].setSelectedPositinVoid()
                                    patternAdapterList[i].notifyDataSetChanged()
                                }
                                colorContainer.visibility = View.VISIBLE
                            }
                    } else {
                        backgoundClick?.ApplyBackground(-1, "background")
                    }
                }
            }, colorDefault, colorSelected, false, false)
        } else {
            header_title.text = resources.getString(R.string.frame)
            recyclerViewPattern.adapter = CollagesAdapter(Utils.frameResIdList, object : CurrentCollageIndexChangedListener {
                override fun onIndexChanged(position: Int, value: Int) {
                    // Frames have no color entry: position 0 sends -1, and every other position
                    // sends the adapter's value for that item.
                    if (position == 0) {
                        backgoundClick?.ApplyBackground(-1, "frame")
                    } else {
                        backgoundClick?.ApplyBackground(value, "frame")
                    }
                }
            }, colorDefault, colorSelected, false, false)
        }
    }

    private fun initViews(view: View) {
        recyclerViewColor = view.findViewById(R.id.recyclerViewColor)
        recyclerViewPattern = view.findViewById(R.id.recyclerViewPattern)
        colorContainer = view.findViewById(R.id.color_container)
        cancel = view.findViewById(R.id.cancel)
        ok = view.findViewById(R.id.ok)
        hide_color_container = view.findViewById(R.id.hide_color_container)
        header_title = view.findViewById(R.id.header_title)
        cancel.setOnClickListener(this)
        ok.setOnClickListener(this)
        hide_color_container.setOnClickListener(this)
        // Passing a null theme resolves the plain resource color without theme attributes.
        colorDefault = resources.getColor(R.color.text_white,null)
        colorSelected = resources.getColor(R.color.new_purple,null)
        // Must run before the LiveData delivery that InitViewModal sets up, which can index this
        // list.
        createAdapterList(colorDefault, colorSelected)
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerViewPattern.layoutManager = layoutManager
        recyclerViewPattern.itemAnimator = DefaultItemAnimator()
        val layoutManager2 = LinearLayoutManager(requireActivity())
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        recyclerViewColor.layoutManager = layoutManager2
        // This first color adapter is replaced the first time the color entry is picked; both
        // adapters forward the tapped value to ApplyColorBackground.
        recyclerViewColor.adapter = ChooseColorAdapter(object : CurrentCollageIndexChangedListener {
            override fun onIndexChanged(position: Int, value: Int) {
                backgoundClick?.ApplyColorBackground(value)
            }
        }, colorDefault, colorSelected)
        recyclerViewColor.itemAnimator = DefaultItemAnimator()
    }

    private fun createAdapterList(defaultColor: Int, selectedColor: Int) {
        // Clearing first keeps the list at exactly one entry even when initViews runs again for a
        // new view.
        patternAdapterList.clear()
        patternAdapterList.add(ChooseColorAdapter(object : CurrentCollageIndexChangedListener {
            override fun onIndexChanged(position: Int, value: Int) {
                backgoundClick?.ApplyColorBackground(value)
            }
        }, defaultColor, selectedColor))
    }
}
