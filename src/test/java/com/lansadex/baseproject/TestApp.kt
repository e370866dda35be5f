/*
 * Prepares process-wide state before App's own start under Robolectric. It seeds ARouter's cached
 * route list from the compiled route classes and resets static fields that earlier tests may have
 * left set. It also brings up the shared TianAPI server and reports GL ES 2 support. All of this
 * is in place before super.onCreate, which runs last.
 */
package com.lansadex.baseproject

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.callStaticMethod
import org.robolectric.util.ReflectionHelpers.setStaticField
import java.io.File

/** The app as Robolectric runs it: the host's part done first, then App's own start. */
class TestApp : App() {
    override fun onCreate() {
        // A phone's ARouter finds its route tables by scanning the APK's dex files; here they are
        // what the build put in the routes package, seeded into ARouter's own cache.
        val routes = File(javaClass.getResource("/" + Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/'))!!.toURI())
            .list()!!.map { Consts.ROUTE_ROOT_PAKCAGE + "." + it.removeSuffix(".class") }.toSet()
        // Each class file name in the routes package, minus .class, has become a fully qualified
        // class name. The set is stored where ARouter keeps its cached route list.
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, routes)
            .putString(Consts.LAST_VERSION_NAME, "1.0").putInt(Consts.LAST_VERSION_CODE, 1).commit()
        // Static state that would outlive a test.
        setStaticField(ARouter::class.java, "hasInit", false)
        // ARouter and its inner _ARouter each keep a hasInit flag. Both are reset so that App's
        // initialisation runs afresh in each test.
        setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false)
        // Warehouse.clear empties the route tables loaded by an earlier test.
        callStaticMethod<Unit>(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear")
        // With defaultInstance nulled, EventBus.getDefault builds a new bus, so subscribers from
        // earlier tests are gone.
        setStaticField(EventBus::class.java, "defaultInstance", null)
        // Resets DoubleUtils' last click time, a static that would otherwise carry over from the
        // previous test.
        setStaticField(DoubleUtils::class.java, "lastClickTime", 0L)
        // Glide's singleton is torn down, so the next use builds a new one for this test's
        // application.
        Glide.tearDown()
        // The TianAPI stand-in, up before RequestAPIUtil is first used.
        tianApi
        // GPUImage refuses to start on a device without GL ES 2.
        shadowOf(getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // App's own start comes last, after everything above that it reads has been set.
        super.onCreate()
    }
}
