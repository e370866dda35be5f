/*
 * Starts MainActivity and waits until the fragment tagged "mine" has a view. It then checks the
 * launcher's button labels and the settings texts found inside the container. Each button is
 * clicked in turn, and the activity it starts is matched by short class name and by its "mode"
 * extra.
 */
package com.lansadex.baseproject

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the launcher shows an entry for each screen and the settings page (README's start command). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsEveryScreenAndTheSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The settings texts are read only after this fragment's view exists.
        waitFor { activity.supportFragmentManager.findFragmentByTag("mine")?.view != null }
        val entries = activity.findViewById<LinearLayout>(R.id.entries)!!
        val settings = texts(activity.findViewById<View>(R.id.container)!!)
        println("Launcher entries: " + texts(entries))
        println("Settings page: $settings")
        assertEquals(listOf("恋爱话术", "朋友圈文案", "彩虹屁", "抠图", "贴纸", "滤镜", "拼图", "相机"), texts(entries))
        assertTrue(settings.containsAll(listOf("意见反馈", "隐私设置", "清理缓存", "关于我们")))

        // modes and screens are indexed like the buttons. The first button starts ChatActivity
        // with no mode, and the second starts the same activity with mode "pyq".
        val modes = listOf(null, "pyq", null, "KouTu", "TieZhi", "LvJing", null, null)
        val screens = listOf("ChatActivity", "ChatActivity", "RainbowPiActivity", "PTuActivity", "PTuActivity",
            "PTuActivity", "PintuActivity", "CameraActivity")
        for (i in 0 until entries.childCount) {
            (entries.getChildAt(i) as Button).performClick()
            // Robolectric records started activities instead of launching them, and
            // nextStartedActivity takes them off in order, one per click.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screens[i], started.component!!.shortClassName.substringAfterLast('.'))
            assertEquals(modes[i], started.getStringExtra("mode"))
        }
    }
}
