/*
 * Base ViewModel for the app's screens; it adds only a way to show a short toast.
 */
package com.lansadex.lib_base.app

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils

open class BaseViewModel : ViewModel() {
    /** ToastUtils shows on the main thread, so this may be called from any dispatcher. */
    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }
}
