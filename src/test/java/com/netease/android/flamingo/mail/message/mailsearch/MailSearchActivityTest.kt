/*
 * End-to-end Robolectric tests of mail search, covering the screen, its view model and the local
 * message store, checked against the server's search. Before each test the module is reset and the
 * account signed in. The main looper is then advanced a second at a time until the first synced
 * page of 20 mails is stored. open records each screen's controller so that closeScreens can tear
 * the screens down after the test. The helpers submit, subjects, popupRows and history drive the
 * UI and read back what a user would see, including the stored search history.
 */
package com.netease.android.flamingo.mail.message.mailsearch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.data.MailRepository
import com.netease.android.flamingo.mail.data.http.MailSearchBody
import com.netease.android.flamingo.mail.data.db.MessageModule
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.MailSearchViewModel
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.SearchRequest
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.SearchResult
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.SearchSourceMode
import com.netease.android.flamingo.mail.viewmodels.ListLoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MailSearchActivityTest {

    @Before
    fun signInAndSync() {
        // Reset before sign-in in every test, so the sync that follows is what the wait below
        // measures.
        MessageModule.destroy()
        signIn("alice@acme.example", "Alice#2024")
        // The newest page of mail reaches the local store a few seconds after sign-in.
        await("local store filled") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // An empty key with the all filter lists every stored mail, so a size of 20 means the
            // first page has arrived.
            MessageModule.messageDao().search("", false, "all").size == 20
        }
    }

    /**
     * Controllers of every screen opened in the current test; only closeScreens empties it.
     */
    private val opened = mutableListOf<ActivityController<MailSearchActivity>>()

    /**
     * Closes the screens opened so far, so that no search they started on the IO threads is still
     * to come when the stores are closed (Room deadlocks on a close during an open).
     */
    @After
    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MailSearchActivity::class.java)) =
        Robolectric.buildActivity(MailSearchActivity::class.java, intent).setup().also { opened += it }.get()

    /** The rows of the history and quick-search popup. */
    private fun popupRows(): List<TextView> {
        // Reads the last popup the application shadow recorded; a popup that was dismissed counts
        // as having no rows.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        if (popup == null || !popup.isShowing) return emptyList()
        // The popup's content has a list group as its first child, and each of its children is a
        // TextView row; the first row can be a header such as Search history.
        val list = (popup.contentView as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    private fun history() = runBlocking(Dispatchers.IO) {
        // The history DAO runs on the IO dispatcher, and the test blocks until it answers; keys
        // come newest first, at most ten.
        MessageModule.preSearchHistoryDatabase().preHistoryDao().latest("alice@acme.example", 10).map { it.key }
    }

    /** Taps the box (which opens the popup), types the text and presses the keyboard's search key. */
    private fun MailSearchActivity.submit(text: String) {
        // Focusing and idling before the text is set lets the popup open first, as it would after
        // a tap.
        binding.searchLayout.searchBar.searchEditView.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        binding.searchLayout.searchBar.searchEditView.setText(text)
        binding.searchLayout.searchBar.searchEditView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun MailSearchActivity.subjects(): List<String> {
        val list = binding.mailList
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_mail_subject).text.toString()
        }
    }

    @Test
    fun keywordFindsLocalMailsThenCloudMails() {
        val activity = open()
        activity.submit("invoice")
        // The label bar appears once local results are shown; the cloud button on it then fetches
        // matches from the server.
        await("local results") { activity.binding.containerLabel.root.visibility == View.VISIBLE }
        assertEquals(listOf("Invoice for June", "Shipping update", "Invoice question"), activity.subjects())
        assertEquals("3 mails found on this device", activity.binding.containerLabel.tvLocalLabel.text.toString())

        activity.binding.containerLabel.btSearchFromCloud.performClick()
        // The server adds three older invoices after the three local ones, and the local results
        // stay first in the list.
        await("cloud results") { activity.binding.mailList.adapter!!.itemCount == 6 }
        assertEquals("6 mails found in the cloud", activity.binding.containerLabel.tvLocalLabel.text.toString())
        assertEquals(
            listOf("Invoice for June", "Shipping update", "Invoice question", "Invoice for May", "Old invoice", "Invoice for April"),
            activity.subjects()
        )
    }

    @Test
    fun subjectAndSenderTabsNarrowTheResults() {
        val activity = open()
        val tabs = activity.binding.tabFilterLayout.filterLayout
        activity.submit("invoice")
        await("all fields") { activity.binding.mailList.adapter!!.itemCount == 3 }
        // By the counts these awaits expect, child 1 of the filter row is the subject tab and
        // child 3 is the sender tab.
        tabs.getChildAt(1).performClick()
        await("subjects only") { activity.binding.mailList.adapter!!.itemCount == 2 }
        assertEquals(listOf("Invoice for June", "Invoice question"), activity.subjects())

        // A new key keeps the chosen tab: no subject holds "bob".
        activity.submit("bob")
        await("nothing found") { activity.binding.llEmpty.root.visibility == View.VISIBLE }
        assertEquals(0, activity.binding.mailList.adapter!!.itemCount)
        // Bob sent four of the mails; the fifth holding his name is one sent to him.
        tabs.getChildAt(3).performClick()
        await("senders only") { activity.binding.mailList.adapter!!.itemCount == 4 }
        assertEquals(listOf("Team lunch on Friday", "Invoice question", "Parking", "Welcome"), activity.subjects())
    }

    @Test
    fun searchesStayInTheHistoryAfterARestartAndTheQuickSearchFindsAContactsMail() {
        open().run {
            submit("invoice")
            // History is written asynchronously, so each save is awaited; the newer key is listed
            // first.
            await("first saved") { history() == listOf("invoice") }
            submit("contract")
            await("second saved") { history() == listOf("contract", "invoice") }
            // A sent mail shows its recipient, whose quoted name holds a comma.
            await("found") { binding.mailList.adapter!!.itemCount == 2 }
            assertEquals(listOf("Contract draft", "Contract questions"), subjects())
            val recipient = binding.mailList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_receiver_sender)
            assertEquals("Wang, Carol <carol@beta.example>", recipient.text.toString())
            // Finishing the screen, closing all screens and resetting the module means the second
            // screen can only find the history in the database.
            finish()
        }
        closeScreens()
        MessageModule.destroy()

        val activity = open()
        await("history shown") { popupRows().map { it.text.toString() } == listOf("Search history", "contract", "invoice") }
        // Row 0 is the header, so index 2 is the older key, and tapping it searches that key
        // again.
        popupRows()[2].performClick()
        await("history entry searched") { activity.binding.mailList.adapter!!.itemCount == 3 }
        assertEquals("invoice", activity.binding.searchLayout.searchBar.query)

        activity.binding.searchLayout.searchBar.searchEditView.requestFocus()
        activity.binding.searchLayout.searchBar.searchEditView.setText("bob li")
        // Typing without submitting shows three quick searches for the text plus a row for the
        // matching contact.
        await("quick searches") { popupRows().size == 4 }
        assertEquals(
            listOf("Search “bob li” in all mail", "Subject contains “bob li”", "Sender contains “bob li”", "Mail with Bob Li <bob@acme.example>"),
            popupRows().map { it.text.toString() }
        )
        // The contact row searches mail involving that address and replaces the box with a name
        // chip and three person tabs.
        popupRows()[3].performClick()
        // His mail, sent by him or to him; the chip replaces the box, with the person tabs.
        await("his mail") { activity.binding.mailList.adapter!!.itemCount == 5 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contact_label_container).visibility)
        assertEquals("Bob Li", activity.findViewById<TextView>(R.id.name).text.toString())
        val tabs = activity.binding.tabFilterLayout.filterLayout
        assertEquals(3, tabs.childCount)
        // Tab 2 keeps only mail sent to the contact, which leaves one reply.
        tabs.getChildAt(2).performClick()
        await("mail to him") { activity.binding.mailList.adapter!!.itemCount == 1 }
        assertEquals(listOf("Re: Team lunch on Friday"), activity.subjects())
        // The picked contact's name becomes the newest history entry.
        await("pick stored") { history().first() == "Bob Li" }
    }

    @Test
    fun anEmptyKeywordAsksForOneAndSearchesNothing() {
        val activity = open()
        // Blank text is rejected before any search: no loading view, no label bar, and nothing
        // saved to history.
        activity.submit("  ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter what to search for", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.llSearchLoad.root.visibility)
        assertEquals(View.GONE, activity.binding.containerLabel.root.visibility)
        assertEquals(emptyList<String>(), history())
    }

    @Test
    fun aRedFlagSetOnAResultIsKeptAndTheRedFlagTabFindsIt() {
        val activity = open()
        activity.submit("june")
        await("found") { activity.binding.mailList.adapter!!.itemCount == 2 }
        // is_red is the flag checkbox of the first row; clicking it sets the flag, and the toast
        // confirms the change.
        val flag = activity.binding.mailList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.CheckBox>(R.id.is_red)
        assertFalse(flag.isChecked)
        flag.performClick()
        await("flag set") { ShadowToast.getTextOfLatestToast() == "Red flag set" }
        // The local store now holds the flag, so the redFlag filter finds a01 alone.
        assertEquals(listOf("a01"), MessageModule.messageDao().search("june", false, "redFlag").map { it.id })

        // Child 5 is the red-flag tab; the cloud search that follows must return the same single
        // mail, still ticked, showing that the server holds the flag too.
        activity.binding.tabFilterLayout.filterLayout.getChildAt(5).performClick()
        await("flagged only") { activity.binding.mailList.adapter!!.itemCount == 1 }
        activity.binding.containerLabel.btSearchFromCloud.performClick()
        // The cloud search is over once both its button and its loading view are hidden.
        await("the server has it too") { activity.binding.containerLabel.btSearchFromCloud.visibility == View.GONE && activity.binding.containerLabel.llCloudLoading.visibility == View.GONE }
        assertEquals(listOf("Invoice for June"), activity.subjects())
        assertTrue(activity.binding.mailList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.CheckBox>(R.id.is_red).isChecked)
    }

    @Test
    fun aResultOpensTheMail() {
        val activity = open()
        activity.submit("parking")
        await("found") { activity.binding.mailList.adapter!!.itemCount == 1 && activity.binding.mailList.findViewHolderForAdapterPosition(0) != null }
        // A click on the row's content view opens the detail screen and passes the mail's id as
        // the mailId extra.
        activity.binding.mailList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, started.component!!.className)
        assertEquals("a14", started.getStringExtra("mailId"))
    }

    @Test
    fun theRouteOpensTheScreenWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        // The route carries a contact name, mode 1 and an address, which the screen must expose as
        // currentModel, relationName and relationAddress.
        ARouter.getInstance().build("/mail/search_mail")
            .withString("relation_name", "Ann Lee").withInt("search_mode", 1).withString("relation_address", "ann@stranger.example")
            .navigation(app)
        val activity = open(shadowOf(app).nextStartedActivity)
        assertEquals(1, activity.currentModel)
        assertEquals("ann@stranger.example", activity.relationAddress)
        assertEquals("Ann Lee", activity.relationName)

        // start launches a plain search, so its intent carries MODEL_SEARCH; -1 would mean the
        // extra is absent.
        MailSearchActivity.start(activity)
        assertEquals(MailSearchActivity.MODEL_SEARCH, shadowOf(activity).nextStartedActivity.getIntExtra("search_mode", -1))
    }

    @Test
    fun theCloudSearchLoadsPageAfterPage() {
        // The view model is used without a screen, and every result it posts is collected in
        // order.
        val viewModel = MailSearchViewModel()
        val results = mutableListOf<SearchResult>()
        viewModel.mutableLiveData.observeForever { results += it }
        val request = SearchRequest.obtain().apply {
            searchKeyItem = SearchKeyItem("invoice", 0, 0)
            sourceMode = SearchSourceMode.Net
            // With limit 4, the six cloud matches split into a full page of four and a second page
            // of two.
            limit = 4
        }
        viewModel.refreshNet(request)
        await("first page") { results.size == 1 }
        viewModel.searchLoadMoreFromCloud()
        await("second page") { results.size == 2 }
        // The short second page is reported as LoadMoreNotFull, after which arriveBottom is true.
        assertEquals(listOf(ListLoadState.RefreshSuccess, ListLoadState.LoadMoreNotFull), results.map { it.searchState })
        assertEquals(listOf(listOf("a01", "a05", "a07", "a21"), listOf("a22", "a24")), results.map { r -> r.data!!.map { it.id } })
        assertTrue(viewModel.arriveBottom())
    }

    @Test
    fun theLocalStoreAndTheServerAnswerEachFilterAlike() {
        // Ids a01 to a20 are the locally stored mails; the server's answer is cut down to these
        // ids before comparing, since the server also holds older mail.
        val local = (1..20).map { "a%02d".format(it) }
        // Each key is tried under every filter, the third one with exact set to true.
        for ((key, exact) in listOf("invoice" to false, "ann" to false, "bob@acme.example" to true)) {
            for (filter in listOf("all", "subject", "content", "from", "to", "redFlag", "attachment")) {
                val here = MessageModule.messageDao().search(key, exact, filter).map { it.id }
                val there = runBlocking { MailRepository.search(MailSearchBody(key, exact, filter, 0, 100)) }
                assertEquals("$key in $filter", there.data!!.mails!!.map { it.id }.filter { it in local }, here)
            }
        }
        // Fixed expected ids for a few filters catch the case where both sides agree on a wrong
        // answer.
        assertEquals(listOf("a01", "a05"), MessageModule.messageDao().search("invoice", false, "content").map { it.id })
        assertEquals(listOf("a01"), MessageModule.messageDao().search("invoice", false, "attachment").map { it.id })
        assertEquals(listOf("a01", "a05", "a12", "a20"), MessageModule.messageDao().search("ann", false, "from").map { it.id })
        assertEquals(listOf("a04"), MessageModule.messageDao().search("bob@acme.example", true, "to").map { it.id })
    }
}
