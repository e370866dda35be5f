/*
 * Wraps one Retrofit service in helpers that each launch a coroutine on the IO dispatcher, call
 * one endpoint with KEY, and report the outcome through success and fail lambdas run on the Main
 * dispatcher. A response counts only when its code field is 200, and a request that throws is
 * turned into null by runCatching and handled as a failure. The single-shot helpers answer once.
 * The repeating helpers loop from 1 to number, pause after a successful request whose index is a
 * multiple of ten so that batch spans at least one second, and either stream each result or gather
 * contents into a HashSet delivered once at the end. The shared client and api are built when the
 * companion is first used, and every helper reuses them.
 */
package com.galvivex.module_tianxing

import androidx.lifecycle.LifecycleCoroutineScope
import com.galvivex.module_tianxing.bean.AncientLoveWordsResult
import com.galvivex.module_tianxing.bean.BirResult
import com.galvivex.module_tianxing.bean.FriendCircleResult
import com.galvivex.module_tianxing.bean.StarPairingResult
import com.galvivex.module_tianxing.bean.StarResult
import com.galvivex.module_tianxing.bean.ZodiacResult
import com.lansadex.lib_net.client.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * Holds no instance state, so callers use the companion members directly, as in
 * RequestAPIUtil.getStarBeans(...).
 */
class RequestAPIUtil {

    companion object {

        /**
         * Passed as the first argument to every request below. Any response whose code is not 200
         * ends in fail with no reason passed on, so a rejected key looks the same as any other
         * failure.
         */
        const val KEY = "YOUR_TIANAPI_KEY"

        const val BASE_URL = "https://apis.tianapi.com/"

        /**
         * Built once, when the companion is first touched, and shared by all helpers. The value
         * returned by RetrofitClient.build is finished with a second build() call to produce the
         * Retrofit instance.
         */
        val client: Retrofit = RetrofitClient.build(BASE_URL).build()
        /**
         * Retrofit generates the RequestService implementation from the interface, so that
         * interface's method signatures fix the argument and result types used by every helper
         * here.
         */
        val api: RequestService = client.create(RequestService::class.java)

        /**
         * Makes one request on the IO dispatcher and switches to Main before calling back, so
         * either callback may touch views. Only a response code of 200 counts as success; any
         * other code, or a request that throws (offline, a timeout, an HTTP error status), calls
         * fail with no detail. A LifecycleCoroutineScope is cancelled with its
         * lifecycle, and then neither callback runs.
         */
        fun getStarBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            astro: String,
            date: String,
            success: (StarResult) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                // runCatching turns any thrown exception into null, so the Main block sees a
                // single nullable value and needs no try/catch.
                val response = runCatching { api.getStarBeans(KEY, astro, date) }.getOrNull()
                withContext(Dispatchers.Main) {
                    // The check is false for a null response, which therefore goes to fail. When
                    // it is true, response is smart-cast to non-null, so response.result needs no
                    // safe call.
                    if (response?.code == 200) success(response.result) else fail()
                }
            }
        }

        /**
         * Follows the same flow as getStarBeans. m and d go to the service without range checks,
         * so a value such as m = 13 is sent as is and ends in fail only if the server answers with
         * a code other than 200.
         */
        fun getBirPersonalityBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            m: Int, d: Int,
            success: (BirResult) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val response = runCatching { api.getBirPersonalityBeans(KEY, m, d) }.getOrNull()
                withContext(Dispatchers.Main) {
                    if (response?.code == 200) success(response.result) else fail()
                }
            }
        }

        /**
         * Follows the same single-shot flow as getStarBeans. me and he are forwarded in that
         * order, so swapping them sends a different request.
         */
        fun getStarPairingBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            me: String, he: String,
            success: (StarPairingResult) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val response = runCatching { api.getStarPairingBeans(KEY, me, he) }.getOrNull()
                withContext(Dispatchers.Main) {
                    if (response?.code == 200) success(response.result) else fail()
                }
            }
        }

        /**
         * Follows the same single-shot flow as getStarBeans for the zodiac pairing call, handing
         * response.result to success as a ZodiacResult.
         */
        fun getZodiacPairingBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            me: String, he: String,
            success: (ZodiacResult) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val response = runCatching { api.getZodiacPairingBeans(KEY, me, he) }.getOrNull()
                withContext(Dispatchers.Main) {
                    if (response?.code == 200) success(response.result) else fail()
                }
            }
        }

        /**
         * Makes number requests one after another and collects their content in a HashSet.
         * Duplicates collapse, so the list given to success can be shorter than number and has no
         * fixed order. success fires once, after the request at index number, with what was
         * collected, unless nothing was. A failed or throwing request does not stop
         * the loop, and fail gets the 1-based index of each one. When number is zero or less the
         * range is empty and neither callback runs.
         */
        fun getRusticLoveWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                // Marks the start of the current batch of ten. It is reset only after a pause
                // check, so the window is measured from the last reset, not from each request.
                var lastTime = System.currentTimeMillis()
                // Created inside the coroutine, so each call gets its own set. It is read and
                // written only inside withContext(Dispatchers.Main) blocks, which keeps every
                // access on the main thread.
                val set = HashSet<String>()
                // The range 1..number is empty when number is zero or less. Requests run strictly
                // one after another, because each call suspends until its response arrives.
                for (i in 1..number) {
                    val response = runCatching { api.getRusticLoveWords(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            set.add(response.result.content)
                            // On the last index, success gets a new list from toList() rather than
                            // the set itself.
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            // For example, if lastTime is 5000 and the tenth success returns at
                            // 5600, offset is 600 and the coroutine waits 400 ms, so the eleventh
                            // request starts no earlier than about 6000. With an offset of 1000 or
                            // more there is no wait.
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            // Reset after the delay, so the next batch starts timing from when
                            // requests resume.
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            // Handles a failed last request: fail(number) runs first, then
                            // anything gathered earlier is still delivered. For example, number =
                            // 3 with successes at 1 and 2 gives fail(3) and then success with up
                            // to two items.
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Streams each successful result to success together with its 1-based index instead of
         * gathering the results. Nothing is de-duplicated and there is no closing call, so the
         * batch is finished once success and fail calls together reach number.
         */
        fun getAncientLoveWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (AncientLoveWordsResult, Int) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                for (i in 1..number) {
                    val response = runCatching { api.getAncientLoveWords(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            // The loop waits for this Main block to return before sending the next
                            // request, so results arrive in request order.
                            success(response.result, i)
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            // Uses the same pacing as getRusticLoveWords: if a run of ten took
                            // under 1000 ms, the loop waits out the rest of that second.
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                        }
                    }
                }
            }
        }

        /**
         * Unlike the other helpers, this one takes any CoroutineScope, so whether the loop stops
         * along with a screen depends on the scope passed in. Each success delivers one
         * FriendCircleResult with no index, and fail gets the 1-based index.
         */
        fun getFriendCircleWords(
            scope: CoroutineScope,
            number: Int,
            success: (FriendCircleResult) -> Unit,
            fail: (Int) -> Unit
        ) {
            scope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                for (i in 1..number) {
                    val response = runCatching { api.getFriendCircleWords(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            // The loop resumes only after this callback returns, so results arrive
                            // one at a time and in request order.
                            success(response.result)
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                        }
                    }
                }
            }
        }

        /**
         * Gathers results like getRusticLoveWords, but fail takes no argument, so the caller can
         * count failures but cannot tell which indexes they were.
         */
        fun getRainbowPiWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                for (i in 1..number) {
                    val response = runCatching { api.getRainbowPiWords(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            // Only response.result.content is kept, so any other fields of the
                            // result are dropped.
                            set.add(response.result.content)
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail()
                            // fail() runs before this final delivery. If every request failed, the
                            // set is empty and only fail calls are seen.
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }

                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords: one de-duplicated list after the last
         * request, sent unless nothing was collected.
         */
        fun getChickenSoupWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                // Each call owns a fresh set, so two calls running at the same time never mix
                // their results.
                val set = HashSet<String>()
                for (i in 1..number) {
                    val response = runCatching { api.getChickenSoupWords(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            set.add(response.result.content)
                            // The list is built only when i equals number. Earlier successes just
                            // grow the set, and the caller sees nothing until the last request
                            // finishes.
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            // Runs fail(i) and then, on the last index, delivers the earlier
                            // results, so the caller may get both callbacks for the same i.
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords, with the same rule that the list goes out
         * after the final request.
         */
        fun getMorningWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                // For number = 1, a single request decides the outcome: success with one item, or
                // fail(1) alone.
                for (i in 1..number) {
                    val response = runCatching { api.getMorningWords(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            set.add(response.result.content)
                            // Two identical contents count once, so asking for 5 can yield a list
                            // of 4 when one line repeats.
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords, with the same rule that the list goes out
         * after the final request.
         */
        fun getNightWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                // Requests stay one after another here as well, so a batch of number requests
                // takes at least the sum of their round trips.
                for (i in 1..number) {
                    val response = runCatching { api.getNightWords(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            set.add(response.result.content)
                            // Returning the whole list at the end keeps the caller free of partial
                            // updates, but nothing is shown until the final request completes.
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords, with the same rule that the list goes out
         * after the final request.
         */
        fun getFamousQuote(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                for (i in 1..number) {
                    // A request that throws, such as a timeout, takes the same fail(i) path as a
                    // response with a non-200 code.
                    val response = runCatching { api.getFamousQuote(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            // Only the content string of each result is gathered, so the list has
                            // no author or other metadata.
                            set.add(response.result.content)
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords, with the same rule that the list goes out
         * after the final request.
         */
        fun getProverbWorks(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                for (i in 1..number) {
                    // The same KEY and shared api instance serve this call, so all helpers share
                    // the server's limits for that key.
                    val response = runCatching { api.getProverbWorks(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            // The HashSet has no fixed iteration order, so the final list need not
                            // follow request order.
                            set.add(response.result.content)
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords, with the same rule that the list goes out
         * after the final request.
         */
        fun getDialogue(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                for (i in 1..number) {
                    // A cancelled LifecycleCoroutineScope stops the loop and discards anything
                    // gathered so far, with no callback.
                    val response = runCatching { api.getDialogue(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            // Each addition happens on Main, so the set is never touched from the
                            // IO dispatcher.
                            set.add(response.result.content)
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords, with the same rule that the list goes out
         * after the final request.
         */
        fun getGodreply(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                for (i in 1..number) {
                    // The index passed to fail is 1-based, so it matches the loop counter i
                    // directly.
                    val response = runCatching { api.getGodreply(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            set.add(response.result.content)
                            // When the final request succeeds, one success call delivers every
                            // distinct content gathered over all number requests.
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

        /**
         * Collects and delivers like getRusticLoveWords, with the same rule that the list goes out
         * after the final request.
         */
        fun getTianGou(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                var lastTime = System.currentTimeMillis()
                val set = HashSet<String>()
                for (i in 1..number) {
                    // Like the other gatherers, this one can make at most number requests and
                    // never retries a failed one.
                    val response = runCatching { api.getTianGou(KEY) }.getOrNull()
                    if (response?.code == 200) {
                        withContext(Dispatchers.Main) {
                            set.add(response.result.content)
                            // The list handed to success holds each distinct content once, in no
                            // fixed order.
                            if (i == number) success(set.toList())
                        }
                        // at most 10 requests per second
                        if (i % 10 == 0) {
                            val offset = System.currentTimeMillis() - lastTime
                            if (offset < 1000) delay(1000 - offset)
                            lastTime = System.currentTimeMillis()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(i)
                            // For a failed last request, this is the only place the earlier
                            // results are delivered. If none were gathered, the caller sees fail
                            // alone.
                            if (i == number && set.isNotEmpty()) success(set.toList())
                        }
                    }
                }
            }
        }

    }

}
