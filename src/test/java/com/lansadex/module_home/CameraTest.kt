/*
 * Runs CameraActivity under Robolectric, where there is no camera, and checks that the screen
 * stays usable. The grid overlay toggles, the flash button flips the ImageCapture flash mode and
 * the gallery button starts a gallery app. Taking a photo first asks for storage access. Once
 * access is granted, the screen shows the loading text until the failure toast appears and the
 * loading text goes away. A second test opens PhotoActivity on a generated PNG and reads the
 * centre colour of the shown bitmap.
 */
package com.lansadex.module_home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import com.lansadex.baseproject.at
import com.lansadex.baseproject.lastToast
import com.lansadex.baseproject.png
import com.lansadex.baseproject.shown
import com.lansadex.baseproject.waitFor
import com.lansadex.module_home.ui.activity.CameraActivity
import com.lansadex.module_home.ui.activity.PhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The camera screen on a host with no camera, opened as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theScreenStaysUsableWithoutACameraAndAPhotoReportsTheFailure() {
        // Camera access is granted up front, so the screen goes on to set up its camera loader.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val binding = activity.binding
        // cameraProvider is private to the loader and read by reflection. Once it is set, the
        // loader's setup has finished.
        waitFor { ReflectionHelpers.getField<Any?>(activity.cameraXLoader, "cameraProvider") != null }
        binding.ivGrid.performClick()
        assertEquals(View.VISIBLE, binding.clGridLine.visibility)
        binding.ivGrid.performClick()
        assertEquals(View.GONE, binding.clGridLine.visibility)
        binding.ivLight.performClick()
        assertTrue(binding.ivLight.isSelected)
        // A selected light button puts the ImageCapture use case in FLASH_MODE_ON, and the next
        // click returns it to OFF.
        assertEquals(ImageCapture.FLASH_MODE_ON, activity.cameraXLoader.imageCapture.flashMode)
        binding.ivLight.performClick()
        assertEquals(ImageCapture.FLASH_MODE_OFF, activity.cameraXLoader.imageCapture.flashMode)
        // Switching cameras with none present must leave the screen running.
        binding.ivReverse.performClick()
        binding.ivPic.performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, gallery.action)
        assertTrue(gallery.hasCategory(Intent.CATEGORY_APP_GALLERY))
        binding.ivTakePhoto.performClick() // storage refused: no capture to wait for
        val asked = shadowOf(activity).lastRequestedPermission
        // The denial arrives through onRequestPermissionsResult. Since no capture starts, no
        // loading text appears.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue("加载中..." !in shown(activity))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        binding.ivTakePhoto.performClick()
        assertTrue("加载中..." in shown(activity))
        // The capture fails without a camera. The toast and the removed loading text together show
        // that the failure was handled.
        waitFor { lastToast() == "拍照失败" && "加载中..." !in shown(activity) }
    }

    @Test
    fun photoActivityShowsThePictureAtItsPath() {
        // png's centre square defaults to the background colour, so the whole 60 px picture is
        // green and (30, 30) must read green.
        val path = Uri.fromFile(png("photo", Color.GREEN)).toString()
        val activity = Robolectric.buildActivity(PhotoActivity::class.java,
            Intent(app, PhotoActivity::class.java).putExtra("image_path", path)).setup().get()
        // PhotoActivity's ImageView is taken as the first child of the content frame.
        val image = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ImageView
        assertEquals(Color.GREEN, (image.drawable as BitmapDrawable).bitmap.at(30, 30))
    }
}
