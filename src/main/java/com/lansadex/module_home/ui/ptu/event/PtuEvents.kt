package com.lansadex.module_home.ui.ptu.event

import android.graphics.Bitmap
import com.xiaopo.flying.sticker.Sticker

/** A picture for the edit screen to show. */
class BitmapEvent(val bitmap: Bitmap)

/** A sticker to add, or with [clear] every sticker to remove first. */
class StickerEvent(val sticker: Sticker?, val clear: Boolean = false)

/** The picked picture's [path]; with a [position], the filter at that position to apply. */
class UriEvent(val path: String, val position: Int? = null)
