/*
 * Checks in Robolectric that AttachedLayout shows one chip per file for up to two files and folds
 * the rest into a single "+N" chip. It also checks that tapping a chip hands the listener the very
 * FileData behind it, and that an empty list hides the layout and removes every chip.
 */
package com.netease.android.flamingo.common.ui.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.netease.android.flamingo.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachedLayoutTest {
    @Test
    fun showsOneTwoOrTwoAndTheRestAsChips() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The layout is built through its attribute-set constructor with a border width, as
        // inflation from XML would build it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.border_width, "1dp").build()
        val chips = AttachedLayout(activity, attrs)
        activity.setContentView(chips)
        val files = (1..5).map { AttachedLayout.FileData(textTitle = "file$it.pdf", type = "pdf") }
        // Every child is cast to TextView, so this helper throws if the layout ever adds a child
        // that is not a TextView.
        fun texts() = (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }

        chips.resetData(files.take(1))
        assertEquals(listOf("file1.pdf"), texts())
        chips.resetData(files.take(2))
        assertEquals(listOf("file1.pdf", "file2.pdf"), texts())
        chips.resetData(files)
        // With five files the first two keep their own chips and the other 5 - 2 = 3 are counted
        // in "+3".
        assertEquals(listOf("file1.pdf", "file2.pdf", "+3"), texts())

        var clicked: AttachedLayout.FileData? = null
        chips.setAttachClickListener(object : AttachedLayout.OnAttachClickListener {
            override fun onAttachClick(fileData: AttachedLayout.FileData) {
                clicked = fileData
            }
        })
        // Child 1 is the second file's chip, so the listener should receive files[1].
        chips.getChildAt(1).performClick()
        // assertSame rather than assertEquals: the listener must get the same instance that was
        // passed to resetData, not an equal copy.
        assertSame(files[1], clicked)

        chips.resetData(emptyList())
        assertEquals(View.GONE, chips.visibility)
        assertEquals(0, chips.childCount)
    }
}
