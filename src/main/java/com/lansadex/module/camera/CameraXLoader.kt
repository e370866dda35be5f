/*
 * Drives CameraX for a camera screen. As a lifecycle observer it opens the camera on ON_CREATE: it
 * asks for the camera permission, waits for the process camera provider on the main executor, then
 * binds preview plus capture for the current lens. The provider, lens and use cases are kept here.
 * switchCamera and flashEnable change that state, and takePhoto uses the shared imageCapture.
 * Nothing happens until it is added to the activity's lifecycle.
 */
package com.lansadex.module.camera

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * Binds CameraX's preview (into [previewView]) and photo capture to [activity] once it is created
 * and the camera permission is granted, and lets go of the camera when the activity ends.
 */
class CameraXLoader(private val activity: FragmentActivity, private val previewView: PreviewView) :
    LifecycleEventObserver {
    /**
     * Built once and rebound on every lens switch, so a flash mode set on it survives switching.
     */
    val imageCapture: ImageCapture = ImageCapture.Builder().build()
    private val preview = Preview.Builder().build()
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Null until the provider future completes; bind returns early before then.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A lifecycle replays past events to an observer added late, so adding this after creation
        // still opens the camera.
        if (event == Lifecycle.Event.ON_CREATE) openCamera()
        if (event == Lifecycle.Event.ON_DESTROY) cameraProvider?.unbindAll()
    }

    private fun openCamera() {
        // If the permission is refused, nothing is ever bound.
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
            if (allGranted) {
                val future = ProcessCameraProvider.getInstance(activity)
                future.addListener({
                    cameraProvider = future.get()
                    bind()
                }, ContextCompat.getMainExecutor(activity))
            }
        }
    }

    /** Binds the lens in use; on a device without that camera this is logged and the screen stays usable. */
    private fun bind() {
        val provider = cameraProvider ?: return
        preview.surfaceProvider = previewView.surfaceProvider
        // Unbinding first is what lets the same use cases move to the other lens.
        provider.unbindAll()
        try {
            val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
            provider.bindToLifecycle(activity, selector, preview, imageCapture)
        } catch (e: IllegalArgumentException) {
            LogUtils.e("no camera to bind", e)
        }
    }

    fun flashEnable(on: Boolean) {
        imageCapture.flashMode = if (on) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    /**
     * Before the provider is ready only the lens flips, and the first bind then uses the new lens.
     */
    fun switchCamera() {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
        else CameraSelector.LENS_FACING_BACK
        bind()
    }

    /** Takes a picture into [file]; [callback] hears of it on the main thread. */
    fun takePhoto(file: File, callback: ImageCapture.OnImageSavedCallback) {
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(activity), callback
        )
    }
}
