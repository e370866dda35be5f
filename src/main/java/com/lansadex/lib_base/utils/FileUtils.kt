/*
 * Gives the image cache folder, recreating it on any access where it is missing.
 */
package com.lansadex.lib_base.utils

import com.blankj.utilcode.util.Utils
import java.io.File

object FileUtils {
    /** The folder in the app's cache that photos are written to; made when it is missing. */
    val CACHE_IMAGE_File: File
        get() = File(Utils.getApp().cacheDir, "image").apply { mkdirs() }
}
