/*
 * Robolectric tests that open PTuActivity with a "mode" extra and drive it as a user would. start
 * asserts that the screen's first move is to launch the picture selector, and open answers that
 * selector with a generated PNG, then waits until the GPUImage view has loaded the pick itself.
 * The tests then click labels or view ids and poll with waitFor until the captured picture, the
 * drawn sticker layer or the shown text changes. Saving is confirmed by counting content-resolver
 * inserts, and cutOut is also checked directly on a small bitmap.
 */
package com.lansadex.module_home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.lansadex.baseproject.at
import com.lansadex.baseproject.clickText
import com.lansadex.baseproject.pick
import com.lansadex.baseproject.png
import com.lansadex.baseproject.shown
import com.lansadex.baseproject.startAndChoose
import com.lansadex.baseproject.waitFor
import com.lansadex.module_home.ui.ptu.PTuActivity
import com.lansadex.module_home.ui.ptu.cutOut
import com.lansadex.module_home.util.GpuFilterUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The photo-edit screen in its three modes, opened with the launcher's intents. */
@RunWith(RobolectricTestRunner::class)
class PTuTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(mode: String): PTuActivity {
        val activity = startAndChoose(Robolectric.buildActivity(PTuActivity::class.java, Intent(app, PTuActivity::class.java).putExtra("mode", mode)))
        // The next started activity must be the picture selector, so a mode that opens without
        // asking for a picture fails here, before any test body runs.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        return activity
    }

    /** Opens the screen in [mode] and picks a white picture with a red centre. */
    private fun open(mode: String): PTuActivity {
        val activity = start(mode)
        pick(png("picture", Color.WHITE, Color.RED))
        // picked is held by reference: the wait below ends as soon as capture returns any other
        // Bitmap object, even one with the same pixels, so it marks the load finishing rather than
        // a visible change.
        val picked = capture(activity)
        assertEquals(Color.RED, picked.at(30, 30))
        waitFor { capture(activity) !== picked } // GPUImage's own load of the picked uri
        return activity
    }

    private fun capture(activity: PTuActivity) = activity.binding.gpuImage.capture()

    private fun tap(activity: PTuActivity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    @Test
    fun cutoutShowsThePictureWithoutItsBackground() {
        val activity = open("KouTu")
        clickText(activity, "一键抠图")
        // (0, 0) lies on the white border of the picked picture, so its turning transparent shows
        // that the cutout ran; the red centre must still be there afterwards.
        waitFor { capture(activity).at(0, 0) == Color.TRANSPARENT }
        assertEquals(Color.RED, capture(activity).at(30, 30))
    }

    @Test
    fun cutoutTakesOnlyTheBorderJoinedRegionCloseToTheBorderColour() {
        val source = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 2..6) for (y in 2..6) setPixel(x, y, Color.RED)
            setPixel(4, 4, Color.WHITE) // enclosed by the shape
            setPixel(0, 8, Color.rgb(230, 230, 230)) // close to the border's colour
            setPixel(8, 0, Color.BLUE) // on the border, far from its colour
        }
        val out = cutOut(source)
        // Traced on this 9 by 9 picture: (1, 1) is white joined to the border and (0, 8) is
        // near-white on the border, so both are cleared; (4, 4) is the same white but walled in by
        // red, so it stays; the red (2, 2) and the blue border pixel (8, 0), being far from white,
        // are kept.
        assertEquals(listOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE, Color.RED, Color.BLUE),
            listOf(out.at(1, 1), out.at(0, 8), out.at(4, 4), out.at(2, 2), out.at(8, 0)))
    }

    @Test
    fun stickersAreAddedAndClearedThenTheResultIsSaved() {
        val activity = open("TieZhi")
        val sticker = activity.binding.sticker
        // Draws the sticker view into a fresh bitmap of its size and returns the set of distinct
        // colours, so a sticker counts as present if any of its pixels shows its colour.
        fun colours() = Bitmap.createBitmap(sticker.width, sticker.height, Bitmap.Config.ARGB_8888).let {
            sticker.draw(Canvas(it))
            IntArray(it.width * it.height).apply { it.getPixels(this, 0, it.width, 0, 0, it.width, it.height) }.toSet()
        }
        val red = Color.rgb(229, 57, 53)
        val blue = Color.rgb(30, 136, 229)
        tap(activity, R.id.ivSticker1)
        tap(activity, R.id.ivSticker2)
        waitFor { colours().containsAll(listOf(red, blue)) }
        clickText(activity, "清除")
        waitFor { red !in colours() && blue !in colours() }
        // Only one sticker is added again before 保存 (save), and the assertion below expects
        // exactly one content-resolver insert.
        tap(activity, R.id.ivSticker1)
        clickText(activity, "保存")
        waitFor { "保存成功!!!" in shown(activity) }
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun choosingAFilterSetsThatFilterOnThePicture() {
        val activity = open("LvJing")
        assertEquals("怀旧", GpuFilterUtils.filterNames[2])
        waitFor { "怀旧" in shown(activity) }
        clickText(activity, "怀旧")
        // The assertion is on the filter object the view holds, not on captured pixels.
        waitFor { activity.binding.gpuImage.filter is GPUImageSepiaToneFilter }
    }

    @Test
    fun cancellingTheFirstPickClosesTheScreenAndAnUnknownModeThrows() {
        val activity = start("KouTu")
        // Calls the selector's cancel callback directly, as if the user backed out of the first
        // pick; the screen must then be finishing.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onCancel()
        assertTrue(activity.isFinishing)
        // An unrecognised mode such as HuaBi must throw IllegalStateException while the activity
        // is set up.
        assertThrows(IllegalStateException::class.java) {
            Robolectric.buildActivity(PTuActivity::class.java, Intent(app, PTuActivity::class.java).putExtra("mode", "HuaBi")).setup()
        }
    }
}
