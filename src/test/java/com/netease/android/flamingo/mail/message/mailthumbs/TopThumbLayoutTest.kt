/*
 * Checks the likes bar inside a plain activity. renderThumbPerson fills the names line and the
 * count, and hides the bar for an empty list. The like button reports whether a like is wanted,
 * based on setParticipated. The main looper is drained after each render, since the test expects
 * the bar's update to be posted rather than applied at once.
 */
package com.netease.android.flamingo.mail.message.mailthumbs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.data.model.post.emoticon.InvolvedRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopThumbLayoutTest {
    /** No screen of this version shows the likes bar: it is placed in a plain activity. */
    @Test
    fun showsWhoLikedThenHowManyMoreAndReportsTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = TopThumbLayout(activity)
        activity.setContentView(bar)
        val names = bar.findViewById<TextView>(R.id.tv_name_content)
        val count = bar.findViewById<TextView>(R.id.tv_count)

        bar.renderThumbPerson(listOf(InvolvedRecord("Ann"), InvolvedRecord("Bob")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, bar.visibility)
        // Two short names are joined with the 、 separator and leave the count empty.
        assertEquals("Ann、Bob", names.text.toString())
        assertEquals("", count.text.toString())

        // Names that do not fit on the first line are counted as "+N people".
        val many = (1..12).map { InvolvedRecord("Colleague number $it of the sales department") }
        bar.renderThumbPerson(many)
        shadowOf(Looper.getMainLooper()).idle()
        // The number of names shown is read back from the names line, so the test works with
        // whatever width the layout gives; the names must be a prefix of the list and the count
        // covers the rest, so 4 names shown gives +8 people.
        val shown = names.text.split("、").filter { it.isNotEmpty() }.size
        assertTrue(shown < many.size)
        assertEquals(many.take(shown).joinToString("、") { it.displayName }, names.text.toString())
        assertEquals("+${many.size - shown} people", count.text.toString())

        bar.renderThumbPerson(emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        // An empty list hides the whole bar, not just the names.
        assertEquals(View.GONE, bar.visibility)

        val wanted = mutableListOf<Boolean>()
        bar.setOnThumbClick { wanted += it }
        // The callback receives the opposite of the participated state: true before any like,
        // false after setParticipated(true).
        bar.findViewById<View>(R.id.bt_top_thumb).performClick()
        bar.setParticipated(true)
        bar.findViewById<View>(R.id.bt_top_thumb).performClick()
        assertEquals(listOf(true, false), wanted)
    }
}
