/*
 * Robolectric tests for PintuActivity, opened with a plain intent through startAndChoose. After
 * two solid PNGs are picked, the puzzle view is drawn into bitmaps and single pixels are sampled
 * to see which picture landed in which area, both in the first layout and after switching to the
 * layout at list position 5. Saving is confirmed by one content-resolver insert. PuzzleUtils'
 * layouts are also checked as pure geometry on a 60 by 60 view.
 */
package com.lansadex.module_home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import com.lansadex.baseproject.at
import com.lansadex.baseproject.clickText
import com.lansadex.baseproject.lastToast
import com.lansadex.baseproject.pick
import com.lansadex.baseproject.png
import com.lansadex.baseproject.shown
import com.lansadex.baseproject.startAndChoose
import com.lansadex.baseproject.waitFor
import com.lansadex.lib_base.utils.PuzzleUtils
import com.lansadex.module_home.ui.ptu.PintuActivity
import com.luck.picture.lib.config.SelectorProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The collage screen, opened as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class PintuTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start() = startAndChoose(Robolectric.buildActivity(PintuActivity::class.java))

    @Test
    fun pickedPicturesFillTheLayoutsAreasAndTheCollageIsSaved() {
        val activity = start()
        pick(png("red", Color.RED), png("blue", Color.BLUE))
        val puzzle = activity.binding.puzzle
        // The size is read once, and collage() always draws at that size, so the samples taken
        // after the layout switch use the same grid.
        val (w, h) = puzzle.width to puzzle.height
        fun collage() = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { puzzle.draw(Canvas(it)) }
        // These are the centres of the left and right halves: pictures fill the areas in pick
        // order, red first and blue second.
        assertEquals(listOf(Color.RED, Color.BLUE), collage().let { listOf(it.at(w / 4, h / 2), it.at(w * 3 / 4, h / 2)) })

        val rv = activity.binding.rv
        // Position 5 has no view holder until it is scrolled to and laid out, hence the scroll and
        // the wait before clicking it.
        rv.scrollToPosition(5)
        waitFor { rv.findViewHolderForAdapterPosition(5) != null }
        rv.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals("该布局支持4个图片,当前已选2个图片\n可点击底部按钮选择图片", lastToast())
        // In the four-area layout the first two areas keep red and blue, while the lower-left
        // sample, which has no third picture, is white.
        assertEquals(listOf(Color.RED, Color.BLUE, Color.WHITE),
            collage().let { listOf(it.at(w / 4, h / 4), it.at(w * 3 / 4, h / 4), it.at(w / 4, h * 3 / 4)) })

        clickText(activity, "保存")
        waitFor { "保存成功!!!" in shown(activity) }
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun cancellingTheFirstPickClosesTheScreen() {
        val activity = start()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onCancel()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun layoutsSplitTheWholePictureIntoOneToFourAreas() {
        val layouts = PuzzleUtils.getAllPuzzleLayouts()
        assertEquals(listOf(1, 2, 2, 3, 3, 4), layouts.map { it.areaCount })
        for (layout in layouts) {
            val areas = (0 until layout.areaCount).map { layout.getArea(it, 60f, 60f) }
            // Area sums equal to 60 × 60, no two areas overlapping (RectF.intersects ignores
            // shared edges) and all areas inside the view together mean that every layout tiles
            // the view exactly.
            assertEquals(3600.0, areas.sumOf { it.width() * it.height().toDouble() }, 0.01)
            for (a in areas) for (b in areas) assertTrue(a === b || !RectF.intersects(a, b))
            assertTrue(areas.all { RectF(0f, 0f, 60f, 60f).contains(it) })
        }
        // Worked cases: layout (0, 0, 0) splits the view into halves, area 0 being the left one,
        // 30 wide; area 2 of layout (1, 0, 1) is the lower-right quarter.
        assertEquals(RectF(0f, 0f, 30f, 60f), PuzzleUtils.getPuzzleLayout(0, 0, 0).getArea(0, 60f, 60f))
        assertEquals(2, PuzzleUtils.getPuzzleLayout(0, 0, 0).areaCount)
        assertEquals(RectF(30f, 30f, 60f, 60f), PuzzleUtils.getPuzzleLayout(1, 0, 1).getArea(2, 60f, 60f))
    }
}
