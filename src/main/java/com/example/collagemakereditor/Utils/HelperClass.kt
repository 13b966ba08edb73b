/*
 * Opens a gallery fragment over a container and turns a finished pick into a launch of
 * CollageScreen. addGalleryFragment gives the fragment either the caller's listener or a default
 * one from createGalleryListener, then commits synchronously; every fragment it adds shares one
 * tag, which getGalleryFragment uses to find the latest. The default listener keeps a reference to
 * its own fragment, so its cancel and remove-then-open callbacks remove that exact instance rather
 * than whatever the tag finds at the time. Each pick callback of the default listener, single or
 * multiple, ends in startCollageScreen, which packs the ids, orientations and flags into intent
 * extras.
 */
package com.example.collagemakereditor.Utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.example.collagemakereditor.Activity.CollageScreen
import com.example.collagemakereditor.Activity.HomeScreen
import com.example.collagemakereditor.Fragments.GalleryFragment

object HelperClass {
    private const val GALLERY_FRAGMENT_TAG = "GalleryFragment"

    /**
     * Adds a new gallery fragment over containerId and returns it with its view already created.
     * With a null listener the fragment gets the default one: cancel removes the fragment, and a
     * finished selection opens CollageScreen.
     */
    fun addGalleryFragment(
        activity: FragmentActivity,
        containerId: Int,
        listener: GalleryFragment.GalleryListener?
    ): GalleryFragment {
        val galleryFragment = GalleryFragment()
        // The fragment is created first because the default listener needs it, and the listener is
        // set before the transaction runs, so it is in place from the fragment's first lifecycle
        // call.
        galleryFragment.setGalleryListener1(listener ?: createGalleryListener(activity, galleryFragment))
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, galleryFragment, GALLERY_FRAGMENT_TAG)
            .commitNow()
        return galleryFragment
    }

    /**
     * The most recently added gallery fragment that is still attached, or null.
     */
    fun getGalleryFragment(activity: FragmentActivity): GalleryFragment? {
        return activity.supportFragmentManager.findFragmentByTag(GALLERY_FRAGMENT_TAG) as GalleryFragment?
    }

    private fun removeGalleryFragment(activity: FragmentActivity, galleryFragment: GalleryFragment) {
        // commitAllowingStateLoss lets the removal go through after the activity has saved its
        // state instead of throwing; a removal made then may not survive a state restore.
        activity.supportFragmentManager.beginTransaction()
            .remove(galleryFragment)
            .commitAllowingStateLoss()
    }

    private fun createGalleryListener(
        activity: FragmentActivity,
        galleryFragment: GalleryFragment
    ): GalleryFragment.GalleryListener {
        return object : GalleryFragment.GalleryListener {
            override fun onGalleryOkImageArrayRemoveFragment(
                images: LongArray,
                orientation: IntArray,
                isColStyle: Boolean,
                isShape: Boolean
            ) {
                // The fragment is removed first and then the screen starts; onGalleryOkImageArray
                // below opens the same screen but leaves the fragment in place.
                removeGalleryFragment(activity, galleryFragment)
                startCollageScreen(activity, images, orientation, isColStyle, isShape)
            }

            override fun onGalleryOkImageArray(
                images: LongArray,
                orientation: IntArray,
                isColStyle: Boolean,
                isShape: Boolean
            ) {
                startCollageScreen(activity, images, orientation, isColStyle, isShape)
            }

            override fun onGalleryOkSingleImage(
                imageId: Long,
                orientation: Int,
                isColStyle: Boolean,
                isShape: Boolean
            ) {
                // A single pick is wrapped into one-element arrays, so CollageScreen gets array
                // extras in both the single and the multiple case.
                startCollageScreen(activity, longArrayOf(imageId), intArrayOf(orientation), isColStyle, isShape)
            }

            override fun onGalleryCancel() {
                removeGalleryFragment(activity, galleryFragment)
            }
        }
    }

    /**
     * isColStyle carries the free-style flag. The editor flag comes from the feature chosen on
     * the home screen.
     */
    private fun startCollageScreen(
        activity: FragmentActivity,
        images: LongArray,
        orientation: IntArray,
        isColStyle: Boolean,
        isShape: Boolean
    ) {
        val intent = Intent(activity, CollageScreen::class.java)
        intent.putExtra("photo_id_list", images)
        intent.putExtra("photo_orientation_list", orientation)
        intent.putExtra("is_free_style", isColStyle)
        intent.putExtra("is_shape", isShape)
        // Kotlin's == compares string contents, so this is true only for exactly "editor"; any
        // other value gives false.
        intent.putExtra("is_editor", HomeScreen.ActiveFeature == "editor")
        activity.startActivity(intent)
    }
}
