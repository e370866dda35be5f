/*
 * Fills the screen with a single ImageView built in code, with no layout file.
 */
package com.lansadex.module_home.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/** Shows the photo whose uri is the extra `image_path`. */
class PhotoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply {
            // If the extra is absent, the view stays empty.
            intent.getStringExtra("image_path")?.let { setImageURI(Uri.parse(it)) }
        })
    }
}
