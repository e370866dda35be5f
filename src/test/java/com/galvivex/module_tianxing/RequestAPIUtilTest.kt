/*
 * Exercises RequestAPIUtil against the local TianApiStandIn server, which serves the lines of its
 * lines file for the key it was started with. Every call runs on a real activity's lifecycleScope
 * and reports through a success lambda and a failure lambda. waitFor pumps the main looper until
 * the expected callbacks have arrived. Some tests switch the server's key or make it refuse a
 * numbered request, and tearDown puts the default key back so that later tests meet a working
 * server.
 */
package com.galvivex.module_tianxing

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lansadex.baseproject.tianApi
import com.lansadex.baseproject.waitFor
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every call against the TianAPI stand-in, from a real LifecycleCoroutineScope. */
@RunWith(RobolectricTestRunner::class)
class RequestAPIUtilTest {
    private lateinit var scope: androidx.lifecycle.LifecycleCoroutineScope
    /**
     * Each line of the file is a tab-separated pair. Only the part after the first tab is kept,
     * and the batched calls must return exactly such texts.
     */
    private val lines = File("stubs/tianapi/standin/lines.txt").readLines().map { it.substringAfter('\t') }

    @Before
    fun setUp() {
        // setup() drives the activity to resumed, so its lifecycleScope stays active for the whole
        // test.
        scope = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().lifecycleScope
    }

    @After
    fun tearDown() {
        tianApi.key = standin.TianApiStandIn.DEFAULT_KEY
    }

    @Test
    fun lookupsAreComputedFromTheirParameters() {
        val got = mutableListOf<Any>()
        // The four lookups run at the same time and their results land in one list in any order.
        // That is why the test waits on the count and picks each result out with filterIsInstance.
        RequestAPIUtil.getStarBeans(scope, "狮子座", "2026-12-16", { got += it }, {})
        RequestAPIUtil.getBirPersonalityBeans(scope, 3, 21, { got += it }, {})
        RequestAPIUtil.getStarPairingBeans(scope, "白羊座", "射手座", { got += it }, {})
        RequestAPIUtil.getZodiacPairingBeans(scope, "鼠", "马", { got += it }, {})
        waitFor { got.size == 4 }
        val star = got.filterIsInstance<com.galvivex.module_tianxing.bean.StarResult>().single()
        assertEquals("狮子座 2026-12-16", star.astro + " " + star.date)
        assertEquals(listOf("综合指数", "幸运颜色", "幸运数字", "今日概述"), star.list.map { it.type })
        // Month 3 and day 21 come back as 白羊座, a result derived from the day asked for.
        assertEquals("白羊座", got.filterIsInstance<com.galvivex.module_tianxing.bean.BirResult>().single().astro)
        assertEquals("★★★★★", got.filterIsInstance<com.galvivex.module_tianxing.bean.StarPairingResult>().single().grade)
        assertEquals("相冲", got.filterIsInstance<com.galvivex.module_tianxing.bean.ZodiacResult>().single().grade)
    }

    @Test
    fun lookupRefusedOrWithABadParameterFails() {
        var fails = 0
        // Month 2 has no day 30, so this lookup fails without any refusal being set up.
        RequestAPIUtil.getBirPersonalityBeans(scope, 2, 30, {}, { fails++ })
        waitFor { fails == 1 }
        // The server refuses the first of the coming requests, so this single pairing lookup
        // reaches its failure lambda.
        tianApi.refuseRequest(1) // an HTTP error status
        RequestAPIUtil.getStarPairingBeans(scope, "白羊座", "射手座", {}, { fails++ })
        waitFor { fails == 2 }
        // The server was not started with this key, so every request fails until tearDown restores
        // DEFAULT_KEY.
        tianApi.key = "another key"
        RequestAPIUtil.getStarBeans(scope, "狮子座", "2026-12-16", {}, { fails++ })
        waitFor { fails == 3 }
    }

    @Test
    fun batchedCallsDeliverOneDeDuplicatedListOfTheServedLines() {
        val calls = listOf(RequestAPIUtil::getRusticLoveWords, RequestAPIUtil::getChickenSoupWords,
            RequestAPIUtil::getMorningWords, RequestAPIUtil::getNightWords, RequestAPIUtil::getFamousQuote,
            RequestAPIUtil::getProverbWorks, RequestAPIUtil::getDialogue, RequestAPIUtil::getGodreply, RequestAPIUtil::getTianGou)
        val lists = mutableListOf<List<String>>()
        // Each call asks for 6 requests and delivers a single list. waitFor ends once all ten
        // lists, these nine plus getRainbowPiWords, have arrived.
        calls.forEach { it(scope, 6, { list -> lists += list }, {}) }
        RequestAPIUtil.getRainbowPiWords(scope, 6, { lists += it }, {})
        waitFor { lists.size == 10 }
        lists.forEach { list ->
            assertTrue(list.isNotEmpty() && lines.containsAll(list))
            // A line served more than once within a batch must not appear twice in its list.
            assertEquals(list.size, list.toSet().size)
        }
    }

    @Test
    fun aFailedRequestIsReportedByIndexAndTheLoopGoesOn() {
        val failed = mutableListOf<Int>()
        val lists = mutableListOf<List<String>>()
        // Request 2 of the next batch of three fails. The batch still delivers one list, and the
        // failure lambda gets the 1-based index 2.
        tianApi.refuseRequest(2)
        RequestAPIUtil.getRusticLoveWords(scope, 3, { lists += it }, { failed += it })
        waitFor { lists.size == 1 }
        assertEquals(listOf(2), failed)
        // The last request failing: what was collected is still delivered.
        tianApi.refuseRequest(3)
        RequestAPIUtil.getRusticLoveWords(scope, 3, { lists += it }, { failed += it })
        waitFor { lists.size == 2 }
        assertEquals(listOf(2, 3), failed)
        // Requests 1 and 2 of the second batch succeeded, so the list is not empty although the
        // last request failed.
        assertTrue(lists[1].isNotEmpty())
    }

    @Test
    fun perItemCallsDeliverEachResultAsItArrives() {
        val ancient = mutableListOf<Int>()
        val friendCircle = mutableListOf<String>()
        // Each result comes with its 1-based index. Only results with a non-empty author are
        // counted, and they must arrive in the order 1, 2, 3.
        RequestAPIUtil.getAncientLoveWords(scope, 3, { result, i -> if (result.author.isNotEmpty()) ancient += i }, {})
        // A plain MainScope serves as well as the activity's lifecycleScope here.
        RequestAPIUtil.getFriendCircleWords(MainScope(), 3, { friendCircle += it.content }, {})
        waitFor { ancient.size == 3 && friendCircle.size == 3 }
        assertEquals(listOf(1, 2, 3), ancient)
        // A friend-circle result is the first field of a served line, the text before its "|".
        assertTrue(friendCircle.all { content -> lines.any { it.startsWith("$content|") } })
        val failed = mutableListOf<Int>()
        tianApi.key = "another key"
        RequestAPIUtil.getAncientLoveWords(scope, 2, { _, _ -> }, { failed += it })
        // Adding 10 keeps the friend-circle indexes apart from the ancient ones in the shared
        // list, so after sorting the list reads 1, 2, 11, 12.
        RequestAPIUtil.getFriendCircleWords(MainScope(), 2, {}, { failed += it + 10 })
        var rainbowFails = 0
        // With the wrong key, getRainbowPiWords reports one failure per request, which is two
        // here.
        RequestAPIUtil.getRainbowPiWords(scope, 2, {}, { rainbowFails++ })
        waitFor { failed.size == 4 && rainbowFails == 2 }
        assertEquals(listOf(1, 2, 11, 12), failed.sorted())
    }
}
