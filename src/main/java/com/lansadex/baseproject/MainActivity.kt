/*
 * Builds the launcher at runtime. For each label and Intent pair it adds a Button to the entries
 * layout that starts that Intent. On first creation it also places MineFragment in the container.
 * Several entries open the same activity and differ only by the "mode" extra they carry.
 */
package com.lansadex.baseproject

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.lansadex.lib_base.recycler.replace
import com.lansadex.module_home.ui.MineFragment
import com.lansadex.module_home.ui.activity.CameraActivity
import com.lansadex.module_home.ui.chat.ChatActivity
import com.lansadex.module_home.ui.chat.RainbowPiActivity
import com.lansadex.module_home.ui.ptu.PTuActivity
import com.lansadex.module_home.ui.ptu.PintuActivity

/** The launcher: an entry for each screen, and the settings page below them. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val entries = ActivityCompat.requireViewById<LinearLayout>(this, R.id.entries)
        // This list order is the order of the buttons on screen, and adding a pair here is all a
        // new entry needs.
        listOf(
            "恋爱话术" to Intent(this, ChatActivity::class.java),
            "朋友圈文案" to Intent(this, ChatActivity::class.java).putExtra("mode", "pyq"),
            "彩虹屁" to Intent(this, RainbowPiActivity::class.java),
            "抠图" to Intent(this, PTuActivity::class.java).putExtra("mode", "KouTu"),
            "贴纸" to Intent(this, PTuActivity::class.java).putExtra("mode", "TieZhi"),
            "滤镜" to Intent(this, PTuActivity::class.java).putExtra("mode", "LvJing"),
            "拼图" to Intent(this, PintuActivity::class.java),
            "相机" to Intent(this, CameraActivity::class.java)
        ).forEach { (label, intent) ->
            entries.addView(Button(this).apply {
                text = label
                setOnClickListener { startActivity(intent) }
            })
        }
        // On recreation the fragment manager restores the fragment itself, so replacing it again
        // would swap in a fresh one and drop the restored state.
        if (savedInstanceState == null) supportFragmentManager.replace(R.id.container, MineFragment(), "mine")
    }
}
