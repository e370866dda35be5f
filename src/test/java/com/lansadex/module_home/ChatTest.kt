/*
 * Drives ChatActivity and RainbowPiActivity with the launcher's intents, against the local
 * TianApiStandIn server. With no mode, the screen walks every entry of every love-chat topic
 * forward and back, and the buttons' enabled states are checked. In "pyq" mode it fetches ten
 * lines and counts them in MMKVUtils under "pyq", and it is refused at the daily limit. The
 * compliments screen fetches one line per tap, ready for copying and sharing. Tests that change
 * the server key rely on tearDown to restore it.
 */
package com.lansadex.module_home

import android.content.ClipboardManager
import android.content.Intent
import com.lansadex.baseproject.lastToast
import com.lansadex.baseproject.tianApi
import com.lansadex.baseproject.waitFor
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_home.adapter.ChatAdapter
import com.lansadex.module_home.ui.chat.ChatActivity
import com.lansadex.module_home.ui.chat.RainbowPiActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The chat screens, opened with the launcher's intents. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        tianApi.key = standin.TianApiStandIn.DEFAULT_KEY
    }

    /**
     * A null mode puts a null extra, as the launcher does for topics. setup() takes the activity
     * to resumed.
     */
    private fun chat(mode: String? = null) = Robolectric.buildActivity(
        ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("mode", mode)).setup()

    @Test
    fun nextAndPreviousWalkEveryEntryOfEveryTopic() {
        // The expected entries come straight from LoveChatRepository: every topic id, then each
        // topic's entries as lists of line values, flattened in topic order.
        val entries = runBlocking {
            val ids = mutableListOf<String>()
            LoveChatRepository.getLoveChatClassifyIds { ids += it }
            ids.flatMap { id -> mutableListOf<List<String>>().also { e -> LoveChatRepository.getLoveChatData(id) { list -> list.forEach { e += it.sub.map { line -> line.value } } } } }
        }
        assertTrue(entries.size >= 6)
        val activity = chat().get()
        val binding = activity.binding
        val adapter = binding.rv.adapter as ChatAdapter
        fun expect(i: Int) {
            waitFor { adapter.data == entries[i] }
            assertEquals(entries[i], activity.model!!.getCurrentData()!!.sub.map { it.value })
            // Next is enabled everywhere but the last entry, and previous everywhere but the
            // first.
            assertEquals(i < entries.lastIndex, binding.next.isEnabled)
            assertEquals(i > 0, binding.prev.isEnabled)
        }
        expect(0)
        for (i in 1..entries.lastIndex) {
            binding.next.performClick()
            expect(i)
        }
        for (i in entries.lastIndex - 1 downTo 0) {
            binding.prev.performClick()
            expect(i)
        }
        // A topic id with no data behind it.
        ReflectionHelpers.getField<MutableList<String>>(activity.model, "ids").add(0, "no such topic")
        // ids and idsIndex are private to the model, so they are changed by reflection. The prev
        // tap that follows must end in the failure toast.
        ReflectionHelpers.setField(activity.model, "idsIndex", 2)
        binding.prev.performClick()
        waitFor { lastToast() == "获取数据失败" }
    }

    @Test
    fun friendCircleShowsTenFetchedLinesOneAtATime() {
        // The count is reset to 0, so the daily limit is not reached.
        MMKVUtils.save("pyq", 0)
        val activity = chat("pyq").get()
        val content = activity.binding.layoutLeft.layoutContent
        waitFor { content.text != "加载中..." }
        // Opening the screen fetched ten lines and raised the count from 0 to 10.
        assertEquals(10, MMKVUtils.get("pyq", 0))
        val pyq = File("stubs/tianapi/standin/lines.txt").readLines().filter { it.startsWith("pyqwenan") }
        val seen = mutableListOf(content.text.toString())
        repeat(9) { activity.binding.next.performClick(); seen += content.text.toString() }
        assertTrue(!activity.binding.next.isEnabled && activity.binding.prev.isEnabled)
        // Each shown line must be the text between a tab and a "|" in some pyqwenan line of the
        // file.
        assertTrue(seen.all { line -> pyq.any { it.contains("\t$line|") } })
        activity.binding.prev.performClick()
        // One step back from the tenth line shows the ninth, seen[8].
        assertEquals(seen[8], content.text.toString())
    }

    @Test
    fun friendCircleIsRefusedAtTheDailyLimitOrWhenTheServiceRefuses() {
        // A stored count of 100 is at the limit. The screen refuses without sending a request, as
        // the unchanged requestCount shows.
        MMKVUtils.save("pyq", 100)
        val requests = tianApi.requestCount()
        chat("pyq")
        waitFor { lastToast() == "您今日的访问次数已达上限,请明日访问" }
        assertEquals(requests, tianApi.requestCount())
        MMKVUtils.save("pyq", 0)
        // With the count cleared, the wrong key makes the fetch itself fail.
        tianApi.key = "another key"
        val refused = chat("pyq")
        waitFor { lastToast() == "获取数据失败" }
        refused.destroy() // ends the rest of the batch with the screen
    }

    @Test
    fun complimentsFetchALinePerTapToCopyAndShare() {
        val activity = Robolectric.buildActivity(RainbowPiActivity::class.java).setup().get()
        val lines = File("stubs/tianapi/standin/lines.txt").readLines().filter { it.startsWith("caihongpi\t") }.map { it.substringAfter('\t') }
        val rv = activity.binding.rv
        // The first line is fetched when the screen opens, so the list holds one item.
        waitFor { rv.childCount == 1 }
        repeat(2) {
            val requests = tianApi.requestCount()
            activity.binding.next.performClick()
            // Each tap makes exactly one request and replaces the item instead of adding one. No
            // adapter update may be pending before the next tap.
            waitFor { tianApi.requestCount() == requests + 1 && rv.childCount == 1 && !rv.hasPendingAdapterUpdates() }
        }
        // The row's binding is rebuilt on the shown child to reach its right-hand item.
        val item = com.lansadex.module_home.databinding.ItemChatRainbowBinding.bind(rv.getChildAt(0)).itemRight
        val line = item.layoutContent.text.toString()
        assertTrue(line in lines)
        item.copy.performClick()
        // Copy puts the line on the clipboard as the first clip item.
        assertEquals(line, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        item.share.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share wraps a text intent carrying the line inside a chooser.
        assertEquals(line, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        tianApi.key = "another key"
        activity.binding.next.performClick()
        // With the wrong key, a tap ends in the retry toast.
        waitFor { lastToast() == "访问数据失败，请重试" }
    }
}
