package com.example.collagemakereditor

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * A null active network counts as offline.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectMgr.activeNetworkInfo != null
}

fun Fragment.isNetworkAvailable(): Boolean {
    return isNetworkAvailable(requireContext())
}

/**
 * Builds, but does not show, the full-screen transparent dialog that covers the screen while an
 * interstitial is about to appear. Its R.id.blank_view starts hidden; the caller reveals it.
 */
fun showLoadingLayout(activity: Activity): Dialog {
    val dialog = Dialog(activity)
    dialog.setContentView(R.layout.custom)
    dialog.setCanceledOnTouchOutside(true)
    val window = dialog.window
    window!!.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    )
    window.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
}
