/*
 * Lists the collage layouts and picks one by picture count and index. getPuzzleLayout filters the
 * full list by area count, so the order of getAllPuzzleLayouts decides which themeId gives which
 * layout.
 */
package com.lansadex.lib_base.utils

import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout

/** The collage layouts: straight splits of the picture into one to four areas. */
object PuzzleUtils {

    /**
     * Areas are fractions of the whole picture, and each call builds a new list. For three
     * pictures (type 1) the matches are the three columns (themeId 0) and the left half with two
     * right quarters (themeId 1). Any other themeId throws IndexOutOfBoundsException.
     */
    fun getAllPuzzleLayouts(): List<PuzzleLayout> = listOf(
        PuzzleLayout(RectF(0f, 0f, 1f, 1f)),
        PuzzleLayout(RectF(0f, 0f, .5f, 1f), RectF(.5f, 0f, 1f, 1f)),
        PuzzleLayout(RectF(0f, 0f, 1f, .5f), RectF(0f, .5f, 1f, 1f)),
        PuzzleLayout(RectF(0f, 0f, 1 / 3f, 1f), RectF(1 / 3f, 0f, 2 / 3f, 1f), RectF(2 / 3f, 0f, 1f, 1f)),
        PuzzleLayout(RectF(0f, 0f, .5f, 1f), RectF(.5f, 0f, 1f, .5f), RectF(.5f, .5f, 1f, 1f)),
        PuzzleLayout(RectF(0f, 0f, .5f, .5f), RectF(.5f, 0f, 1f, .5f), RectF(0f, .5f, .5f, 1f), RectF(.5f, .5f, 1f, 1f))
    )

    /**
     * The layout [themeId] among those for [type] + 2 pictures, so (0, 0, 0) is the first of two
     * areas. [borderSize] changes nothing here: the gap between pieces is the view's piece padding.
     */
    fun getPuzzleLayout(type: Int, borderSize: Int, themeId: Int): PuzzleLayout =
        getAllPuzzleLayouts().filter { it.areaCount == type + 2 }[themeId]
}
