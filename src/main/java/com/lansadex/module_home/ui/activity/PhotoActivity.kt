package com.lansadex.module_home.ui.activity

import android.net.Uri
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.databinding.ActivityPhotoBinding

/** Shows the photo whose uri is the extra `image_path`. */
class PhotoActivity : BaseActivity<BaseViewModel, ActivityPhotoBinding>(ActivityPhotoBinding::inflate) {
    override fun initView() {
        intent.getStringExtra("image_path")?.let { binding.ivPhoto.setImageURI(Uri.parse(it)) }
    }
}
