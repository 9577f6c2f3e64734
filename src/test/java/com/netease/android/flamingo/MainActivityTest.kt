/*
 * Drives the main screen's "more" tab dialog and its MorePresenter. The first test signs in, opens
 * the dialog, and checks the listed tabs and that only the app center carries a badge. It then
 * picks the app center and expects no badge in a fresh MainActivity. The second test feeds a
 * presenter a hand-made tab list to check unread counts, hiding a badge and the empty-list
 * placeholder.
 */
package com.netease.android.flamingo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.base.ui.Tab
import com.netease.android.flamingo.common.TabEnum
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.databinding.AppDialogTabMoreBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The rows of a laid-out tab list, as (name, badge text or null when the badge is hidden). */
    private fun RecyclerView.rows(): List<Pair<String, String?>> {
        // An unspecified height lets the list lay out rows beyond one screen, so childCount covers
        // every item.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }.map { row ->
            val badge = row.findViewById<TextView>(R.id.badge)
            row.findViewById<TextView>(R.id.name).text.toString() to badge.text.toString().takeIf { badge.visibility == View.VISIBLE }
        }
    }

    @Test
    fun theMoreDialogListsTheOtherTabsAndCancelClosesIt() {
        signIn("alice@acme.example", "Alice#2024")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_more).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv).rows()
        // Mail is the tab showing; the others follow in their order, and the app center is marked as new.
        assertEquals(
            listOf("Cloud docs", "Calendar", "Contacts", "Workbench", "App center", "Customers", "Messages", "Tasks", "Contacts assistant"),
            rows.map { it.first }
        )
        // A visible badge with empty text marks the app center; no other tab shows a badge.
        assertEquals(listOf("App center" to ""), rows.filter { it.second != null })
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertFalse(dialog.isShowing)

        // Once the app center is chosen, it is no longer new, on this launch or a later one.
        main.findViewById<View>(R.id.main_more).performClick()
        // rows() is called only to lay the list out, so that child 4, the app center in the order
        // checked above, exists to be clicked.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv).let { it.rows(); it.getChildAt(4).performClick() }
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        later.findViewById<View>(R.id.main_more).performClick()
        assertEquals(emptyList<Pair<String, String?>>(), ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv).rows().filter { it.second != null })
    }

    @Test
    fun unreadCountsShowOnTheirTabAndAnEmptyListShowsItsPlaceholder() {
        val context = RuntimeEnvironment.getApplication()
        val binding = AppDialogTabMoreBinding.inflate(android.view.LayoutInflater.from(context))
        val tabs = mutableListOf(Tab("IM", TabEnum.IM.tag, 1, true), Tab("Apps", TabEnum.AppCenter.tag, 0, true), Tab("Mail", TabEnum.Mail.tag, 2, false))
        // Without the item animator, badge changes reach the rows on the next layout rather than
        // after an animation.
        binding.rv.itemAnimator = null
        // The presenter keeps the given list, which is why clearing tabs below and calling
        // setDataList empties the dialog.
        val presenter = MorePresenter(binding, tabs, {}, {}, {})
        presenter.updateMessageCount(TabEnum.IM.tag, 7)
        // Mail, whose last argument is false, is not listed, and Apps (third argument 0) comes
        // before IM (1) though IM was added first.
        assertEquals(listOf("Apps" to "", "IM" to "7"), binding.rv.rows())
        presenter.updateMessageCount(TabEnum.IM.tag, 120)
        presenter.hideBadge(TabEnum.AppCenter.tag)
        // A count of 120 shows as "99+", and hideBadge turns the app center badge off, so its text
        // reads as null.
        assertEquals(listOf("Apps" to null, "IM" to "99+"), binding.rv.rows())

        tabs.clear()
        presenter.setDataList()
        assertEquals(View.VISIBLE, binding.noMoreTab.visibility)
        assertEquals(View.GONE, binding.rv.visibility)
    }
}
