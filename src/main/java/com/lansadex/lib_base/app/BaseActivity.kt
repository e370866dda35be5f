/*
 * Base for screens built on view binding with an optional ViewModel. onCreate inflates through the
 * constructor's function, sets the root as the content view, obtains the model, then runs the
 * subclass's initView. The helpers cover status-bar padding, a shared wait dialog and short
 * toasts.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Inflates the screen's binding as its content view, makes [model] when [vmClass] is given, then
 * calls [initView].
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>? = null
) : AppCompatActivity() {
    lateinit var binding: VB
    /**
     * Stays null for screens that pass no vmClass.
     */
    var model: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // A ViewModelProvider scoped to the activity returns the same model across configuration
        // changes.
        model = vmClass?.let { ViewModelProvider(this)[it] }
        // Called last, so initView can already use both binding and model.
        initView()
    }

    abstract fun initView()

    fun setRootStatusBarPadding() {
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    fun showLoading() {
        WaitDialog.show("加载中...")
    }

    fun stopLoading() {
        WaitDialog.dismiss()
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }
}
