/*
 * Stores and reads int settings under string keys in one private preferences file.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/** Small persistent key-value store, kept in the app's SharedPreferences. */
object MMKVUtils {
    /**
     * Looked up on every access; the framework caches the opened file, so repeat lookups are
     * cheap.
     */
    private val prefs get() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: Int): Int = prefs.getInt(key, default)

    fun save(key: String, value: Int) {
        // apply writes to disk in the background; get sees the new value at once.
        prefs.edit().putInt(key, value).apply()
    }
}
