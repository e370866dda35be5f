package com.lansadex.baseproject

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.lib_net.client.RetrofitClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.TianApiStandIn
import java.nio.file.Path
import java.time.Duration

/** Runs the main looper, 10 ms of its clock at a time, until [done]; background threads go on meanwhile. */
fun waitFor(done: () -> Boolean) {
    repeat(1000) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    error("waited 10 s in vain")
}

/** Every text shown in [view] and its children. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of [activity]'s window, DialogX's dialogs included. */
fun shown(activity: Activity) = texts(activity.window.decorView)

/** The latest toast's text: Blankj's ToastUtils shows it in a view of its own. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

/** The TianAPI stand-in, started once for the whole run, and the app pointed at it. */
val tianApi: TianApiStandIn by lazy {
    TianApiStandIn(0, TianApiStandIn.DEFAULT_KEY, Path.of("stubs/tianapi/standin/lines.txt")).also {
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:${it.port()}/")
    }
}
