/*
 * Base for fragments built on view binding. onCreateView inflates through the constructor's
 * function and keeps the binding. onViewCreated then runs the subclass's initView.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils

/**
 * Inflates the fragment's binding as its view and calls [initView] once the view is made.
 */
abstract class BaseFragment<VM : ViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the container to the fragment manager.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set by this point, because onCreateView always runs before onViewCreated.
        initView()
    }

    abstract fun initView()

    fun setRootStatusBarPadding() {
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }
}
