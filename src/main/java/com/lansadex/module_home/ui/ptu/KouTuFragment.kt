/*
 * Runs the cutout panel and the background removal it calls. The fragment listens for BitmapEvent
 * to keep the latest picture. Pressing btnKouTu runs cutOut off the main thread and posts the
 * result as a new BitmapEvent. cutOut flood-fills from the border pixels, clearing every reachable
 * pixel close to the top-left colour.
 */
package com.lansadex.module_home.ui.ptu

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.databinding.FragmentKoutuBinding
import com.lansadex.module_home.ui.ptu.event.BitmapEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/** Cutout: cuts the shown picture out of its background and hands the result back as a BitmapEvent. */
class KouTuFragment : BaseFragment<BaseViewModel, FragmentKoutuBinding>(FragmentKoutuBinding::inflate) {
    private var bitmap: Bitmap? = null

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.btnKouTu.setOnClickListener {
            // Until a BitmapEvent has arrived, a press does nothing.
            val source = bitmap ?: return@setOnClickListener
            lifecycleScope.launch(Dispatchers.Default) {
                // This fragment is subscribed too, so its own result replaces bitmap, and a second
                // press cuts the already-cut picture.
                EventBus.getDefault().post(BitmapEvent(cutOut(source)))
            }
        }
    }

    @Subscribe
    fun bitmapEvent(event: BitmapEvent) {
        bitmap = event.bitmap
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}

/**
 * The background is the region joined to the picture's border whose colour is within [tolerance]
 * of the top-left corner's, in each channel; it becomes transparent, the rest stays.
 */
fun cutOut(source: Bitmap, tolerance: Int = 48): Bitmap {
    val w = source.width
    val h = source.height
    val pixels = IntArray(w * h)
    source.getPixels(pixels, 0, w, 0, 0, w, h)
    // The top-left pixel always matches itself, so it is always cleared.
    val background = pixels[0]
    // Alpha is ignored. For example, with tolerance 48 and background (200,200,200), the colour
    // (240,180,200) differs by 40, 20 and 0 and is cleared, while (250,200,200) differs by 50 and
    // stays.
    fun close(c: Int) = abs(Color.red(c) - Color.red(background)) <= tolerance &&
            abs(Color.green(c) - Color.green(background)) <= tolerance &&
            abs(Color.blue(c) - Color.blue(background)) <= tolerance
    val seen = BooleanArray(w * h)
    val queue = ArrayDeque<Int>()
    for (x in 0 until w) queue += listOf(x, (h - 1) * w + x)
    for (y in 0 until h) queue += listOf(y * w, y * w + w - 1)
    while (queue.isNotEmpty()) {
        val i = queue.removeLast()
        // seen is tested first, so pixels already made transparent are never compared again, and
        // an index queued several times is handled once.
        if (seen[i] || !close(pixels[i])) continue
        seen[i] = true
        pixels[i] = Color.TRANSPARENT
        if (i % w > 0) queue += i - 1
        if (i % w < w - 1) queue += i + 1
        if (i >= w) queue += i - w
        if (i < w * (h - 1)) queue += i + w
    }
    return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
}
