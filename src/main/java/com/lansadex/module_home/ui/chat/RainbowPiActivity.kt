/*
 * Shows text items fetched through RequestAPIUtil in the chat layout, each with copy and share
 * buttons. Opening the screen and each tap on next send a fresh request with a count of 1. A
 * successful response replaces the adapter's whole list, while a failure only shows a toast.
 */
package com.lansadex.module_home.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.galvivex.module_tianxing.RequestAPIUtil
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.copyToClipboard
import com.lansadex.lib_base.recycler.share
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityChatBinding
import com.lansadex.module_home.databinding.ItemChatRainbowBinding

class RainbowPiActivity : BaseActivity<BaseViewModel, ActivityChatBinding>(ActivityChatBinding::inflate) {
    /**
     * Lazy, so it is built on first use in initView. The anonymous adapter binds each String into
     * the right-hand part of its item layout.
     */
    private val chatAdapter by lazy {
        object :
            BindingRvAdapter<String, ItemChatRainbowBinding>() {
            override fun onBind(holder: BaseBindingHolder<ItemChatRainbowBinding>, item: String) {
                holder.binding.itemRight.layoutContent.text = item
                // Listeners are set again on each bind, so a recycled holder copies and shares the
                // item it now shows.
                holder.binding.itemRight.copy.setOnClickListener {
                    item.copyToClipboard(this@RainbowPiActivity,"彩虹屁")
                }
                holder.binding.itemRight.share.setOnClickListener {
                    item.share(this@RainbowPiActivity,"彩虹屁")
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemChatRainbowBinding {
                return ItemChatRainbowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }
    override fun initView() {
        setRootStatusBarPadding()
        binding.titleBar.setTitle("彩虹屁")
        binding.ivTitle.setImageResource(R.mipmap.icon_caihongpi1)
        binding.rv.adapter = chatAdapter
        binding.next.setOnClickListener {
            getData()
        }
        // Loads once on open, so the list is filled before next is tapped.
        getData()
    }

    /**
     * The request runs in lifecycleScope, tying it to this activity's lifecycle. setNewData drops
     * the earlier items, so only the latest result is shown.
     */
    private fun getData() {
        RequestAPIUtil.getRainbowPiWords(
            lifecycleScope,
            1,
            { chatAdapter.setNewData(it) },
            { showToast("访问数据失败，请重试") }
        )
    }


}
