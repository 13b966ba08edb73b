/*
 * Shows the images this app has saved in a three-column grid, opens the slider screen at a tapped
 * image, and shows a banner ad when stored flags allow it. On each onResume a progress dialog
 * appears, getData runs as the background step of executeAsyncTask to build a new list of Modal
 * rows, and the post step either hands that list to the shared view model and the adapter or swaps
 * the grid for an empty animation. On API 29 and up, rows come from a MediaStore query and carry a
 * content Uri. Below that, they come from a Downloads folder listing and carry a File, and the
 * adapter loads whichever field matches the same version test.
 */
package com.example.collagemakereditor.Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.example.collagemakereditor.AdsManager.BannerAdManager
import com.example.collagemakereditor.Modal.Modal
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.executeAsyncTask
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.example.collagemakereditor.databinding.ActivityMyWorkScreenBinding
import java.io.File
import java.io.FileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyWorkScreen : AppCompatActivity() {

    lateinit var binding: ActivityMyWorkScreenBinding
    var list: ArrayList<Modal> = ArrayList()
    /**
     * Built during field setup, before onCreate, and kept as the grid's adapter for the activity's
     * lifetime; its context is only used to inflate rows once the grid asks for them.
     */
    var adapter: Adapter = Adapter(this)
    lateinit var progress: ProgressDialog
    private lateinit var adsid: String

    /**
     * These live on the class rather than the instance, so they outlive this activity;
     * openSliderFrag writes the tapped index here instead of putting it on the Intent.
     */
    companion object{
        var viewModel: AppViewModal? = null
        var sliderposition: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityMyWorkScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initview()
        initViewModal()
    }

    /**
     * Runs after onCreate, so progress and viewModel are already set; it also runs again on each
     * return to the screen, which refreshes the grid.
     */
    override fun onResume() {
        super.onResume()

        lifecycleScope.launch(Dispatchers.Main) {
            executeAsyncTask(
                onPreExecute = {
                    progress.show()
                },
                doInBackground = {
                    getData()
                },
                onPostExecute = {
                    progress.dismiss()
                    if (list.size > 0) {
                        // The view model and the adapter get the same list instance, so both see
                        // the rows getData just built.
                        viewModel!!.appFileList.value = list
                        adapter.Update(viewModel!!.appFileList.value!!)
                        binding.recyclerview.visibility = View.VISIBLE
                        binding.emptylottie.visibility = View.GONE

                        // The banner is only asked for when there is something to show; with no
                        // images, the banner area stays hidden along with the grid.
                        intBanner()
                    }else{
                        binding.recyclerview.visibility = View.GONE
                        binding.bannerlayout.visibility = View.GONE
                        binding.emptylottie.visibility = View.VISIBLE
                    }
                }
            )
        }
    }

    private fun initViewModal() {
        viewModel = ViewModelProvider(this)[AppViewModal::class.java]
    }

    private fun initview() {

        binding.recyclerview.layoutManager = GridLayoutManager(this,3,RecyclerView.VERTICAL,false)
        binding.recyclerview.adapter = adapter

        progress = ProgressDialog(this)
        progress.setMessage("Loading...")

        // FLAG_ACTIVITY_NO_HISTORY keeps the started HomeScreen out of the back stack once the
        // user leaves it; this screen itself is not finished.
        binding.backBtn.setOnClickListener {
            startActivity(
                Intent(this@MyWorkScreen, HomeScreen::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
        }


    }

    @SuppressLint("Range", "Recycle")
    fun getData() {
        // onResume runs this on every return to the screen, so the rows are gathered in a new list:
        // the grid keeps the one it shows until onPostExecute, and no row is added twice.
        list = ArrayList()

        // The version test here must match the one in onBindViewHolder, because Uri rows are only
        // built on this branch and File rows only on the other.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.RELATIVE_PATH,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.WIDTH
                )

                /**only your app folder images will be shown*/
                val args = arrayOf(
                    "%" + resources.getString(R.string.app_name) + "%"
                )

                // DATE_ADDED descending puts the newest saved image at index 0, which is the
                // position a tap passes on as sliderposition.
                val query = contentResolver?.query(
                    collection,
                    projection,
                    MediaStore.Images.Media.RELATIVE_PATH + " like ? ",
                    args,
                    MediaStore.Images.Media.DATE_ADDED + " COLLATE NOCASE DESC"
                )

                query?.use {

                    // Cache column indices.
                    val idColumn =
                        it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                    val nameColumn =
                        it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                    val pathColumn =
                        it.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH)
                    val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)

                    while (it.moveToNext()) {

                        val id = it.getLong(idColumn)
                        val name = it.getString(nameColumn)
                        val path = it.getString(pathColumn)
                        val size = it.getInt(sizeColumn)

                        // The row id is appended to the external images Uri to give the per-image
                        // content Uri that Coil loads in the grid.
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                        )
                        list.add(Modal(contentUri, null, name, false))
                    }
                    it.close()

                }
            } catch (e: Exception) {
                // Only logged: the list keeps any rows added before the failure, and onPostExecute
                // still runs on that partial or empty list.
                Log.d("MediaStoreException", "The exception for getData is " + e)
            }

        } else {
            try {

                if (File(outputDirectory).isDirectory) {
                    // The filter accepts .jpg and .png names, and it also accepts any entry that
                    // is a directory.
                    val listFile = File(outputDirectory).listFiles(ImageFileFilter())
                    // If listFiles returns null, this access throws, the empty catch swallows it,
                    // and the list stays empty, so the empty animation is shown.
                    for (i in listFile.indices) {
                        val imagePath = listFile[i].absoluteFile
                        val name = listFile[i].absoluteFile.name
                        list.add(Modal(null, imagePath, name, false))
                    }
                }

            } catch (e: Exception) {

            }
        }

    }

    /**
     * Resolved on first use, which comes after onCreate, when resources are available; the result
     * is the public Downloads folder plus the app name and a trailing slash.
     */
    private val outputDirectory: String by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" +
                resources.getString(R.string.app_name) +"/"
    }
    private class ImageFileFilter : FileFilter {
        override fun accept(file: File): Boolean {

            if (file.isDirectory()) return true
            val path = file.absolutePath
            if (isImageFile(path)) return true
            return false
        }

        private fun isImageFile(path: String): Boolean {
            // The match is case-sensitive and only looks at the end of the path, so a name ending
            // in .JPG or .jpeg is left out.
            return path.endsWith(".jpg") || path.endsWith(".png")
        }
    }
    inner class Adapter(val context: Context) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        var list: ArrayList<Modal> = ArrayList()

        /**
         * Keeps the caller's list by reference and redraws every row; later changes to that list
         * only show up after another notify.
         */
        fun Update(list: ArrayList<Modal>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_grid_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            // On API 29 and up, rows hold only a Uri; below that, they hold only a File, so
            // loading the other field would load nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                holder.img.load(item.uri)
            } else {
                holder.img.load(item.file)
            }

            // The position is captured when the row is bound and indexes the list in its current
            // order.
            holder.itemView.setOnClickListener {
                openSliderFrag(position)
            }
        }

        private fun GetBitmap(modal: Modal): Bitmap {
            var bitmap : Bitmap
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                bitmap = MediaStore.Images.Media.getBitmap(this@MyWorkScreen.contentResolver, modal.uri)
            } else {
                bitmap = BitmapFactory.decodeFile(modal.file!!.absolutePath, BitmapFactory.Options())
            }
            return bitmap
        }


        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var img: ImageView = itemView.findViewById(R.id.image)
            var selected: ImageView = itemView.findViewById(R.id.selected)
        }
    }

    private fun openSliderFrag(position: Int) {
        sliderposition = position
        startActivity(Intent(this, SlidersScreen::class.java))
    }

    /**
     * The banner is shown only when KEY_ALL_BANNER is true and KEY_MY_WORK_ACTIVITY_BANNER is
     * exactly "1"; any other value hides both the container and its layout.
     */
    fun intBanner() {
        //  ADS managers
        if (SharedPrefrenceAUtils.getBoolean(this, "KEY_ALL_BANNER") && SharedPrefrenceAUtils.getString(this, "KEY_MY_WORK_ACTIVITY_BANNER").equals("1")) {
            // post queues loadBanner on the UI thread, so it runs after the current pass rather
            // than inside it.
            binding.flAdaptiveBannerContainer.post {

                loadBanner()

            }
        } else {
            binding.flAdaptiveBannerContainer.visibility = View.GONE
            binding.bannerlayout.visibility = View.GONE
        }
    }

    private fun loadBanner() {
        lifecycleScope.launch(Dispatchers.Main) {

            // The ad unit id is read from preferences on each load, so a changed stored value is
            // picked up on the next resume.
            adsid = SharedPrefrenceAUtils.getString(this@MyWorkScreen, "KEY_BANNER_AD_ID")
            BannerAdManager.loadAdmobBannerAd(this@MyWorkScreen, binding.flAdaptiveBannerContainer, adsid,binding.bannerlayout)

        }
    }


    /**
     * The back key opens HomeScreen, and false is returned for every key, so no key press is
     * marked as handled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(Intent(this, HomeScreen::class.java))
        }
        return false
    }
}
