/*
 * Declares the TianAPI endpoints as a Retrofit interface. Each suspend method sends a GET to its
 * path, with the caller's key and any extra arguments as query parameters. It returns the parsed
 * reply wrapped in TianResponse. Nothing here checks `code`, so callers must look at
 * TianResponse.code before using `result`. Several endpoints share ContentResult because their
 * replies carry a single text field. Calls must run inside a coroutine.
 */
package com.galvivex.module_tianxing

import com.galvivex.module_tianxing.bean.AncientLoveWordsResult
import com.galvivex.module_tianxing.bean.BirResult
import com.galvivex.module_tianxing.bean.ContentResult
import com.galvivex.module_tianxing.bean.FriendCircleResult
import com.galvivex.module_tianxing.bean.StarPairingResult
import com.galvivex.module_tianxing.bean.StarResult
import com.galvivex.module_tianxing.bean.TianResponse
import com.galvivex.module_tianxing.bean.ZodiacResult
import retrofit2.http.GET
import retrofit2.http.Query

/** TianAPI: every call is `<api>/index` with the key and its parameters as query parameters. */
interface RequestService {
    /**
     * The sign and the date are passed on as plain strings; no format is checked here.
     */
    @GET("star/index")
    suspend fun getStarBeans(@Query("key") key: String, @Query("astro") astro: String, @Query("date") date: String): TianResponse<StarResult>

    /**
     * Month and day go out as numbers; whether they form a real date is left to the service.
     */
    @GET("birthday/index")
    suspend fun getBirPersonalityBeans(@Query("key") key: String, @Query("m") m: Int, @Query("d") d: Int): TianResponse<BirResult>

    @GET("xingzuo/index")
    suspend fun getStarPairingBeans(@Query("key") key: String, @Query("me") me: String, @Query("he") he: String): TianResponse<StarPairingResult>

    /**
     * Same query shape as the star-sign pairing above, but the reply is parsed into ZodiacResult.
     */
    @GET("shengxiao/index")
    suspend fun getZodiacPairingBeans(@Query("key") key: String, @Query("me") me: String, @Query("he") he: String): TianResponse<ZodiacResult>

    /**
     * From here on each call takes only the key. The reply's shape comes from the declared result
     * type, so Gson fills fields by name.
     */
    @GET("saylove/index")
    suspend fun getRusticLoveWords(@Query("key") key: String): TianResponse<ContentResult>

    @GET("qingshi/index")
    suspend fun getAncientLoveWords(@Query("key") key: String): TianResponse<AncientLoveWordsResult>

    @GET("pyqwenan/index")
    suspend fun getFriendCircleWords(@Query("key") key: String): TianResponse<FriendCircleResult>

    @GET("caihongpi/index")
    suspend fun getRainbowPiWords(@Query("key") key: String): TianResponse<ContentResult>

    @GET("dujitang/index")
    suspend fun getChickenSoupWords(@Query("key") key: String): TianResponse<ContentResult>

    @GET("zaoan/index")
    suspend fun getMorningWords(@Query("key") key: String): TianResponse<ContentResult>

    @GET("wanan/index")
    suspend fun getNightWords(@Query("key") key: String): TianResponse<ContentResult>

    @GET("mingyan/index")
    suspend fun getFamousQuote(@Query("key") key: String): TianResponse<ContentResult>

    @GET("proverb/index")
    suspend fun getProverbWorks(@Query("key") key: String): TianResponse<ContentResult>

    @GET("dialogue/index")
    suspend fun getDialogue(@Query("key") key: String): TianResponse<ContentResult>

    @GET("godreply/index")
    suspend fun getGodreply(@Query("key") key: String): TianResponse<ContentResult>

    @GET("tiangou/index")
    suspend fun getTianGou(@Query("key") key: String): TianResponse<ContentResult>
}
