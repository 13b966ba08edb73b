/*
 * Shows a bottom sheet that lets the user pick camera or gallery, and routes each pick through an
 * optional interstitial ad before acting on it. A tap records its choice in cameraclick. Then,
 * based on screentype, network state and a stored flag, the tap either shows the ad or calls
 * onAdClosed directly. Because onResume registers the sheet as the ad callback, onAdClosed runs
 * either way and reads cameraclick to open CameraScreen or report a pick to onitemselect. Separate
 * helpers ask for storage and camera permissions and, on denial, offer to open the app's system
 * settings page.
 */
package com.example.collagemakereditor.Fragments

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.collagemakereditor.Activity.CameraScreen
import com.example.collagemakereditor.AdsManager.InterstitialAdManager
import com.example.collagemakereditor.isNetworkAvailable
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.OnItemSelected
import com.example.collagemakereditor.databinding.ImageChooseLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener can stay null, and the constructor arguments are not saved in fragment arguments,
 * so a recreated instance gets the defaults and onAttach closes it.
 */
class ImgeChooserFragment(
    onitemselect: OnItemSelected? = null,
    var screentype:String = ""
) : BottomSheetDialogFragment(), InterstitialAdManager.AdCallback {
    lateinit var binding: ImageChooseLayoutBinding
    var cameraclick = false
    private var activityCode = -1
    /**
     * Has no initializer; the init block below fills it from the constructor parameter of the same
     * name.
     */
    var onitemselect: OnItemSelected?
    private val multiplePermissionId = 14
    /**
     * Android 13 (TIRAMISU) and later use the single READ_MEDIA_IMAGES permission, and older
     * versions use the read and write external storage pair.
     */
    private val multiplePermissionNameList: ArrayList<String>  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayListOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    init {
        this.onitemselect = onitemselect

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageChooseLayoutBinding.inflate(inflater)
        binding.root.setBackgroundColor(Color.TRANSPARENT)
        initview()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registering here, not once at creation, makes this sheet the ad manager's listener again
        // whenever it comes back to the front.
        InterstitialAdManager.instance!!.setCallbackListener(this)
    }

    private fun initview() {
        binding.camera.setOnClickListener {
            // Must be set before any branch runs, because onAdClosed may fire at once and reads it
            // to pick the camera path.
            cameraclick = true
           // Each screen type has its own stored key. Any other value, including the default empty
           // string, matches no branch, so the tap only sets cameraclick.
           if(screentype=="editor"){
                if (isNetworkAvailable()) {
                    // Only a stored value of exactly "1" shows the ad. Anything else, like being
                    // offline, skips the ad and acts on the pick at once.
                    if(SharedPrefrenceAUtils.getString(requireContext(), "KEY_EDITOR_CAMERA_OPEN_INTERSITIAL").equals("1")) {
                        InterstitialAdManager.instance!!
                            .showInterstitial(requireActivity())
                    }
                    else{
                        onAdClosed()
                    }
                }
                else {
                    onAdClosed()

                }
            }
            else if(screentype=="collage"){
                if (isNetworkAvailable()) {
                    if(SharedPrefrenceAUtils.getString(requireContext(), "KEY_COLLAGE_CAMERA_OPEN_INTERSITIAL").equals("1")) {
                        InterstitialAdManager.instance!!
                            .showInterstitial(requireActivity())
                    }
                    else{
                        onAdClosed()
                    }
                }
                else {
                    onAdClosed()

                }
            }
           else if(screentype=="free_style"){
                if (isNetworkAvailable()) {
                    if(SharedPrefrenceAUtils.getString(requireContext(), "KEY_FREESTYLE_CAMERA_OPEN_INTERSITIAL").equals("1")) {
                        InterstitialAdManager.instance!!
                            .showInterstitial(requireActivity())
                    }
                    else{
                        onAdClosed()
                    }
                }
                else {
                    onAdClosed()

                }
            }
        }
        // Same gating as the camera button but with the GALLERY keys, and cameraclick false sends
        // onAdClosed down the gallery path.
        binding.gallery.setOnClickListener {
            cameraclick = false
            if(screentype=="editor"){
                if (isNetworkAvailable()) {
                    if(SharedPrefrenceAUtils.getString(requireContext(), "KEY_EDITOR_GALLERY_OPEN_INTERSITIAL").equals("1")) {
                        InterstitialAdManager.instance!!
                            .showInterstitial(requireActivity())
                    }
                    else{
                        onAdClosed()
                    }
                }
                else {
                    onAdClosed()
                }
            }
            else if(screentype=="collage"){
                if (isNetworkAvailable()) {
                    if(SharedPrefrenceAUtils.getString(requireContext(), "KEY_COLLAGE_GALLERY_OPEN_INTERSITIAL").equals("1")) {
                        InterstitialAdManager.instance!!
                            .showInterstitial(requireActivity())
                    }
                    else{
                        onAdClosed()
                    }
                }
                else {
                    onAdClosed()
                }
            }
            else if(screentype=="free_style"){
                if (isNetworkAvailable()) {
                    if(SharedPrefrenceAUtils.getString(requireContext(), "KEY_FREESTYLE_GALLERY_OPEN_INTERSITIAL").equals("1")) {
                        InterstitialAdManager.instance!!
                            .showInterstitial(requireActivity())
                    }
                    else{
                        onAdClosed()
                    }
                }
                else {
                    onAdClosed()
                }
            }
        }
    }
    private  fun checkAndRequestPermissions(): Boolean {
        // When the fragment is detached, nothing is checked and the method reports true.
        if (isAdded && activity!=null) {
            val writePermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                WRITE_EXTERNAL_STORAGE
            )
            val readPermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                READ_EXTERNAL_STORAGE
            )
            val cameraPermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            )
            val listPermissionsNeeded: MutableList<String> = ArrayList()
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE)
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(READ_EXTERNAL_STORAGE)
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(CAMERA)
            }
            if (listPermissionsNeeded.isNotEmpty()) {
                // Asks for all three permissions under request code 111, not just the missing
                // ones, and returns false so the caller waits for onRequestPermissionsResult. For
                // example, with only CAMERA missing, the dialog still lists write, read and
                // camera.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE,
                        CAMERA
                    ), 111
                )
                return false
            }
        }

        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The system recreates a showing sheet without its listener, for example after a
        // rotation, and the home screen has cleared the chosen feature by then, so it closes.
        if (onitemselect == null) dismiss()
    }

    // Called when the interstitial closes, or directly when no ad is shown
    override fun onAdClosed() {
        // The ad may close after the sheet is gone, and requireActivity would throw then, so a
        // detached sheet ignores the call.
        if(isAdded) {
            if (cameraclick) {
                // Closes the ad manager's dialog if there is one before leaving for the camera
                // screen; when it is null the call does nothing.
                InterstitialAdManager.dialog?.dismiss()
                startActivity(Intent(requireActivity(), CameraScreen::class.java));
                dismiss()
            } else {
                // The gallery pick is reported as index 0. With no listener, the sheet just
                // closes.
                onitemselect?.itemSelected(0)
                dismiss()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of the answered permissions is checked. With the request order
        // above, that is WRITE_EXTERNAL_STORAGE, so a denied camera alone does not bring up the
        // dialog.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                permissions[0]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showMessageOKCancel()
        }
    }
    private fun showMessageOKCancel() {
        // Not cancelable by tapping outside, so the user must choose Goto, which cancels the
        // dialog and opens settings, or Cancel.
        AlertDialog.Builder(requireActivity())
            .setTitle("Permission Required!")
            .setMessage("Storage and Camera Permissions are required to use this Application.\nGo to Settings and allow the permissions")
            .setPositiveButton("Goto") { dialogInterface, i ->
                dialogInterface.cancel()
                goToSettings()
            }
            .setNegativeButton("Cancel") { dialogInterface, i -> dialogInterface.cancel() }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun goToSettings() {

        val myAppSettings = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                "package:" + "com.photoeditor.collagemaker.edit.photocollage"
            )
        )
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
        myAppSettings.data = Uri.parse("package:com.photoeditor.collagemaker.edit.photocollage")
        // Plain assignment replaces all flags, so it must come before the addFlags calls, or they
        // would be lost.
        myAppSettings.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // the recents list once the user leaves it.
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(myAppSettings)
    }

}
