/*
 * Exercises lib_base helpers under Robolectric. The helpers covered are the click delay of
 * clickWithTrigger, adapter data replacement, clearing of both cache folders, MMKVUtils storage,
 * the storage-permission gate and saving a bitmap through the content resolver. Time-dependent
 * checks advance the paused main looper by exact amounts instead of sleeping.
 */
package com.lansadex.lib_base

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lansadex.baseproject.databinding.TextLayoutBinding01
import com.lansadex.baseproject.waitFor
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.clickWithTrigger
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibBaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun clickWithTriggerIgnoresClicksWithinTheDelay() {
        var clicks = 0
        val view = View(app).apply { clickWithTrigger(1500) { clicks++ } }
        view.performClick()
        // With a 1500 ms delay, a click 1499 ms after the first is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499))
        view.performClick()
        assertEquals(1, clicks)
        // One more millisecond reaches exactly 1500 ms after the first click, and that click
        // counts, so the window excludes its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun setNewDataReplacesTheItems() {
        val adapter = object : BindingRvAdapter<String, TextLayoutBinding01>() {
            override fun onBind(holder: BaseBindingHolder<TextLayoutBinding01>, item: String) {}
            // Inflated without a parent. onBind does nothing, since only the data list is under
            // test.
            override fun getItemBinding(parent: ViewGroup) = TextLayoutBinding01.inflate(LayoutInflater.from(parent.context))
        }
        adapter.setNewData(listOf("a", "b"))
        // The second call replaces the data instead of appending, so only "c" remains.
        adapter.setNewData(listOf("c"))
        assertEquals(listOf("c"), adapter.data)
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun clearAllCacheEmptiesBothCacheFolders() {
        // One file sits in a subfolder of the internal cache and one at the top of the external
        // cache.
        val files = listOf(File(app.cacheDir, "a/b.txt"), File(app.externalCacheDir, "c.txt"))
        files.forEach { it.parentFile!!.mkdirs(); it.writeText("x") }
        CacheDataManager.clearAllCache(app)
        // Subfolders go too, but the folders themselves remain: list() on a missing folder would
        // return null and fail here.
        assertEquals(0, app.cacheDir.list()!!.size + app.externalCacheDir!!.list()!!.size)
    }

    @Test
    fun mmkvValuesAreKeptInSharedPreferences() {
        // A key never saved gives back the default, 7.
        assertEquals(7, MMKVUtils.get("pyq", 7))
        MMKVUtils.save("pyq", 30)
        // The value is read straight from the SharedPreferences file named "mmkv".
        assertEquals(30, app.getSharedPreferences("mmkv", 0).getInt("pyq", 0))
        assertEquals(30, MMKVUtils.get("pyq", 0))
    }

    @Test
    fun storagePermissionBlockRunsOnlyOnceGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var runs = 0
        PermissionUtils.doOnHasStoragePermission(activity, activity.lifecycleScope) { runs++ }
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        // Without the permission, the call requests READ_MEDIA_IMAGES alone and waits for the
        // answer.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions.single())
        // The denial is fed back through onRequestPermissionsResult, after which the block must
        // not have run.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, runs)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Once the permission is granted, a second call runs the block, perhaps later on the
        // scope, which is why waitFor is used.
        PermissionUtils.doOnHasStoragePermission(activity, activity.lifecycleScope) { runs++ }
        waitFor { runs == 1 }
    }

    @Test
    fun saveBitmapWritesAPngOrReportsFalse() {
        val media = "content://media/external/images/media/"
        val written = ByteArrayOutputStream()
        // The first save's inserted image gets id 1 and the second gets id 2. The output stream
        // for each id is registered in advance.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse(media + 1), written)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse(media + 2), object : OutputStream() {
            // Every write to the second uri fails with an IOException.
            override fun write(b: Int) = throw IOException("disk full")
        })
        val results = mutableListOf<Pair<Boolean, Uri?>>()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        MainScope().launch {
            // Both saves run one after the other in a single coroutine on the main dispatcher,
            // whose looper waitFor drives.
            repeat(2) { MediaUtils.saveBitmap(app, bitmap) { ok, uri -> results += ok to uri } }
        }
        waitFor { results.size == 2 }
        // The failed save reports false with no uri.
        assertEquals(listOf(true to Uri.parse(media + 1), false to null), results)
        // Bytes 1 to 3 of a PNG file read "PNG", after the signature's first byte.
        assertEquals("PNG", String(written.toByteArray(), 1, 3))
        // Exactly one delete reaches the resolver across the two saves.
        assertEquals(1, shadowOf(app.contentResolver).deleteStatements.size)
    }
}
