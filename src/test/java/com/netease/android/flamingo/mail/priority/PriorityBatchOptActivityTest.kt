/*
 * Robolectric tests for PriorityBatchOptActivity, which receives sender addresses through
 * EXTRA_DATA and lets the signed-in user mark them. The first test enters batch mode through the
 * title's right button, ticks two rows, marks them with the bottom button and restores them with
 * the snackbar's undo action. The second marks single rows as low priority: the first tap opens a
 * LowPriorityDialog, and ticking its tip before confirming stops later taps from asking. Loading
 * and marking finish asynchronously, so both tests poll with await until the adapter data or the
 * views reach the expected state.
 */
package com.netease.android.flamingo.mail.priority

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.export.mail.LowPriorityDialog
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class PriorityBatchOptActivityTest {

    @Test
    fun batchMarksTwoSendersAndUndoRestoresThem() {
        signIn("alice@acme.example", "Alice#2024")
        val senders = arrayListOf(
            MailAddress("Ann Lee", "ann@stranger.example"),
            MailAddress("Bob Ray", "bob@stranger.example"),
            MailAddress(null, "carl@stranger.example")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), PriorityBatchOptActivity::class.java)
            .putExtra(PriorityBatchOptActivity.EXTRA_DATA, senders)
        val activity = Robolectric.buildActivity(PriorityBatchOptActivity::class.java, intent).setup().get()
        val rows = activity.contentViewBinding.optRv
        // All three senders must be loaded and the last row bound before any row is read.
        await("senders listed with their latest mail") { activity.adapter.data.size == 3 && rows.findViewHolderForAdapterPosition(2) != null }
        val first = rows.findViewHolderForAdapterPosition(1)!!.itemView
        // Adapter positions run one ahead of the data, here and below. Position 1 is the first
        // sender, Ann, shown with her latest mail's subject.
        assertEquals("Quote for May", first.findViewById<TextView>(R.id.tv_mail_subject).text)

        // Switches the list into selection mode; tick then waits for each row's checkbox to become
        // visible.
        activity.titleRight!!.performClick()
        // Scrolls first, because a row off screen has no view holder, then waits for the checkbox
        // before tapping it.
        fun tick(position: Int) {
            rows.scrollToPosition(position)
            await("row $position can be ticked") {
                rows.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.checkbox)?.visibility == View.VISIBLE
            }
            rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.checkbox).performClick()
        }
        tick(1)
        // Positions 1 and 2 are Ann and Bob, so only carl should remain after marking.
        tick(2)
        // Marks the ticked senders, which then leave both the adapter data and activity.list.
        activity.contentViewBinding.bottomHigh.performClick()
        await("two senders marked") { activity.adapter.data.map { it.mailAddress.address } == listOf("carl@stranger.example") }
        assertEquals(listOf(senders[2]), activity.list)
        // The marked senders are no longer ticked, so the buttons wait for a new tick.
        assertFalse(activity.contentViewBinding.bottomHigh.isClickable)

        // The undo is the Material snackbar's action view. Tapping it returns both senders, and
        // activity.list comes back in the original order.
        await("undo offered") { activity.findViewById<View>(MaterialR.id.snackbar_action) != null }
        activity.findViewById<View>(MaterialR.id.snackbar_action).performClick()
        await("both back") { activity.adapter.data.size == 3 }
        assertEquals(senders, activity.list)
    }

    @Test
    fun lowPriorityAsksFirstUntilToldNotTo() {
        signIn("alice@acme.example", "Alice#2024")
        val senders = arrayListOf(MailAddress("Ann Lee", "ann@stranger.example"), MailAddress("Bob Ray", "bob@stranger.example"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PriorityBatchOptActivity::class.java)
            .putExtra(PriorityBatchOptActivity.EXTRA_DATA, senders)
        val activity = Robolectric.buildActivity(PriorityBatchOptActivity::class.java, intent).setup().get()
        val rows = activity.contentViewBinding.optRv
        await("senders listed") { rows.findViewHolderForAdapterPosition(1) != null }
        // Ann's row. The first low-priority tap asks for confirmation instead of marking at once.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.low_priority).performClick()
        await("asked") { activity.supportFragmentManager.fragments.any { it is LowPriorityDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LowPriorityDialog>().single().requireView()
        // Ticking the tip before confirming is what lets Bob's tap below mark him without the
        // dialog.
        dialog.findViewById<View>(R.id.tip_layout).performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        await("ann marked low") { activity.adapter.data.map { it.mailAddress.address } == listOf("bob@stranger.example") }

        // With Ann gone, Bob moves up to adapter position 1.
        await("bob's row") { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.low_priority).performClick()
        await("bob marked low without asking") { activity.adapter.data.isEmpty() }
        // No LowPriorityDialog is attached, so the second mark went through without asking.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LowPriorityDialog })
    }
}
