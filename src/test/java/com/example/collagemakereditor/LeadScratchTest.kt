package com.example.collagemakereditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.example.collagemakereditor.Activity.CollageScreen
import com.example.collagemakereditor.Activity.ImageShareScreen
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeadScratchTest {
    @Test
    fun collage() {
        TestHost.start(); TestHost.grantPermissions()
        val a = TestHost.seedPhoto("a.png", Color.RED)
        val b = TestHost.seedPhoto("b.png", Color.BLUE)
        val intent = Intent(TestHost.context, CollageScreen::class.java)
            .putExtra("photo_id_list", longArrayOf(a, b)).putExtra("photo_orientation_list", intArrayOf(0, 0))
        val screen = Robolectric.buildActivity(CollageScreen::class.java, intent).setup().get()
        TestHost.idle(2)
        println("toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " finishing=" + screen.isFinishing)
        val c = TestHost.context.contentResolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        while (c.moveToNext()) println("row " + (0 until c.columnCount).joinToString { c.getColumnName(it) + "=" + c.getString(it) })
        println("photos=" + screen.collageView.photos.size + " size=" + screen.collageView.width + "x" + screen.collageView.height)
        val root = screen.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        FileOutputStream("/tmp/collage.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.binding.save.performClick()
        TestHost.idle(2)
        val next = shadowOf(screen).nextStartedActivity
        println("next=" + next?.component + " path=" + next?.getStringExtra("imagePath"))
        assertTrue(File(next.getStringExtra("imagePath")!!).exists())
    }
}
