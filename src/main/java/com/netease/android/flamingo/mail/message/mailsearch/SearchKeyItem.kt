package com.netease.android.flamingo.mail.message.mailsearch

import com.google.gson.JsonParser
import com.netease.android.core.AppContext
import com.netease.android.flamingo.contact.data.ContactUiModel
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.ISearchRequest

/**
 * The key of a search; searchType TYPE_EXACT when the key is a contact's address to match exactly;
 * searchFilter the code of the chosen filter tab (all 0, subject 1, content 2, sender 3,
 * recipient 4, red flag 5, attachment 6).
 */
data class SearchKeyItem(val key: String, val searchType: Int, var searchFilter: Int) {
    companion object {
        const val TYPE_EXACT = 1
    }
}

/** The kinds of entry in the history and quick-search popup; code is what the history stores. */
enum class PreSearchType(val code: Int) {
    ALL(0), THEME(1), SENDER(2), SENDER_EXACTLY(3);

    companion object {
        fun of(code: Int) = values().firstOrNull { it.code == code } ?: ALL
    }
}

/** The popup under the search box: it lists the history, or the quick searches for the typed text. */
interface PreSearchView {
    fun saveHistory(key: String)

    fun search(text: String?)
}

/** An exact sender match: the contact and the address to search for. */
data class ContactSearchItem(var contact: ContactUiModel?, val mail: String)

/** A filter tab: its place in the row, its name and what it sets on the search. */
class SearchTabItem(val index: Int, val tabName: String, val onSelectAction: ((ISearchRequest) -> Unit)?)

/** The filter tabs of a keyword search. */
val normalTopWordTabList: List<SearchTabItem> by lazy {
    listOf<Pair<Int, (ISearchRequest) -> Unit>>(
        R.string.mail__s_search_tab_all to { it.setAllFilter() },
        R.string.mail__s_search_tab_subject to { it.setSubjectFilter() },
        R.string.mail__s_search_tab_content to { it.setContentFilter() },
        R.string.mail__s_search_tab_sender to { it.setHasSendFilter() },
        R.string.mail__s_search_tab_recipient to { it.setReceiveFilter() },
        R.string.mail__s_search_tab_red_flag to { it.setRedFlagFilter() },
        R.string.mail__s_search_tab_attachment to { it.setHasAttachmentFilter() }
    ).mapIndexed { index, (name, action) -> SearchTabItem(index, AppContext.getString(name), action) }
}

/** The filter tabs of a search for one contact's mail: all of it, from them, to them. */
val personTopTabList: List<SearchTabItem> by lazy {
    listOf<Pair<Int, (ISearchRequest) -> Unit>>(
        R.string.mail__s_search_tab_all to { it.setAllFilter() },
        R.string.mail__s_search_tab_from_contact to { it.setHasSendFilter() },
        R.string.mail__s_search_tab_to_contact to { it.setReceiveFilter() }
    ).mapIndexed { index, (name, action) -> SearchTabItem(index, AppContext.getString(name), action) }
}

/** The contact id ("accid") of an exact-sender payload, if it has one. */
fun String.parseAccid(): String? = field("accid")

/** The address ("mail") of an exact-sender payload, if it has one. */
fun String.parseMail(): String? = field("mail")

private fun String.field(name: String): String? = runCatching {
    JsonParser.parseString(this).asJsonObject.get(name)?.takeIf { it.isJsonPrimitive }?.asString
}.getOrNull()
