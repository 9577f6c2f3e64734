/*
 * Checks SearchMoreTeamActivity. A keyword passed in the intent lists the matching teams, and
 * clicking a team opens its chat with the team's id. A keyword typed into the search bar that
 * matches nothing shows the empty state with its text and hides the list.
 */
package com.netease.android.flamingo.im.ui.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.im.R
import com.netease.android.flamingo.im.signInWithIm
import com.netease.android.flamingo.im.texts
import com.netease.android.flamingo.im.ui.view.SearchStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchMoreTeamActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signInWithIm("alice@acme.example", "Alice#2024")
    }

    private fun open(keyword: String?) = Robolectric.buildActivity(
        SearchMoreTeamActivity::class.java,
        Intent(app, SearchMoreTeamActivity::class.java).putExtra(SearchMoreTeamActivity.PARAM_KEY_WORD, keyword)
    ).setup().get()

    @Test
    fun aKeywordListsTheMatchingTeamsAndOpensThePickedOne() {
        // The keyword carries padding and capitals, yet exactly one team must be listed, so the
        // search trims it and ignores case.
        val search = open(" ACME ")
        val list = search.findViewById<RecyclerView>(R.id.rv_more_chat)
        await("the team is listed") { list.isShown && list.adapter!!.itemCount == 1 }
        // Without a layout pass the RecyclerView has no child rows. Measuring and laying it out at
        // a fixed size binds them, so their texts can be read and the first row clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("Acme all hands"), texts(list))

        list.getChildAt(0).performClick()
        await("the team's chat opens") { shadowOf(search).peekNextStartedActivity() != null }
        val chat = shadowOf(search).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat intent carries the team's id under the session_id key.
        assertEquals("t-acme", chat.getStringExtra("session_id"))
    }

    @Test
    fun aKeywordWithoutTeamsShowsTheEmptyState() {
        val search = open(null)
        val edit = search.findViewById<View>(R.id.search_bar).let { (it as com.netease.android.flamingo.common.ui.views.SiriusSearchBar).searchEditView }
        edit.setText("nothing like it")
        // The search runs on the IME search action, the same one a keyboard's search key sends.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val empty = search.findViewById<SearchStatusView>(R.id.iv_empty_search)
        await("nothing matched") { empty.isShown }
        assertEquals("No matching teams", empty.text.toString())
        // While the empty state shows, the result list is hidden.
        assertFalse(search.findViewById<View>(R.id.rv_more_chat).isShown)
    }
}
