/*
 * Settings screen that wires four setting rows to one shared click handler and gives the ad row
 * its own listener. A row click either opens an ARouter route (about us, feedback, privacy
 * settings) or, for the cache row, asks for confirmation first. On confirmation it shows a wait
 * dialog, clears cached data through CacheDataManager and then starts clearCacheJob in the
 * fragment's lifecycle scope, so that coroutine is cancelled once the fragment's lifecycle is
 * destroyed.
 */
package com.lansadex.module_home.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_home.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.launch

/**
 * @description: 设置页面
 */
class MineFragment : BaseFragment<OldBaseViewModel, FragmentSettingBinding>(
    FragmentSettingBinding::inflate
), View.OnClickListener {

    override fun initView() {
        //为状态栏留出内边距
        setRootStatusBarPadding()
        initButton()
    }

    private fun initButton() {
        ////意见反馈
        binding.stYiJian.setOnClickListener(this)

        //隐私设置
        binding.stYinSi.setOnClickListener(this)

        //清理缓存
        binding.stHuanCun.setOnClickListener(this)

        //关于我们
        binding.stGuanYu.setOnClickListener(this)

        // The ad row is not routed through onClick, so it has no branch in the when below.
        binding.stAD.setOnClickListener(ADClickListener())
    }

    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消").setMessageTextInfo(
            TextInfo().apply { gravity = Gravity.CENTER })
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.RED
            }).setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            }).setOkButtonClickListener { _, _ ->
                WaitDialog.show("清理中!")
                CacheDataManager.clearAllCache(requireContext())
                lifecycleScope.launch {
                    clearCacheJob(this@MineFragment)
                }

                // Returning false lets DialogX dismiss the confirmation dialog after the click.
                false
            }
    }

    override fun onClick(v: View) {
        // Matches the clicked view by equality against the binding's rows; any other view falls
        // through and nothing happens.
        when (v) {
            binding.stHuanCun -> { //清除缓存
                clear()
            }
            binding.stGuanYu -> { //关于我们
                ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            }
            binding.stYiJian -> { //意见反馈
                ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE")
                    .withInt("position", 0).navigation()//默认为第一页
            }
            binding.stYinSi -> { //隐私设置
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
            }
        }
    }
}
