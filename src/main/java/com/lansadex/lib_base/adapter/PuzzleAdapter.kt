/*
 * Shows a row of collage layout previews. refreshData stores the layouts and optional bitmaps and
 * redraws every item. onCreateViewHolder builds a fixed-size outlined PuzzleView, and
 * onBindViewHolder gives it the layout at that position plus the bitmaps. A tap reports the layout
 * and its position to the listener set through setOnItemClickListener.
 */
package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.PuzzleView

/** The collage layouts in a row, each a small preview of its areas; a tap chooses one. */
class PuzzleAdapter : RecyclerView.Adapter<PuzzleAdapter.Holder>() {
    private var layouts: List<PuzzleLayout> = emptyList()
    /**
     * When null, the previews show only the area outlines, with no pictures in them.
     */
    private var bitmaps: List<Bitmap>? = null
    /**
     * May stay null, in which case taps do nothing.
     */
    private var onItemClick: ((PuzzleLayout, Int) -> Unit)? = null

    class Holder(val preview: PuzzleView) : RecyclerView.ViewHolder(preview)

    /** Shows [layouts], each filled with [bitmaps] when there are any. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(layouts: List<PuzzleLayout>, bitmaps: List<Bitmap>?) {
        this.layouts = layouts
        this.bitmaps = bitmaps
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (PuzzleLayout, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Every preview is 64 dp square. On a density-2 screen that is 128 px, and size / 8 gives
        // 16 px of margin on each side.
        val size = SizeUtils.dp2px(64f)
        val preview = PuzzleView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
            setBackgroundColor(Color.WHITE)
            setLineColor(Color.DKGRAY)
            setLineSize(3)
            setNeedDrawLine(true)
            setNeedDrawOuterLine(true)
        }
        return Holder(preview)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.preview.setPuzzleLayout(layouts[position])
        bitmaps?.let { holder.preview.addPieces(it) }
        // The listener is set again on each bind, so a recycled view reports the layout it now
        // shows rather than the one it first showed.
        holder.preview.setOnClickListener { onItemClick?.invoke(layouts[position], position) }
    }

    override fun getItemCount() = layouts.size
}
