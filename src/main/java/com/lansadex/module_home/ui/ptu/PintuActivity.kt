/*
 * Lets the user pick gallery images, arrange them in a chosen puzzle layout and save the composed
 * view as an image. On start, a dialog that cannot be dismissed asks for a picture; choosing "退出",
 * or cancelling before any pick has succeeded, closes the activity. The picked media are kept in
 * selectData so the picker reopens with them preselected, and their decoded bitmaps in imgList are
 * fed to the puzzle view whenever the layout or the selection changes. pieceSize follows the
 * clicked layout's area count and caps how many images the picker allows. Saving renders the view
 * into a bitmap and writes it on an IO coroutine after a storage permission check.
 */
package com.lansadex.module_home.ui.ptu

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.adapter.PuzzleAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.GlideEngine
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PuzzleUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_home.databinding.ActivityPingtuBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PintuActivity : BaseActivity<BaseViewModel, ActivityPingtuBinding>(ActivityPingtuBinding::inflate) {
    /**
     * Used as the picker's maximum selection count until a layout is clicked, after which it holds
     * that layout's areaCount.
     */
    private var pieceSize = 2
    private val imgList = mutableListOf<Bitmap>()
    private val selectData = mutableListOf<LocalMedia>()
    /**
     * Stays true until the first pick succeeds, so cancelling only the very first picker closes
     * the activity.
     */
    private var isFirst = true

    override fun initView() {
        initButton()
        initPuzzle()
        initAdapter()

        //选择图片弹窗提示
        MessageDialog.show("提示", "请选择一张图片后继续!!", "选择", "退出").setOkButtonClickListener { dialog, v ->
            PermissionUtils.doOnHasStoragePermission(this, lifecycleScope) {
                dialog.hide()
                selectPicture()
            }
            true
        }.setCancelButtonClickListener { dialog, v ->
            finish()
            false
        }.setCancelable(false)
    }

    //初始点击事件
    private fun initButton() {
        binding.apply {
            ivBack.setOnClickListener { finish() }
            btnSave.setOnClickListener { save() }
            btnRePicker.setOnClickListener { selectPicture() }
        }
    }

    //初始化布局适配器
    private fun initAdapter() {
        binding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val adapter = PuzzleAdapter()
        binding.rv.adapter = adapter
        adapter.refreshData(PuzzleUtils.getAllPuzzleLayouts(), null)
        // Switching layout updates pieceSize before the next pick, so a three-area layout lets the
        // picker accept up to three images.
        adapter.setOnItemClickListener { layout, position ->
            pieceSize = layout.areaCount
            binding.puzzle.setPuzzleLayout(layout)
            // With two images loaded and a four-area layout, the toast reports 4 supported and 2
            // selected, and the two images are still added.
            if (imgList.size < pieceSize) {
                ToastUtils.showShort("该布局支持${pieceSize}个图片,当前已选${imgList.size}个图片\n可点击底部按钮选择图片")
            }
            binding.puzzle.addPieces(imgList)
        }
    }

    //初始化拼图控件
    private fun initPuzzle() {
        binding.puzzle.apply {
            setPuzzleLayout(PuzzleUtils.getPuzzleLayout(0, 0, 0))
            setTouchEnable(true)
            setLineSize(4)
            setLineColor(Color.BLACK)
            setSelectedLineColor(Color.BLACK)
            setHandleBarColor(Color.BLACK)
            setAnimateDuration(300)
            setPiecePadding(10f)
            setPieceRadian(20f)
            setNeedDrawOuterLine(false)
            setNeedDrawLine(false)
        }
    }

    //保存
    private fun save() {
        binding.puzzle.run {
            // Clears the view's current handling state before it is drawn into the bitmap.
            clearHandling()
            invalidate()
            // The bitmap matches the view's current size; ARGB_8888 uses 4 bytes per pixel, so a
            // 1080 by 1080 view needs about 4.7 MB.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)
            saveDrawingBoard(bitmap)
        }
    }

    //选择图片
    fun selectPicture() {
        // Passing selectData preselects the previous choice, and the limit follows the current
        // layout's area count.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectedData(selectData)
            .isDisplayCamera(false)
            .setMaxSelectNum(pieceSize)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    selectData.clear()
                    selectData.addAll(result)
                    imgList.clear()
                    // Each result path is parsed as a Uri and opened through the content resolver;
                    // use closes the stream once it has been decoded.
                    imgList.addAll(result.map { contentResolver.openInputStream(Uri.parse(it.path)).use(BitmapFactory::decodeStream) })
                    binding.puzzle.apply {
                        // Old pieces are cleared first so the new selection replaces them rather
                        // than being appended.
                        clearPieces()
                        addPieces(imgList)
                    }
                    isFirst = false
                }

                override fun onCancel() {
                    if (isFirst) finish()
                }
            })
    }

    //保存拼图
    private fun saveDrawingBoard(bitmap: Bitmap) {
        PermissionUtils.doOnHasStoragePermission(this, lifecycleScope) {
            WaitDialog.show("保存中...")
            // Writing the file runs on the IO dispatcher, and the callback dismisses the wait
            // dialog and shows a success or error tip.
            lifecycleScope.launch(Dispatchers.IO) {
                MediaUtils.saveBitmap(this@PintuActivity, bitmap) { isSuccess, uri ->
                    WaitDialog.dismiss()
                    if (isSuccess) {
                        TipDialog.show("保存成功!!!", WaitDialog.TYPE.SUCCESS)
                    } else {
                        TipDialog.show("保存失败", WaitDialog.TYPE.ERROR)
                    }
                }
            }
        }

    }
}
