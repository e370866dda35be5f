/*
 * Robolectric tests of the settings page shown inside MainActivity, whose entries are found and
 * pressed by their Chinese labels. setUp waits until 清理缓存 is shown, since every test clicks by
 * text. The tests then check the clear-cache dialog, the activities started by the about, feedback
 * and privacy entries, and the ad entry.
 */
package com.lansadex.module_home

import com.lansadex.baseproject.MainActivity
import com.lansadex.baseproject.clickText
import com.lansadex.baseproject.shown
import com.lansadex.baseproject.waitFor
import com.lansadex.module_home.ui.setting.AboutUsActivity
import com.lansadex.module_home.ui.setting.FeedbackActivity
import com.lansadex.module_home.ui.setting.PrivacySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The settings page, as the launcher shows it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "清理缓存" in shown(activity) }
    }

    @Test
    fun clearCacheAsksThenEmptiesTheCacheAndSaysSo() {
        // A planted cache file is the evidence: cancelling must keep it, and confirming must
        // delete it before clickText returns.
        val file = File(activity.cacheDir, "picture.png").apply { writeText("x") }
        clickText(activity, "清理缓存")
        waitFor { "您确定要清除缓存吗?" in shown(activity) }
        clickText(activity, "取消")
        assertTrue(file.exists())
        clickText(activity, "清理缓存")
        waitFor { "您确定要清除缓存吗?" in shown(activity) }
        clickText(activity, "确定")
        assertTrue(!file.exists())
        waitFor { "清理中!" in shown(activity) }
        waitFor { "清理完成!" in shown(activity) && "清理中!" !in shown(activity) }
    }

    @Test
    fun aboutFeedbackAndPrivacyOpenTheirRoutedPages() {
        val pages = mapOf("关于我们" to AboutUsActivity::class.java, "意见反馈" to FeedbackActivity::class.java,
            "隐私设置" to PrivacySettingActivity::class.java)
        for ((entry, page) in pages) {
            clickText(activity, entry)
            // nextStartedActivity takes the intent off the queue, so each pass sees only the
            // activity its own click started, and the null check after the loop proves nothing
            // else was started.
            val started = shadowOf(activity.application).nextStartedActivity
            assertEquals(page.name, started.component!!.className)
            // The page is built from the very intent that was started, so its extras arrive as
            // sent; it must show its entry's label as its only text.
            val opened = Robolectric.buildActivity(page, started).setup().get()
            assertEquals(listOf(entry), shown(opened))
            if (opened is FeedbackActivity) assertEquals(0, started.getIntExtra("position", -1))
        }
        assertTrue(shadowOf(activity.application).nextStartedActivity == null)
    }

    @Test
    fun theAdEntryShowsTheAdStandIn() {
        clickText(activity, "精选推荐")
        waitFor { ad.standin.AdStandIn.TITLE in shown(activity) }
    }
}
