/*
 * Maps a list position to a GPUImage filter. filterNames gives the labels in list order, and
 * setFilter installs the matching filter on a GPUImageView in place of the one it had.
 */
package com.lansadex.module_home.util

import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter

object GpuFilterUtils {
    /** The filters offered, by name, in the order of [setFilter]'s positions. */
    val filterNames = listOf("原图", "黑白", "怀旧", "反色", "素描", "明亮")

    /** Sets the filter at [position] on [gpuImageView]; 0 shows the original picture. */
    fun setFilter(position: Int, gpuImageView: GPUImageView) {
        // Each call builds a fresh filter. Position 0, a negative position such as -1, or anything
        // above 5 falls to the plain GPUImageFilter, which leaves the picture unchanged.
        gpuImageView.filter = when (position) {
            1 -> GPUImageGrayscaleFilter()
            2 -> GPUImageSepiaToneFilter()
            3 -> GPUImageColorInvertFilter()
            4 -> GPUImageSketchFilter()
            5 -> GPUImageBrightnessFilter(0.25f)
            else -> GPUImageFilter()
        }
    }
}
