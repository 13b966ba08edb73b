/*
 * Shows a light-mode permission screen whose allow button records the choice in PreferenceClass
 * and opens HomeScreen, without requesting any runtime permission. The permission check gathers
 * which of the storage and camera permissions are ungranted. If any are missing, it starts a
 * request with code 1111 and returns false. The result handler then opens HomeScreen only when the
 * first permission in the result is granted.
 */
package com.example.collagemakereditor.Activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.collagemakereditor.Modal.PreferenceClass
import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.launchActivity

class PermissionScreen : AppCompatActivity() {
    /**
     * Nullable until onCreate assigns it, which happens before the click listener can fire, so the
     * !! in the listener depends on that order.
     */
    var preferenceStore:PreferenceClass?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode app-wide before setContentView, so the layout inflates with day
        // resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_permission_screen)
        preferenceStore = PreferenceClass(this@PermissionScreen)
        findViewById<TextView>(R.id.allow).setOnClickListener {
            preferenceStore!!.setPermissionActivityAllow(true);
            launchActivity<HomeScreen> {}
        }
    }
    /**
     * Returns true only when all three permissions are already granted; otherwise the outcome
     * arrives later in onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permissionsStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val permissionStorageGrant =
            ContextCompat.checkSelfPermission(this, permissionsStorage)

        val permissionscam = Manifest.permission.CAMERA
        val permissionCameraGrant =
            ContextCompat.checkSelfPermission(this, permissionscam)
        val permissionsStorageRead = Manifest.permission.READ_EXTERNAL_STORAGE
        val permissionStorageGrantRead =
            ContextCompat.checkSelfPermission(this, permissionsStorageRead)

        // Holds only ungranted permissions and serves solely to decide whether a request is
        // needed.
        val listPermissionsNeeded:MutableList<String> = java.util.ArrayList()

        if (permissionStorageGrant != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionStorageGrantRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionCameraGrant != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Requests all three permissions, not only the missing ones
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                1111
            )
            return false
        }
        return true
    }
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1111 -> {
                // The request lists WRITE_EXTERNAL_STORAGE first, so only its state decides here;
                // a denied camera permission still opens HomeScreen.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        permissions[0]
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    launchActivity<HomeScreen>{  }
                } else {
                    // The user stays on this screen after a denial.
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
