/*
 * Hosts CustomerSearchFragment in a bare AppCompatActivity and searches customers by company name.
 * A partial name lists every match in the order the server returns them. A name with no match
 * hides the list and shows the empty message in the status page. Tapping a hit starts
 * CustomerDetailsActivity, which shows the customer's domain. Searches are started both with the
 * search button and with the keyboard's search action.
 */
package com.netease.android.flamingo.customer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.contact.awaitUi
import com.netease.android.flamingo.contact.rows
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsActivity
import com.netease.android.flamingo.customer.business.ui.CustomerSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** This version has no screen that holds the customer search, so the test places it in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class CustomerSearchFragmentTest {

    /**
     * Collects the text of every shown TextView depth-first, skipping hidden ones so text from a
     * hidden page state is not counted.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun searchByCompanyNameListsMatchesAndANoMatchShowsTheEmptyPage() {
        signIn("alice@acme.example", "Alice#2024")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its views exist before the findViewById
        // calls below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CustomerSearchFragment.newInstance()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_search_list)
        val searchBar = activity.findViewById<SiriusSearchBar>(R.id.search_bar)
        fun names() = list.rows().map { it.findViewById<TextView>(R.id.customer_name).text.toString() }

        searchBar.searchEditView.setText("ocean")
        activity.findViewById<View>(R.id.btn_search).performClick()
        // A lower-case query matches names where the word is capitalised, at the start of the name
        // or inside it.
        awaitUi("two matches") { list.isShown && names() == listOf("Oceanic Shipping Co", "Blue Ocean Foods") }

        searchBar.searchEditView.setText("Zeppelin")
        activity.findViewById<View>(R.id.btn_search).performClick()
        val page = activity.findViewById<View>(R.id.page_status_layout)
        // The list is hidden and the status layout shows the no-match text.
        awaitUi("the empty page") { !list.isShown && "No customer matches" in page.texts() }

        searchBar.searchEditView.setText("north")
        // The keyboard's search action starts a search just as the button does.
        searchBar.searchEditView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        awaitUi("one match") { list.isShown && names() == listOf("Northwind Traders") }
        list.rows()[0].performClick()
        // Robolectric only records the started intent; the details screen is built from it by hand
        // to check what it shows.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(CustomerDetailsActivity::class.java.name, details.component!!.className)
        val screen = Robolectric.buildActivity(CustomerDetailsActivity::class.java, details).setup().get()
        assertEquals("northwind.example", screen.findViewById<TextView>(R.id.customer_domain).text)
    }
}
