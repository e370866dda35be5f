/*
 * Hosts one of three image-editing screens (cutout, sticker or filter), chosen by the intent's
 * "mode" extra, each of which places its own fragment under a shared title bar. The user must
 * first pick one picture; its path and decoded bitmap are broadcast over EventBus, and the
 * filtered preview view shows the image. This activity also listens for sticker, filter and bitmap
 * events and applies them to the views. Saving flattens the image area and its stickers into one
 * bitmap and writes it through MediaUtils. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.lansadex.module_home.ui.ptu

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver.OnPreDrawListener
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.replace
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.GlideEngine
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityPtuBinding
import com.lansadex.module_home.ui.ptu.event.BitmapEvent
import com.lansadex.module_home.ui.ptu.event.StickerEvent
import com.lansadex.module_home.ui.ptu.event.UriEvent
import com.lansadex.module_home.util.GpuFilterUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PTuActivity : BaseActivity<BaseViewModel, ActivityPtuBinding>(ActivityPtuBinding::inflate) {

    /**
     * Read from the intent's extra "mode" at the start of initView. Any value other than the three
     * handled below makes initView throw.
     */
    @JvmField
    var mode: String? = null
    override fun initView() {
        mode = intent.getStringExtra("mode")
        // Registering here, before any picture is chosen, lets this activity receive the UriEvent
        // and BitmapEvent it posts itself later in selectPicture.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnRePicker.setOnClickListener {
            PermissionUtils.doOnHasStoragePermission(this, lifecycleScope) {
                selectPicture()
            }
        }
        binding.gpuImage.setOnClickListener {
            binding.sticker.clearSelect()
        }
        // Clearing the selection first keeps the sticker selection outline out of the saved image.
        binding.btnSave.setOnClickListener {
            binding.sticker.clearSelect()
            val bitmap = binding.gpuImage.capture()
            // The filtered result is copied into ivImg and gpuImage is hidden just for the
            // snapshot, so the saved image is drawn from ivImg beneath the stickers; gpuImage is
            // shown again right after.
            binding.gpuImage.hide()
            binding.ivImg.setImageBitmap(bitmap)
            saveDrawingBoard(binding.imageLayout)
            binding.gpuImage.show()
        }
        when (mode) {
            "KouTu" -> {
                binding.tvTitle.text = "抠图"
                supportFragmentManager.replace(
                    R.id.fragmentContainer,
                    KouTuFragment(), "koutu"
                )
            }

            "TieZhi" -> {
                initStickerView()
                binding.tvTitle.text = "贴纸"
                supportFragmentManager.replace(
                    R.id.fragmentContainer,
                    TieZhiFragment(), "tiezhi"
                )
            }

            "LvJing" -> {
                binding.tvTitle.text = "滤镜"
                supportFragmentManager.replace(
                    R.id.fragmentContainer,
                    LvJingFragment(), "lvjing"
                )

            }

            else -> {
                error("不可到达位置")
            }
        }
        // The dialog can't be dismissed by tapping outside. It is hidden only inside the
        // permission callback, so it stays on screen until storage permission is granted.
        MessageDialog.show("提示", "请选择一张图片后继续!!", "选择", "退出")
            .setOkButtonClickListener { dialog, v ->
                PermissionUtils.doOnHasStoragePermission(this, lifecycleScope) {
                    dialog.hide()
                    selectPicture()
                }
                true
            }
            .setCancelButtonClickListener { dialog, v ->
                finish()
                false
            }.setCancelable(false)


    }

    /**
     * Makes the pre-draw listener resize and reattach the sticker view only once. The listener
     * itself is never removed.
     */
    private var hasMeasured = false
    private fun initStickerView() {
        binding.imageLayout.getViewTreeObserver().addOnPreDrawListener(
            OnPreDrawListener {
                if (!hasMeasured) {
                    //贴纸视图的宽高手动设为图片区域的测量宽高
                    val layoutParams = binding.sticker.getLayoutParams()
                    layoutParams.width = binding.imageLayout.getMeasuredWidth()
                    layoutParams.height = binding.imageLayout.getMeasuredHeight()
                    binding.sticker.setLayoutParams(layoutParams)
                    binding.sticker.setLocked(false)
                    binding.sticker.setConstrained(true)
                    // Removing and re-adding the sticker view makes it the last child of
                    // imageLayout, so it is drawn above the image.
                    binding.imageLayout.removeView(binding.sticker)
                    binding.imageLayout.addView(binding.sticker)
                    hasMeasured = true
                }
                // Returning true lets each frame draw as usual.
                true
            }
        )
    }

    /**
     * Stays true until a picture has been chosen once. Cancelling the first picker then closes the
     * screen, while cancelling a later re-pick leaves the current image in place.
     */
    private var isFirst: Boolean = true
    fun selectPicture() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only one item can be picked, so the first result is used. Its path is parsed
                    // as a Uri and read through the content resolver.
                    val path = result[0].path
                    val bitmap = contentResolver.openInputStream(
                        Uri.parse(
                            path
                        )
                    ).use(BitmapFactory::decodeStream)

                    // This activity receives the BitmapEvent too. bitmapEvent clears ivImg and
                    // gives gpuImage the decoded bitmap before the next line sets the image again
                    // from the Uri.
                    EventBus.getDefault().post(UriEvent(path!!))
                    EventBus.getDefault().post(BitmapEvent(bitmap!!))
                    binding.gpuImage.setImage(Uri.parse(path))

                    LogUtils.d("uri parse  " + Uri.parse(path))
                    isFirst = false
                }

                override fun onCancel() {
                    if (isFirst) {
                        finish()
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stickerEvent(event: StickerEvent) {
        if (event.clear) {
            binding.sticker.removeAllStickers()
        }
        // A single event can clear all stickers, add one, or do both. Clearing comes first, so the
        // new sticker survives.
        event.sticker?.let { binding.sticker.addSticker(it) }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uriEvent(event: UriEvent) {
        // Only an event that carries a position changes the filter on gpuImage.
        event.position?.let { GpuFilterUtils.setFilter(it, binding.gpuImage) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bitmapEvent(event: BitmapEvent) {
        // Clearing ivImg removes any image left from an earlier save, which would otherwise show
        // behind the new one.
        binding.ivImg.setImageBitmap(null)
        binding.gpuImage.setImage(event.bitmap)
    }


    private fun saveDrawingBoard(view: View) {
        // drawToBitmap renders the view's current content. The copy is an ARGB_8888 bitmap that
        // can be modified and is handed to MediaUtils.
        val bitmap: Bitmap = view.drawToBitmap().copy(Bitmap.Config.ARGB_8888, true);
        LogUtils.d("test==", bitmap.width, bitmap.height)
        PermissionUtils.doOnHasStoragePermission(this, lifecycleScope) {
            WaitDialog.show("保存中...");
            // The save runs in a coroutine tied to the activity's lifecycle. The wait dialog is
            // dismissed in the result callback before the success or failure tip is shown.
            lifecycleScope.launch {
                MediaUtils.saveBitmap(
                    this@PTuActivity,
                    bitmap
                ) { success, uri ->
                    WaitDialog.dismiss()
                    if (success) {
                        TipDialog.show("保存成功!!!", WaitDialog.TYPE.SUCCESS);
                    } else {
                        TipDialog.show("保存失败", WaitDialog.TYPE.ERROR);
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the base teardown and pairs with the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
}
