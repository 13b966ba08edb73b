/*
 * Runs the home screen: it shows either a native ad or a fallback image, sends every button to one
 * click handler, and puts each photo feature behind a permission check before an image chooser
 * opens. Collage, editor and freestyle clicks set the shared ActiveFeature string and show the
 * chooser. When the chooser calls itemSelected, that string decides which flags the gallery
 * fragment gets. The my-work button goes through an interstitial, or straight to onAdClosed, and
 * either way ends at the work screen. Permission results replay the last clicked button, so
 * clickedButton must be set before the check runs.
 */
package com.example.collagemakereditor.Activity

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur

import com.example.collagemakereditor.AdsManager.InterstitialAdManager
import com.example.collagemakereditor.AdsManager.NativeAdsManager
import com.example.collagemakereditor.Fragments.GalleryFragment
import com.example.collagemakereditor.Fragments.ImgeChooserFragment
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.HelperClass
import com.example.collagemakereditor.Utils.OnItemSelected
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.example.collagemakereditor.isNetworkAvailable
import com.google.android.material.navigation.NavigationView

import java.io.File
import java.util.Date

import kotlin.system.exitProcess

/**
 * Acts as the click listener for every home button, the chooser's selection callback and the
 * interstitial's close callback, so all three flows end in methods of this activity.
 */
class HomeScreen : AppCompatActivity(), View.OnClickListener, OnItemSelected,
    InterstitialAdManager.AdCallback {
    private lateinit var mainLayout: RelativeLayout
    private lateinit var editor: RelativeLayout
    private lateinit var collage: RelativeLayout
    private lateinit var freestyle: RelativeLayout
    private lateinit var rateUs: RelativeLayout
    private lateinit var shareApp: RelativeLayout
    private lateinit var moreApp: RelativeLayout
    private lateinit var privacyPolicy: RelativeLayout
    private lateinit var drawerMain: ConstraintLayout
    private lateinit var drawer: ImageView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigation: NavigationView
    private lateinit var mywork: RelativeLayout
    /**
     * Each dialog method overwrites this one field, and the button listeners read the field at tap
     * time rather than a local copy.
     */
    private lateinit var alertBuilder: AlertDialog
    /**
     * This frame and mainimage take each other's place: the frame holds a requested native ad, and
     * the image is shown whenever no ad is requested.
     */
    lateinit var frameNativeLayoutCreated: FrameLayout
    lateinit var mainimage: ImageView
    /**
     * Filled from the app name string in setupViews; setImageUri uses it as the folder name, so it
     * is only valid after onCreate has run.
     */
    private lateinit var IMAGE_DIRECTORY_NAME: String
    /**
     * Set by setImageUri to the absolute path of the file the camera is told to write, then passed
     * to the collage screen when the capture returns OK.
     */
    private var imagePath: String? = null
    /**
     * Matched in onActivityResult to recognise a camera capture result.
     */
    private val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100
    private val REQUEST_MIRROR = 3
    private lateinit var galleryFragment: GalleryFragment
    private val PERMISSION_COLLAGE = 11
    private val PERMISSION_EDITOR = 22
    private val PERMISSION_FREESTYLE = 33
    private val PERMISSION_WORK = 43
    private lateinit var viewModel: AppViewModal
    /**
     * Last button that reached the permission-gated branch of onClick; onRequestPermissionsResult
     * clicks it again once every permission is granted.
     */
    private var clickedButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The layout must be set before any findViewById call below, or those lookups return
        // nothing.
        setContentView(R.layout.content_main_screen)
        frameNativeLayoutCreated = findViewById(R.id.frameNativeLayoutCreated)
        mainimage = findViewById(R.id.mainimage)
        // A native ad is requested only when the network is up, the all-native switch is on and
        // the home-screen key equals "1". The other three paths hide the ad frame and show the
        // fallback image instead.
        if (isNetworkAvailable(this)){
            if (SharedPrefrenceAUtils.getBoolean(this, "KEY_ALL_NATIVE")){
                if (SharedPrefrenceAUtils.getString(this, "KEY_HOME_SCREEN_NATIVE") == "1"){
                    NativeAdsManager(this).requestNativeAd(frameNativeLayoutCreated, true)
                }else{
                    frameNativeLayoutCreated.visibility = View.GONE
                    mainimage.visibility = View.VISIBLE
                }
            }else{
                frameNativeLayoutCreated.visibility = View.GONE
                mainimage.visibility = View.VISIBLE
            }

        }else{
            frameNativeLayoutCreated.visibility = View.GONE
            mainimage.visibility = View.VISIBLE
        }
        // Views are bound and listeners attached after the ad choice; initViewModal runs last and
        // gives ActiveFeature its first value.
        findViewbyIds()
        setupViews()
        initViewModal()
    }

    private fun initViewModal() {
        viewModel = ViewModelProvider(this)[AppViewModal::class.java]
        // ActiveFeature is a lateinit companion field, so setting it to the empty string here lets
        // itemSelected's when match no branch instead of throwing if it runs before any feature
        // button is clicked.
        ActiveFeature = ""
    }

    private fun setupViews() {
        IMAGE_DIRECTORY_NAME = resources.getString(R.string.app_name)
    }

    /**
     * Decodes the drawer background and returns null if that fails. Otherwise it runs the
     * intrinsic blur at radius 25, the largest value the intrinsic accepts, and writes the output
     * back into the bitmap made from the original.
     */
    private fun blurImage(): Bitmap? {
        val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.drawer_blur_bg)
        if (originalBitmap == null) return null

        val blurredBitmap = Bitmap.createBitmap(originalBitmap)
        val rs = RenderScript.create(this)

        val input = Allocation.createFromBitmap(rs, originalBitmap)
        val output = Allocation.createFromBitmap(rs, blurredBitmap)

        // U8_4 is four unsigned bytes per pixel, matching a 32-bit ARGB bitmap, so the allocations
        // and the script agree on the pixel layout.
        ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            setRadius(25f)
            setInput(input)
            forEach(output)
        }

        output.copyTo(blurredBitmap)
        return blurredBitmap
    }

    /**
     * Gives true only when an active network exists and is connected or connecting; a null network
     * or any exception from the lookup gives false.
     */
    private fun internetAvailable(): Boolean {
        return try {
            val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = conMgr.activeNetworkInfo
            activeNetwork?.isConnectedOrConnecting == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Every button shares this activity as listener, and onClick tells them apart by id or by
     * reference.
     */
    private fun findViewbyIds() {
        mainLayout = findViewById(R.id.mainLayout)
        editor = findViewById(R.id.editor)
        collage = findViewById(R.id.collage)
        freestyle = findViewById(R.id.freestyle)
        rateUs = findViewById(R.id.rate_us)
        shareApp = findViewById(R.id.share_app)
        privacyPolicy = findViewById(R.id.privacy_policy)
        moreApp = findViewById(R.id.more_app)
        drawerMain = findViewById(R.id.drawer_main)
        drawer = findViewById(R.id.drawer)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigation = findViewById(R.id.navigation)
        mywork = findViewById(R.id.mywork)
        mywork.setOnClickListener(this)
        editor.setOnClickListener(this)
        collage.setOnClickListener(this)
        freestyle.setOnClickListener(this)
        rateUs.setOnClickListener(this)
        shareApp.setOnClickListener(this)
        privacyPolicy.setOnClickListener(this)
        moreApp.setOnClickListener(this)
        drawer.setOnClickListener(this)
    }

    /**
     * Only the camera request code is acted on. OK opens the collage screen with the path saved
     * earlier by setImageUri; cancel and every other result show a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                when (resultCode) {
                    RESULT_OK -> {
                        val intent = Intent(this, CollageScreen::class.java)
                        println("CAMERA IMAGE PATH$imagePath")
                        intent.putExtra("selected_image_path", imagePath)
                        startActivity(intent)
                    }

                    RESULT_CANCELED -> Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(this, "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        }
    }

    /**
     * Drawer, rate, more apps, privacy and share are matched by view id and need no permission.
     * The other buttons are compared by reference after clickedButton is stored, so a later grant
     * can replay the same click.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.drawer){
            drawerLayout.openDrawer(Gravity.START)
        } else if (v.id == R.id.rate_us){
            openRateUs()

        }  else if (v.id == R.id.more_app){
            openMoreApps()

        }  else if (v.id == R.id.privacy_policy){
            openPrivacyPolicy()

        } else if (v.id == R.id.share_app){
            // Builds a plain-text send intent holding the app name and its store link, and starts
            // it only if some activity resolves it, because startActivity would throw otherwise.
            val intent = Intent()

            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                    + " - Let me recommend you this application! - https://play.google.com/store/apps/details?id=com.photoeditor.collagemaker.edit.photocollage")
            intent.type = "text/plain"

            //check if intent resolves
            if (isAvailable(intent)) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "There is no app available for this task", Toast.LENGTH_SHORT).show()
            }
        } else{
            // Stored before the check because checkMultiplePermission may start a request and
            // return false, leaving onRequestPermissionsResult to redo this click.
            clickedButton = v
            // Each feature button stores its key in ActiveFeature, and itemSelected later maps
            // that key to the openCollage flags.
            if (collage == v) {
                if (checkMultiplePermission()) {
                    ActiveFeature = "collage"
                    openChooser()
                }
            } else if (editor == v) {
                if (checkMultiplePermission()) {
                    ActiveFeature = "editor"
                    openChooser()
                }
            } else if (freestyle == v) {
                if (checkMultiplePermission()) {
                    ActiveFeature = "free_style"
                    openChooser()
                }
            } else if (mywork == v) {
               if (checkMultiplePermission()) {
                   // The interstitial is shown only when online and the remote key equals "1";
                   // otherwise onAdClosed is called directly and opens the work screen without an
                   // ad.
                   if (isNetworkAvailable(this) && SharedPrefrenceAUtils.getString(this, "KEY_MY_WORK_INTERSITIAL") == "1") {
                       InterstitialAdManager.instance!!.setCallbackListener(this)
                       InterstitialAdManager.instance!!.showInterstitial(this)
                   }else{
                       onAdClosed()
                   }

                }
            }
        }

    }

    /**
     * Collects each permission from the version-specific list that is not yet granted. If any are
     * missing, it asks for just those under multiplePermissionId and returns false, so callers
     * must wait for the result callback. Example: on API 33 with READ_MEDIA_IMAGES granted and
     * CAMERA denied, the request holds CAMERA alone.
     */
    private fun checkMultiplePermission(): Boolean {
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        for (permission in multiplePermissionNameList) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                listPermissionsNeeded.add(permission)
            }
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), multiplePermissionId)
            return false
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only multiplePermissionId is handled, and an empty grantResults array leads to no
        // action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            multiplePermissionId -> {
                if (grantResults.isNotEmpty()) {
                    // isGranted stays true only when no entry in grantResults is
                    // PERMISSION_DENIED.
                    var isGranted = true
                    for (i in grantResults.indices) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            isGranted = false
                        }
                    }
                    // Once everything is granted, the button that started the request is clicked
                    // again, so it goes on as it does when the permissions are already there.
                    if (isGranted) {
                        clickedButton?.let { onClick(it) }
                        return
                    } else {
                        // A permission counts as refused for good when the system will no longer
                        // show a rationale for it and it is still denied. If any permission is in
                        // that state the user is sent to app settings; otherwise the request is
                        // made again.
                        var someDenied = false
                        for (permission in permissions) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    permission
                                )
                            ) {
                                if (ActivityCompat.checkSelfPermission(
                                        this,
                                        permission
                                    ) == PackageManager.PERMISSION_DENIED
                                ) {
                                    someDenied = true
                                }
                            }
                        }
                        if (someDenied) {
                            appSettingOpen(this)
                        } else {
                            // Asks again for whatever is still missing, and the answer comes back
                            // to this same method.
                            checkMultiplePermission()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a hint toast, then opens this app's details page in system settings, using the package
     * name read from the given context.
     */
    fun appSettingOpen(context: Context) {
        Toast.makeText(context, "Go to Setting and Enable All Permission", Toast.LENGTH_LONG).show()
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        i.data = Uri.parse("package:" + context.packageName)
        context.startActivity(i)
    }

    /**
     * Gives true when at least one activity matches the intent under the default category, so
     * callers can skip startActivity and avoid ActivityNotFoundException.
     */
    private fun isAvailable(intent: Intent): Boolean {
        val list = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return list.size > 0
    }

    /**
     * Adds the gallery fragment to its container at once, then 700 ms later on the main thread
     * dismisses any interstitial dialog and sets the fragment's mode. Modes other than freestyle
     * also cap the selection at MAX_COLLAGE.
     */
    private fun openCollage(isblur: Boolean, isFreeStyle: Boolean, isShape: Boolean) {
        galleryFragment = HelperClass.addGalleryFragment(this, R.id.gallery_fragment_container, null)
        Handler(Looper.getMainLooper()).postDelayed({
            InterstitialAdManager.dialog?.dismiss()
            // The first flag is true only for the editor feature, since itemSelected passes true
            // for "editor" alone.
            galleryFragment.setCollageSingleMode1(isblur)
            galleryFragment.setIsFreeStyle(isFreeStyle)
            galleryFragment.setIsShape(isShape)
            if (!isFreeStyle) {
                galleryFragment.limitMax = GalleryFragment.MAX_COLLAGE
            }
        }, 700)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Back closes an open drawer first; failing that it goes to a visible gallery fragment;
     * failing that it shows the exit dialog. Other keys are not handled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isOpen) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                val galleryFragment = HelperClass.getGalleryFragment(this)
                if (galleryFragment != null && galleryFragment.isVisible) {
                    galleryFragment.onBackPressed()
                } else {
                   openExit()
                }
            }
        }
        return false
    }

    /**
     * position is never read, so the mode comes only from ActiveFeature. Example: after the editor
     * button ActiveFeature is "editor", which leads to openCollage(true, false, false); an empty
     * or unknown value opens nothing.
     */
    override fun itemSelected(position: Int) {
        if (checkMultiplePermission()) {
            when (ActiveFeature) {
                "collage" -> openCollage(false, isFreeStyle = false, isShape = false)
                "editor" -> openCollage(true, isFreeStyle = false, isShape = false)
                "free_style" -> openCollage(false, isFreeStyle = true, isShape = false)
            }
        }
    }

    /**
     * The chooser gets this activity as its listener along with the current feature key, so its
     * selection comes back through itemSelected.
     */
    private fun openChooser() {
        ImgeChooserFragment(this, ActiveFeature)
            .show(supportFragmentManager, "")
    }

    /**
     * Creates a folder named after the app at the external storage root if it is missing, and
     * names a JPEG by the current millisecond time. It saves that file's absolute path in
     * imagePath for onActivityResult and returns a FileProvider content URI for it. Example: time
     * 12345 gives IMG_12345.jpg.
     */
    fun setImageUri(): Uri {
        val imgFile = File(Environment.getExternalStorageDirectory().toString() + "/" + IMAGE_DIRECTORY_NAME)
        if (!imgFile.exists()) {
            imgFile.mkdir()
        }
        val image = File(
            Environment.getExternalStorageDirectory().toString() + "/" + IMAGE_DIRECTORY_NAME, "IMG_" +
                    Date().time + ".jpg"
        )
        val photoURI = FileProvider.getUriForFile(this, "com.photoeditor.collagemaker.edit.photocollage.provider", image)
        imagePath = image.absolutePath
        return photoURI
    }

    /**
     * Checks camera, write-storage and read-storage permissions. If any one is missing, it asks
     * for all three together under PERMISSION_WORK and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                PERMISSION_WORK
            )
            return false
        }
        return true
    }

    /**
     * ActiveFeature is shared by every instance of the screen. The permission list is fixed when
     * the class loads: API 33 and later need READ_MEDIA_IMAGES and CAMERA, while older versions
     * need read storage, write storage and CAMERA.
     */
    companion object{
        lateinit var ActiveFeature: String
        private val multiplePermissionId = 14
        private val multiplePermissionNameList: ArrayList<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(READ_MEDIA_IMAGES, CAMERA)
        } else {
            arrayListOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
        }
    }
    /**
     * Shows a custom dialog that cannot be cancelled. Yes dismisses it, finishes this activity and
     * every activity below it with the same affinity, and then ends the process with status 0.
     */
    private fun openExit(){
        alertBuilder = AlertDialog.Builder(this, R.style.RoundedCornersDialog).create()
        val factory = LayoutInflater.from(this)
        val view: View = factory.inflate(R.layout.exit_layout, null)
        alertBuilder.setView(view)
        val noBtn: TextView = view.findViewById(R.id.no_btn)
        val yesBtn: TextView = view.findViewById(R.id.yes_Btn)

        alertBuilder.show()
        alertBuilder.setCancelable(false)
        noBtn.setOnClickListener {
            alertBuilder.dismiss()
        }

        yesBtn.setOnClickListener {
            // The isShowing check means a tap that arrives after the dialog is dismissed does
            // nothing.
            if (alertBuilder.isShowing) {

                alertBuilder.dismiss()
                finish()
                finishAffinity()
                exitProcess(0)
            }
        }

    }

    /**
     * Same dialog pattern as openExit: it cannot be cancelled, so only its two buttons close it.
     */
    private fun openRateUs(){
        alertBuilder = AlertDialog.Builder(this, R.style.RoundedCornersDialog).create()
        val factory = LayoutInflater.from(this)
        val view: View = factory.inflate(R.layout.rateus_layout, null)
        alertBuilder.setView(view)
        val noBtn: TextView = view.findViewById(R.id.no_btn)
        val yesBtn: TextView = view.findViewById(R.id.yes_Btn)

        alertBuilder.show()
        alertBuilder.setCancelable(false)
        noBtn.setOnClickListener {
            alertBuilder.dismiss()
        }

        yesBtn.setOnClickListener {
            //Open Play Store
            try {
                val rateuslink = Uri.parse("market://details?id=com.photoeditor.collagemaker.edit.photocollage")
                val rateIntent = Intent(
                    Intent.ACTION_VIEW,
                    rateuslink
                )
                startActivity(rateIntent)
            } catch (anfe: ActivityNotFoundException) {
                //if there is no Play Store installed, open url in browser
                val rateuslink =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.photoeditor.collagemaker.edit.photocollage")
                val rateIntent = Intent(
                    Intent.ACTION_VIEW,
                    rateuslink
                )
                startActivity(rateIntent)
            }
            alertBuilder.dismiss()
        }

    }
    /**
     * Yes opens the policy page with a view intent and then closes the dialog; No only closes it.
     */
    private fun openPrivacyPolicy() {
        alertBuilder = AlertDialog.Builder(this, R.style.RoundedCornersDialog).create()
        val factory = LayoutInflater.from(this)
        val view: View = factory.inflate(R.layout.privacypolicy_layout, null)
        alertBuilder.setView(view)
        val noBtn: TextView = view.findViewById(R.id.no_btn)
        val yesBtn: TextView = view.findViewById(R.id.yes_Btn)

        alertBuilder.show()
        alertBuilder.setCancelable(false)
        noBtn.setOnClickListener {
            alertBuilder.dismiss()
        }

        yesBtn.setOnClickListener {
            val policy = Uri.parse("https://sites.google.com/view/example-studio/home?pli=1")
            val privacyPolicyIntent = Intent(Intent.ACTION_VIEW, policy)
            startActivity(privacyPolicyIntent)
            alertBuilder.dismiss()
        }

    }
        /**
         * Yes opens the developer's store listing only if some activity can handle it, and shows a
         * toast otherwise; either way the dialog closes.
         */
        private fun openMoreApps(){
            alertBuilder = AlertDialog.Builder(this, R.style.RoundedCornersDialog).create()
            val factory = LayoutInflater.from(this)
            val view: View = factory.inflate(R.layout.moreapps_layout, null)
            alertBuilder.setView(view)
            val noBtn: TextView = view.findViewById(R.id.no_btn)
            val yesBtn: TextView = view.findViewById(R.id.yes_Btn)

            alertBuilder.show()
            alertBuilder.setCancelable(false)
            noBtn.setOnClickListener {
                alertBuilder.dismiss()
            }

            yesBtn.setOnClickListener {
                val i =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"))

                if (isAvailable(i)) {
                    startActivity(i)
                } else {
                    Toast.makeText(this, "There is no app available for this task", Toast.LENGTH_SHORT).show()
                }
                alertBuilder.dismiss()
            }

        }

    /**
     * On every resume an interstitial is loaded and this activity registers again as callback
     * listener, so a close event after returning from another screen reaches this instance.
     */
    override fun onResume() {
        super.onResume()
        InterstitialAdManager.instance!!.loadInterstitial()
        InterstitialAdManager.instance!!.setCallbackListener(this)
    }

    /**
     * Reached either from the ad manager's close callback or straight from onClick when no
     * interstitial is shown.
     */
    override fun onAdClosed() {
        startActivity(Intent(this, MyWorkScreen::class.java))
    }



     /**
      * Builds a dialog that cannot be cancelled. Goto cancels it and opens app settings through
      * goToSettings, and Cancel only closes it.
      */
     private fun showMessageOKCancel() {
        AlertDialog.Builder(this)
            .setTitle("Permission Required!")
            .setMessage("Storage and Camera Permissions are required to use this Application.\n" +
                    "Go to Settings and allow the permissions")
            .setPositiveButton(
                "Goto"){dialogInterface: DialogInterface, i: Int ->
                dialogInterface.cancel()
                goToSettings()
            }
            .setNegativeButton(
                "Cancel"){dialogInterface: DialogInterface, i: Int ->
                dialogInterface.cancel()
            }
            .setCancelable(false)
            .create()
            .show() 
    }


    /**
     * Opens the app details settings page in a new task that keeps no history and stays out of
     * recents. Unlike appSettingOpen, the package name here is a fixed string and is not read from
     * the context.
     */
    private fun goToSettings() {
        val intent: Intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setData(Uri.parse("package:" + "com.photoeditor.collagemaker.edit.photocollage"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        this.startActivity(intent)
    }
}
