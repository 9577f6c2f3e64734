/*
 * Tests the screen for choosing contacts of one customer company, named by the "companyID" extra.
 * The main list loads in pages from the server, and a server search shows hits in a separate list.
 * Chosen contacts gather in a bottom sheet, where a tap unchooses them, and the selected count and
 * OK button follow the choice. A company without contacts shows an empty page whose button opens
 * the web form for adding one.
 */
package com.netease.android.flamingo.customer

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.netease.android.core.webview.LxWebActivity
import com.netease.android.core.webview.WebPageConfig
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.contact.awaitUi
import com.netease.android.flamingo.contact.rows
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactSelectorActivityTest {

    /**
     * Signs in first, because the screen loads the company's contacts for the current user.
     */
    private fun open(companyId: String): ContactSelectorActivity {
        signIn("alice@acme.example", "Alice#2024")
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactSelectorActivity::class.java).putExtra("companyID", companyId)
        return Robolectric.buildActivity(ContactSelectorActivity::class.java, intent).setup().get()
    }

    /**
     * Finds a row by its shown name; it throws if that row is not laid out, which matters after
     * scrolling.
     */
    private fun RecyclerView.row(name: String) = rows().first { it.findViewById<TextView>(R.id.name).text == name }

    /**
     * Row emails in display order, used to check the order of choosing.
     */
    private fun RecyclerView.emails() = rows().map { it.findViewById<TextView>(R.id.email).text.toString() }

    @Test
    fun pagesSearchesAndCollectsTheChosenAddresses() {
        val activity = open("cu-northwind")
        val list = activity.findViewById<RecyclerView>(R.id.selected_rv)
        awaitUi("first page shown") { list.rows().isNotEmpty() }
        assertEquals("Anna Berg", list.rows()[0].findViewById<TextView>(R.id.name).text)
        // OK stays disabled until at least one contact is chosen.
        assertFalse(activity.findViewById<Button>(R.id.ok).isEnabled)

        // A contact found by the server search is chosen before its page has loaded.
        val searchBar = activity.findViewById<SiriusSearchBar>(R.id.search_bar)
        // The query is set and then the keyboard's search action starts a server search; the
        // upper-case query still finds one hit here.
        searchBar.searchEditView.setText("LENA")
        searchBar.searchEditView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = activity.findViewById<RecyclerView>(R.id.rv_result)
        awaitUi("search result shown") { results.isShown && results.rows().size == 1 }
        results.row("Lena Eng").performClick()
        awaitUi("chosen in the results") { results.row("Lena Eng").findViewById<CheckedTextView>(R.id.checkTextView).isChecked }
        // Cancel closes the search and hides the results list.
        searchBar.cancelView.performClick()
        assertFalse(results.isShown)
        // Found again, the chosen contact shows ticked, so another tap cannot choose it twice.
        searchBar.searchEditView.setText("LENA")
        // The same search again must show the earlier choice as already ticked.
        searchBar.searchEditView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitUi("searched again") { results.isShown && results.rows().size == 1 }
        assertTrue(results.row("Lena Eng").findViewById<CheckedTextView>(R.id.checkTextView).isChecked)
        searchBar.cancelView.performClick()

        // Scrolling on loads the later pages, up to all 45 contacts.
        list.scrollToPosition(39)
        awaitUi("all pages loaded") { list.adapter!!.itemCount == 45 }
        list.scrollToPosition(0)
        // RecyclerView has children only for rows on screen, so the test waits until the wanted
        // row is laid out again after scrolling back.
        awaitUi("back at the top") { list.rows().any { it.findViewById<TextView>(R.id.name).text == "Ben Lund" } }
        list.row("Ben Lund").performClick()

        // Two are chosen: the search hit and the row tapped in the list.
        assertEquals("Selected: 2", activity.findViewById<TextView>(R.id.tv_select_num).text)
        assertTrue(activity.findViewById<Button>(R.id.ok).isEnabled)
        val sheetBehavior = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet))
        // The sheet stays hidden until the expand control is tapped.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetBehavior.state)
        activity.findViewById<View>(R.id.expand).performClick()
        awaitUi("the sheet open") { sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        val sheet = activity.findViewById<RecyclerView>(R.id.rv_list)
        awaitUi("chosen contacts listed") { sheet.rows().size == 2 }
        // The sheet lists the chosen contacts in the order they were chosen, with the search hit
        // first.
        assertEquals(listOf("lena.eng@northwind.example", "ben.lund@northwind.example"), sheet.emails())

        // Unchoosing in the sheet unchooses in the list.
        sheet.row("Ben Lund").performClick()
        awaitUi("one chosen") { sheet.rows().size == 1 }
        // The same contact's check in the main list clears as well, and the count drops to one.
        awaitUi("unchosen in the list") { !list.row("Ben Lund").findViewById<CheckedTextView>(R.id.checkTextView).isChecked }
        assertEquals("Selected: 1", activity.findViewById<TextView>(R.id.tv_select_num).text)
    }

    @Test
    fun aCompanyWithoutContactsShowsTheEmptyPageThatOpensTheAddForm() {
        val activity = open("cu-lumen")
        // This company has no contacts, so the empty container shows instead of the list.
        awaitUi("empty page") { activity.findViewById<View>(R.id.empty_container).isShown }

        activity.findViewById<View>(R.id.bt_go_add_contact).performClick()

        val page = shadowOf(activity).nextStartedActivity.getSerializableExtra(LxWebActivity.EXTRA_CONFIG) as WebPageConfig
        // The form URL is the customer host plus the contact path, with the company id and
        // edit=false.
        assertEquals(HostProvider.getCustomerHost() + "customer/web/contact?companyId=cu-lumen&edit=false", page.url)
    }
}
