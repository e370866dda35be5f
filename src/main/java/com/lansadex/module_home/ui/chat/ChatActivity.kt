/*
 * Shows a paged set of chat data, either as a list or, when the intent extra "mode" is "pyq", as a
 * single text block in the left layout. The view model holds the current page. This activity only
 * reads that page through hasNext, hasPrevious and the getCurrent methods. initView wires adapters
 * and buttons, starts collecting hasData, and only then asks the view model to load. Each data
 * signal or button tap refreshes the button states and the shown content.
 */
package com.lansadex.module_home.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.module_home.adapter.ChatAdapter
import com.lansadex.module_home.adapter.ChatPyqAdapter
import com.lansadex.module_home.databinding.ActivityChatBinding
import kotlinx.coroutines.launch

class ChatActivity :
    BaseActivity<ChatViewModel, ActivityChatBinding>(ActivityChatBinding::inflate, ChatViewModel::class.java) {
    private lateinit var chatAdapter: ChatAdapter
    private lateinit var chatPyqAdapter: ChatPyqAdapter
    /**
     * Set once in initView before any loading; the collector and both button listeners branch on
     * it to pick the list or the text view.
     */
    private var pyqMode = false

    override fun initView() {
        setRootStatusBarPadding()
        initAdapter()
        initButton()
        
        // 检查是否是朋友圈模式
        pyqMode = intent.getStringExtra("mode") == "pyq"
        
        // 根据模式设置标题
        if (pyqMode) {
            binding.titleBar.title = "朋友圈文案"
            binding.layoutLeft.layoutContent.text = "加载中..."
            binding.layoutLeft.root.show()
            binding.rv.hide()
        }

        // 首先监听是否有数据，然后再初始化列表
        lifecycleScope.launch {
            // Collection starts before initData or initPyqData runs below, so the load result is
            // observed here; a false value dims and disables both buttons.
            model?.hasData?.collect { hasData ->
                if (hasData) {
                    // 根据是否有下一页/上一页设置按钮透明度
                    binding.next.alpha = if (model!!.hasNext()) 1.0f else 0.4f
                    binding.prev.alpha = if (model!!.hasPrevious()) 1.0f else 0.4f
                    binding.next.isEnabled = model!!.hasNext()
                    binding.prev.isEnabled = model!!.hasPrevious()
                    
                    if (pyqMode) {
                        updatePyqAdapterData()
                    } else {
                        updateAdapterData()
                    }
                } else {
                    binding.next.alpha = 0.4f
                    binding.prev.alpha = 0.4f
                    binding.next.isEnabled = false
                    binding.prev.isEnabled = false
                }
            }
        }

        // 最后才初始化列表数据
        if (pyqMode) {
            binding.rv.adapter = chatPyqAdapter
            model?.initPyqData()
        } else {
            binding.rv.adapter = chatAdapter
            model?.initData()
        }
    }

    private fun initAdapter() {
        chatAdapter = ChatAdapter()
        chatPyqAdapter = ChatPyqAdapter()
        // Both adapters share this layout manager, but only the one chosen by pyqMode is attached.
        binding.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initButton() {
        binding.next.setOnClickListener {
            // After the move, the states are re-read, so on the last page next becomes 0.4 and
            // disabled.
            model?.moveToNext()
            binding.next.alpha = if (model!!.hasNext()) 1.0f else 0.4f
            binding.prev.alpha = if (model!!.hasPrevious()) 1.0f else 0.4f
            binding.next.isEnabled = model!!.hasNext()
            binding.prev.isEnabled = model!!.hasPrevious()
            
            if (pyqMode) {
                updatePyqAdapterData()
            } else {
                updateAdapterData()
            }
        }
        binding.prev.setOnClickListener {
            model?.moveToPrevious()
            binding.next.alpha = if (model!!.hasNext()) 1.0f else 0.4f
            binding.prev.alpha = if (model!!.hasPrevious()) 1.0f else 0.4f
            binding.next.isEnabled = model!!.hasNext()
            binding.prev.isEnabled = model!!.hasPrevious()
            
            if (pyqMode) {
                updatePyqAdapterData()
            } else {
                updateAdapterData()
            }
        }
    }

    fun updateAdapterData() {
        // A null current item leaves the list unchanged.
        model?.getCurrentData()?.let { data ->
            // 传入所有子类数据，而不是只传递当前这一条
            chatAdapter.setNewData(data.sub.map { it.value })
            // 重置滚动位置到顶部
            binding.rv.scrollToPosition(0)
        }
    }
    
    // 更新朋友圈模式的数据
    fun updatePyqAdapterData() {
        // A null item keeps the previous text, which is the loading placeholder until data
        // arrives.
        model?.getCurrentPyqData()?.let { data ->
            // 显示当前文案内容
            binding.layoutLeft.layoutContent.text = data.content
        }
    }
}
