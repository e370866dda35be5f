/*
 * Pages through two kinds of text for the chat screen: love-chat lists fetched from
 * LoveChatRepository one classify id at a time, or friend-circle lines fetched in batches of ten.
 * A single currentIndex points into whichever list is in use, and idsIndex tracks how far loading
 * has gone through ids. hasData tells the screen when a list arrives or a load fails. Until
 * initData or initPyqData has filled a list, the getters return null.
 */
package com.lansadex.module_home.ui.chat

import androidx.lifecycle.viewModelScope
import com.galvivex.module_tianxing.RequestAPIUtil
import com.galvivex.module_tianxing.bean.FriendCircleResult
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_home.LoveChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ChatViewModel : BaseViewModel() {
    // Emits on every load, even one like the last, so that a newly loaded topic is shown.
    private val _hasData = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST).apply { tryEmit(false) }
    val hasData: SharedFlow<Boolean> = _hasData
    private var currentIndex = 0
    /**
     * Points one past the id whose list is in data: after the first getNextData it is 1, with
     * ids[0] loaded.
     */
    private var idsIndex = 0
    private var data = listOf<LoveChatRepository.LoveChatSecondaryData>()
    private val pyqData = mutableListOf<FriendCircleResult>()
    private val ids = mutableListOf<String>()
    /**
     * Set only by initPyqData; it switches the move and has checks over to pyqData.
     */
    private var pyqMode = false
    fun getCurrentData() =if (data.isNotEmpty())data[currentIndex] else null
    fun getCurrentPyqData()=if (pyqData.isNotEmpty())pyqData[currentIndex] else null
    fun moveToNext() {
        if (pyqMode && currentIndex < pyqData.size - 1) {
            currentIndex++
        } else if (currentIndex < data.size - 1) {
            currentIndex++
        } else {
            getNextData()
            currentIndex = 0
        }
    }
    fun moveToPrevious() {
        if (pyqMode && currentIndex > 0) {
            currentIndex--
            return
        }
        if (currentIndex > 0) {
            currentIndex--
        } else {
            getPreviousData()
            // Stays within the list held now; getData moves to the last item of the earlier id's
            // list when that list replaces it.
            currentIndex = data.size - 1
        }
    }
    fun hasPrevious(): Boolean {
        return if (pyqMode){
            currentIndex != 0
        }else{
            // An idsIndex of 1 means the first id's list is loaded, so with currentIndex 0 there
            // is nothing earlier. With idsIndex 2 and currentIndex 0, this returns true.
            idsIndex - 1 != 0 || currentIndex != 0
        }
    }
    fun hasNext():Boolean{
        return if (pyqMode){
            currentIndex<pyqData.size-1
        }else{
            // True while some id in ids is still unloaded, even at the end of the current list.
            idsIndex<ids.size || currentIndex<data.size-1
        }
    }
    fun initData(){
        viewModelScope.launch(Dispatchers.IO) {
            LoveChatRepository.getLoveChatClassifyIds {
                ids.addAll(it)
            }
            getNextData()
        }
    }
    fun initPyqData(){
        viewModelScope.launch(Dispatchers.IO) {
            pyqMode=true
            // daily request count is kept under "pyq"; requests stop at 100
            val count = MMKVUtils.get("pyq", 0)
            if (count<100) {
                RequestAPIUtil.getFriendCircleWords(
                    viewModelScope,
                    10,
                    {
                        pyqData.add(it)
                        // Emits and adds to the quota once per full batch of ten. From a count of
                        // 90 it saves 100, and the next call is refused.
                        if (pyqData.size % 10 == 0) {
                            _hasData.tryEmit(true)
                            MMKVUtils.save("pyq", count + 10)
                        }
                    },
                    {
                        _hasData.tryEmit(false)
                        showToast("获取数据失败")
                    }
                )
            }else{
                showToast("您今日的访问次数已达上限,请明日访问")
            }

        }
    }
    private fun getPreviousData(){
        // Needs idsIndex above 1. With idsIndex 3 (ids[2] loaded), it drops to 2 and loads ids[1],
        // so idsIndex stays one past the loaded id.
        if(idsIndex>1){
            idsIndex--
            getData(ids[idsIndex-1], true)
        }
    }
    private fun getNextData(){
        if (idsIndex < ids.size){
            getData(ids[idsIndex])
            // Incremented at once, before the launched load has finished, so the next call asks
            // for the following id.
            idsIndex++
        }
    }
    private fun getData(id:String, toLast: Boolean = false){
        // On the main thread, where the buttons read data and currentIndex.
        viewModelScope.launch(Dispatchers.Main) {
            // data and, on a backward move, currentIndex are replaced together inside the
            // callback, so the list and position stay in step.
            val result = LoveChatRepository.getLoveChatData(id) {
                data = it
                if (toLast) currentIndex = it.size - 1
            }
            if (result) {
                _hasData.tryEmit(true)
            } else {
                _hasData.tryEmit(false)
                showToast("获取数据失败")
            }
        }
    }
}
