/*
 * Camera screen built on CameraXLoader, which is attached to this activity's lifecycle as an
 * observer and drives the preview view. The toolbar toggles flash, a grid overlay and the lens,
 * and can open the gallery app. Taking a photo first requires storage permission, then saves a
 * timestamp-named PNG into the image cache directory. Once the save succeeds, the photo is shown
 * in the thumbnail and PhotoActivity is opened with its URI. A loading indicator covers the time
 * from capture start until the save succeeds or fails.
 */
package com.lansadex.module_home.ui.activity

import android.content.Intent
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.clickWithTrigger
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module.camera.CameraXLoader
import com.lansadex.module_home.databinding.ActivityCameraBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/***
 * 相机
 */
class CameraActivity :
    BaseActivity<BaseViewModel, ActivityCameraBinding>(ActivityCameraBinding::inflate) {

    /**
     * Set in initCamera, which initView runs before attaching any listener that uses it.
     */
    lateinit var cameraXLoader: CameraXLoader

    override fun initView() {
        setRootStatusBarPadding()

        initCamera()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivLight.setOnClickListener {
            // The view's selected flag holds the flash state, so the inverted flag is the new
            // state; it is stored on the view only after the loader is told.
            cameraXLoader.flashEnable(!it.isSelected)
            it.isSelected = !it.isSelected
        }

        binding.ivGrid.setOnClickListener {
            // Here selected means the grid is currently visible, so a click hides it and clears
            // the flag.
            if (it.isSelected) {
                binding.clGridLine.hide()
            } else {
                binding.clGridLine.show()
            }
            it.isSelected = !it.isSelected
        }

        binding.ivReverse.setOnClickListener {
            cameraXLoader.switchCamera()
        }

        binding.ivPic.setOnClickListener {//跳转系统相册
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_APP_GALLERY)
            startActivity(intent)
        }

        binding.ivTakePhoto.clickWithTrigger(1500L) {
            PermissionUtils.doOnHasStoragePermission(this, lifecycleScope) {
                showLoading()
                // Milliseconds since the epoch keep names distinct for shots taken at least a
                // millisecond apart.
                val photoName = "${System.currentTimeMillis()}.png"
                cameraXLoader.takePhoto(
                    File(
                        FileUtils.CACHE_IMAGE_File,
                        photoName
                    ),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            stopLoading()

                            // Loading into the ImageView with Glide and starting the next activity
                            // are run on the main dispatcher, whatever thread delivers the save
                            // callback.
                            lifecycleScope.launch(Dispatchers.Main) {
                                Glide.with(this@CameraActivity).load(outputFileResults.savedUri)
                                    .into(binding.ivPic)
                                goActivity(PhotoActivity::class.java) {
                                    // savedUri can be null, in which case the extra is null.
                                    putExtra("image_path", outputFileResults.savedUri?.toString())
                                }
                            }
                        }

                        override fun onError(exception: ImageCaptureException) {
                            showToast("拍照失败")
                            exception.printStackTrace()
                            stopLoading()
                        }
                    })
            }
        }
    }

    private fun initCamera() {
        cameraXLoader = CameraXLoader(this, binding.pv)
        // Registering the loader as an observer lets it follow this activity's lifecycle events;
        // onDestroy removes it again.
        lifecycle.addObserver(cameraXLoader)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(cameraXLoader)
    }
}
