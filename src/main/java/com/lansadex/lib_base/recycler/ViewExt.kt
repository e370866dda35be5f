/*
 * Kotlin extensions for views, contexts, fragment managers and strings. They cover click
 * throttling, starting an activity with a configured Intent, toggling visibility, replacing a
 * fragment, and copying or sharing text.
 */
package com.lansadex.lib_base.recycler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Runs [block] on a click unless the last accepted click was less than [delay] ms ago. */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    // Created once per call, so each listener set this way keeps its own throttle.
    var lastTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The gap is measured from the last accepted click. With delay 600, clicks at 5000, 5400
        // and 5650 ms run, are dropped, and run again (650 ≥ 600).
        if (lastTime == 0L || now - lastTime >= delay) {
            lastTime = now
            block(this)
        }
    }
}

fun Context.goActivity(clazz: Class<*>, block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, clazz).apply(block))
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun FragmentManager.replace(containerId: Int, fragment: Fragment, tag: String) {
    // commit is asynchronous, so the fragment is not attached yet when this returns.
    beginTransaction().replace(containerId, fragment, tag).commit()
}

fun String.copyToClipboard(context: Context, label: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, this))
}

/** Opens the system share chooser, titled [title], with this text. */
fun String.share(context: Context, title: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this)
    context.startActivity(Intent.createChooser(send, title))
}
