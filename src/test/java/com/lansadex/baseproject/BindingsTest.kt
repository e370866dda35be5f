/*
 * Checks the generated view bindings by reflection. For TextLayoutBinding01 to 10 and
 * SingleTextActivityBinding12 to 102, the static inflate must build the layout, and the binding's
 * one TextView field must sit directly inside its root. It also checks that bind, given a view
 * that lacks the id, throws a NullPointerException naming that id.
 */
package com.lansadex.baseproject

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lansadex.baseproject.databinding.TextLayoutBinding01
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyBaseBindingInflatesItsLayoutAndBindsItsTextView() {
        // %02d turns 1 into 01. The second pattern appends 2 to the number, giving
        // SingleTextActivityBinding12 through SingleTextActivityBinding102.
        val names = (1..10).map { "TextLayoutBinding%02d".format(it) } + (1..10).map { "SingleTextActivityBinding${it}2" }
        for (name in names) {
            val type = Class.forName("com.lansadex.baseproject.databinding.$name")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, LayoutInflater.from(app)) as ViewBinding
            // single() also fails the test if a binding has no TextView field, or more than one.
            val text = type.fields.single { it.type == TextView::class.java }.get(binding) as TextView
            assertSame(name, binding.root, text.parent)
        }
    }

    @Test
    fun bindOnAViewWithoutTheIdNamesTheMissingId() {
        val error = assertThrows(NullPointerException::class.java) { TextLayoutBinding01.bind(LinearLayout(app)) }
        assertEquals("Missing required view with ID: com.lansadex.baseproject:id/tv_text_tdtfwm", error.message)
    }
}
