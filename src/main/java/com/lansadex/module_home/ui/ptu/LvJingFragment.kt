/*
 * Shows GpuFilterUtils' filter names in a horizontal list and turns a tap into a UriEvent that
 * carries the picked picture's path and the tapped position. The path arrives by EventBus:
 * uriEvent keeps the latest one, and a tap posts only once a path is known. The fragment
 * subscribes in initView and unsubscribes in onDestroyView, so it hears events only while its view
 * exists.
 */
package com.lansadex.module_home.ui.ptu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.databinding.FragmentLvjingBinding
import com.lansadex.module_home.databinding.ItemFilterBinding
import com.lansadex.module_home.ui.ptu.event.UriEvent
import com.lansadex.module_home.util.GpuFilterUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Filters: the list by name; a tap asks for that filter on the picked picture. */
class LvJingFragment : BaseFragment<BaseViewModel, FragmentLvjingBinding>(FragmentLvjingBinding::inflate) {
    /**
     * Null until the first UriEvent arrives. While it is null, a tap posts nothing.
     */
    private var path: String? = null

    override fun initView() {
        EventBus.getDefault().register(this)
        val adapter = object : BindingRvAdapter<String, ItemFilterBinding>() {
            override fun onBind(holder: BaseBindingHolder<ItemFilterBinding>, item: String) {
                holder.binding.root.text = item
                holder.binding.root.setOnClickListener {
                    // The adapter position indexes filterNames, which follows setFilter's order,
                    // so a tap on the third name gives position 2. This fragment is itself
                    // subscribed, so the posted event also reaches uriEvent, which stores the same
                    // path again.
                    path?.let { EventBus.getDefault().post(UriEvent(it, holder.bindingAdapterPosition)) }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemFilterBinding =
                ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rv.adapter = adapter
        adapter.setNewData(GpuFilterUtils.filterNames)
    }

    @Subscribe
    fun uriEvent(event: UriEvent) {
        path = event.path
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
