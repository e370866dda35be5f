/*
 * Shows the lines of one chat entry, alternating between left and right bubbles by position. Each
 * item layout holds both bubbles. Binding shows one, hides the other and fills the shown one's
 * text.
 */
package com.lansadex.module_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.hide
import com.lansadex.module_home.databinding.ItemChatBinding

/** An entry's lines as a chat: the two speakers take turns, the first on the left. */
class ChatAdapter : BindingRvAdapter<String, ItemChatBinding>() {
    override fun onBind(holder: BaseBindingHolder<ItemChatBinding>, item: String) {
        // Even positions go left: 0, 2 and 4 on the left, 1 and 3 on the right.
        val left = holder.bindingAdapterPosition % 2 == 0
        holder.binding.itemLeft.root.isVisible = left
        holder.binding.itemRight.root.isVisible = !left
        // Hidden on every bind, so the right bubble never offers copy or share in this list.
        holder.binding.itemRight.copy.hide()
        holder.binding.itemRight.share.hide()
        (if (left) holder.binding.itemLeft.layoutContent else holder.binding.itemRight.layoutContent).text = item
    }

    override fun getItemBinding(parent: ViewGroup): ItemChatBinding =
        ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
