/*
 * Saves a bitmap into the device's shared pictures collection. It inserts a MediaStore entry and
 * streams the PNG into it. If writing fails it removes the entry again. Either way it reports back
 * on the main thread.
 */
package com.lansadex.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaUtils {
    /**
     * Writes [bitmap] as a PNG into the device's pictures on the IO dispatcher, then calls
     * [callback] on the main thread with whether it worked and the new image's uri.
     */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap, callback: (Boolean, Uri?) -> Unit) {
        val uri = withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                // The file is named by the current time in milliseconds, such as
                // 1234567890123.png.
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Short-circuits when insert returned no uri. Any exception from opening or writing,
            // including a null stream, counts as not written, and so does compress returning
            // false.
            val written = uri != null && runCatching {
                resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.getOrDefault(false)
            // A picture that could not be written leaves no empty entry behind.
            if (!written && uri != null) resolver.delete(uri, null, null)
            uri.takeIf { written }
        }
        // The flag is true exactly when the uri is non-null, so a success always comes with a uri.
        withContext(Dispatchers.Main) { callback(uri != null, uri) }
    }
}
