/*
 * Serves the love-chat topics from a JSON asset. The asset is parsed once, lazily, on first
 * access. Both lookups read it on the IO dispatcher, so that parse never runs on the main thread.
 */
package com.lansadex.module_home

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The love-chat topics, read from the app's assets (love_chat.json). */
object LoveChatRepository {
    /** A topic: its id, its name and its entries. */
    data class LoveChatClassify(val id: String, val title: String, val list: List<LoveChatSecondaryData>)

    /** An entry of a topic: its title and its lines. */
    data class LoveChatSecondaryData(val title: String, val sub: List<LoveChatLine>)

    data class LoveChatLine(val value: String)

    /**
     * If reading or parsing throws, lazy stays uninitialised and the next access tries again.
     */
    private val classifies: List<LoveChatClassify> by lazy {
        Utils.getApp().assets.open("love_chat.json").reader().use {
            Gson().fromJson(it, object : TypeToken<List<LoveChatClassify>>() {}.type)
        }
    }

    /** Hands the topics' ids, in order, to [callback]. */
    suspend fun getLoveChatClassifyIds(callback: (List<String>) -> Unit) = withContext(Dispatchers.IO) {
        // Unlike getLoveChatData, the callback runs on the IO dispatcher, so it must not touch
        // views.
        callback(classifies.map { it.id })
    }

    /**
     * Hands the entries of topic [id] to [callback], on the caller's thread; false, without calling
     * it, when the id has none.
     */
    suspend fun getLoveChatData(id: String, callback: (List<LoveChatSecondaryData>) -> Unit): Boolean {
        val list = withContext(Dispatchers.IO) { classifies.firstOrNull { it.id == id }?.list }
        // An unknown id and a topic with an empty list both return false.
        if (!list.isNullOrEmpty()) callback(list)
        return !list.isNullOrEmpty()
    }
}
