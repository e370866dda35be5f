/*
 * Shared helpers for the Robolectric tests. waitFor joins background work with main-thread
 * callbacks by advancing the paused main looper while real threads run. The view-tree walkers find
 * texts and click them, including in dialogs. png writes test pictures, and startAndChoose with
 * pick drives the image picker from prompt to result. The lazy tianApi starts one server for the
 * whole run on first access and points RetrofitClient at its port through a system property.
 */
package com.lansadex.baseproject

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.lib_net.client.RetrofitClient
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.TianApiStandIn
import java.io.File
import java.nio.file.Path
import java.time.Duration

/** Runs the main looper, 10 ms of its clock at a time, until [done]; background threads go on meanwhile. */
fun waitFor(done: () -> Boolean) {
    // 1000 rounds of 10 ms give the 10 s limit. done is checked before each round, so a condition
    // that is already true returns without idling.
    repeat(1000) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // Robolectric's looper clock moves only through idleFor, so this real sleep gives
        // background threads wall time to progress.
        Thread.sleep(10)
    }
    error("waited 10 s in vain")
}

/** [view] and everything under it. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** Every text shown in [view] and its children. */
fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The texts of [activity]'s window, DialogX's dialogs included. */
fun shown(activity: Activity) = texts(activity.window.decorView)

/** Clicks what shows [text] in [activity]'s window (the topmost, for a dialog's button). */
fun clickText(activity: Activity, text: String) =
    views(activity.window.decorView).filterIsInstance<TextView>().last { it.text.toString() == text }.performClick()

/** The latest toast's text: Blankj's ToastUtils shows it in a view of its own. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

/** A PNG file of [size] px in [background], with a [centre]-coloured square over its middle third. */
fun png(name: String, background: Int, centre: Int = background, size: Int = 60): File {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(background)
    // For size 60 the square covers x and y from 20 to 39, so pixel (30, 30) has the centre
    // colour.
    for (x in size / 3 until size * 2 / 3) for (y in size / 3 until size * 2 / 3) bitmap.setPixel(x, y, centre)
    return File(RuntimeEnvironment.getApplication().filesDir, "$name.png").apply {
        // PNG is lossless, so the quality value has no effect. Reusing a name overwrites the
        // earlier file.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Starts the screen in [controller] with reading images granted and answers its prompt with 选择, opening the picker. */
fun <T : Activity> startAndChoose(controller: ActivityController<T>): T {
    // Granted before setup, so the screen finds the permission already held when it starts.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    val activity = controller.setup().get()
    // This prompt shows once the screen asks for a picture. Its 选择 button is what gets clicked
    // below.
    waitFor { "请选择一张图片后继续!!" in shown(activity) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores a call within 600 ms of boot
    clickText(activity, "选择")
    return activity
}

/** The user's part of the picture picker: the listener the app registered gets [files]. */
fun pick(vararg files: File) = SelectorProviders.getInstance().selectorConfig.onResultCallListener
    .onResult(ArrayList(files.map { LocalMedia().apply { path = Uri.fromFile(it).toString() } }))

/** The colour at ([x], [y]) with its alpha, e.g. Color.RED or Color.TRANSPARENT. */
fun Bitmap.at(x: Int, y: Int) = getPixel(x, y).let { if (Color.alpha(it) == 0) Color.TRANSPARENT else it }

/** The TianAPI stand-in, started once for the whole run, and the app pointed at it. */
val tianApi: TianApiStandIn by lazy {
    // Port 0 asks for any free port. The URL uses port() for the one actually in use.
    TianApiStandIn(0, TianApiStandIn.DEFAULT_KEY, Path.of("stubs/tianapi/standin/lines.txt")).also {
        // TestApp touches tianApi before App starts, so this property is set before RetrofitClient
        // is first used.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:${it.port()}/")
    }
}
