/*
 * Turns taps in the sticker panel into StickerEvents posted on EventBus. Each of the three image
 * views posts a sticker built from its own drawable resource, and the clear button posts an event
 * with no sticker and with clear set. The fragment keeps no state: whatever subscribes to
 * StickerEvent does the adding and removing.
 */
package com.lansadex.module_home.ui.ptu

import androidx.core.content.ContextCompat
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.FragmentTiezhiBinding
import com.lansadex.module_home.ui.ptu.event.StickerEvent
import com.xiaopo.flying.sticker.DrawableSticker
import org.greenrobot.eventbus.EventBus

/** Stickers: a tap on one adds it to the picture; clear removes them all. */
class TieZhiFragment : BaseFragment<BaseViewModel, FragmentTiezhiBinding>(FragmentTiezhiBinding::inflate) {
    override fun initView() {
        mapOf(
            binding.ivSticker1 to R.drawable.sticker_1,
            binding.ivSticker2 to R.drawable.sticker_2,
            binding.ivSticker3 to R.drawable.sticker_3
        ).forEach { (view, res) ->
            view.setOnClickListener {
                // A new DrawableSticker is built on every tap, so tapping the same view twice
                // posts two separate stickers.
                EventBus.getDefault().post(StickerEvent(DrawableSticker(ContextCompat.getDrawable(requireContext(), res)!!)))
            }
        }
        binding.btnClear.setOnClickListener {
            EventBus.getDefault().post(StickerEvent(null, clear = true))
        }
    }
}
