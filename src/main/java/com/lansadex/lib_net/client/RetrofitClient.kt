/*
 * Makes Retrofit builders that share the same timeouts and Gson conversion.
 */
package com.lansadex.lib_net.client

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /** A JVM system property that, when set, replaces every base URL given to [build]. */
    const val BASE_URL_PROPERTY = "lib_net.baseUrl"

    /**
     * Returns the builder rather than a Retrofit, so callers can add more before build(). Each
     * call makes a new OkHttpClient with 10 s connect and read timeouts.
     */
    fun build(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
        .client(OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
}
