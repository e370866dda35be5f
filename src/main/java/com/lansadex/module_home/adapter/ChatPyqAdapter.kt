/*
 * Lists friend-circle replies, each shown as one left chat bubble with its content.
 */
package com.lansadex.module_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvivex.module_tianxing.bean.FriendCircleResult
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module_home.databinding.LayoutChatLeftBinding

/** Friend-circle lines, each in a left bubble. */
class ChatPyqAdapter : BindingRvAdapter<FriendCircleResult, LayoutChatLeftBinding>() {
    override fun onBind(holder: BaseBindingHolder<LayoutChatLeftBinding>, item: FriendCircleResult) {
        // Only content is shown; source is not used here.
        holder.binding.layoutContent.text = item.content
    }

    /**
     * Inflated unattached so RecyclerView can add the view with its own layout params.
     */
    override fun getItemBinding(parent: ViewGroup): LayoutChatLeftBinding =
        LayoutChatLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
