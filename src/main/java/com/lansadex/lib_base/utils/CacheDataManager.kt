/*
 * Empties the app's cache folders but keeps the folders themselves.
 */
package com.lansadex.lib_base.utils

import android.content.Context

object CacheDataManager {
    /** Deletes everything inside the app's internal and external cache folders. */
    fun clearAllCache(context: Context) {
        // externalCacheDir may be null and listFiles may return null; both cases are skipped.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
