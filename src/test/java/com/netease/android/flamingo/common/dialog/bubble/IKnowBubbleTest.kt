/*
 * Shows an IKnowBubble for a 200 by 100 button centred in a frame and checks the title text, that
 * the look sits at the bubble's bottom pointing at the button's horizontal middle, and that a
 * click on iKnow runs the callback once.
 */
package com.netease.android.flamingo.common.dialog.bubble

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.netease.android.flamingo.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IKnowBubbleTest {
    @Test
    fun showsTheTipAboveTheViewUntilIKnow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = Button(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(anchor, FrameLayout.LayoutParams(200, 100, Gravity.CENTER))
        })
        // Idling runs layout, so the anchor has its size and screen position before the bubble is
        // placed against it.
        shadowOf(Looper.getMainLooper()).idle()
        var known = 0

        val dialog = IKnowBubble.show(activity, anchor, title = "Swipe a mail to archive it") { known++ }
        assertTrue(dialog.isShowing)
        // Reaches the BubbleLayout as the title's grandparent, so this cast depends on how deeply
        // the layout nests the title.
        val bubble = dialog.findViewById<TextView>(R.id.title).parent.parent as BubbleLayout
        assertEquals("Swipe a mail to archive it", dialog.findViewById<TextView>(R.id.title).text.toString())
        // Above the view, the look is at the bubble's bottom, pointing at the view's middle.
        assertEquals(Position.BOTTOM, bubble.look)
        val at = IntArray(2).also { anchor.getLocationOnScreen(it) }
        // lookPosition is relative to the dialog window: anchor x plus half its width minus the
        // window's x, for example 140 + 100 - 20 = 220.
        assertEquals(at[0] + anchor.width / 2 - dialog.window!!.attributes.x, bubble.lookPosition)

        dialog.findViewById<TextView>(R.id.iKnow).performClick()
        assertEquals(1, known)
    }
}
