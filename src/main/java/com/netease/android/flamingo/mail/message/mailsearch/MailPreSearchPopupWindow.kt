/*
 * One popup at a time is kept in window. showPop builds a PopupView, shows it under the anchor and
 * returns it, so the screen can feed it the box text through search and store a plain search
 * through saveHistory. search reads either the history table, or the fixed quick searches plus
 * matching contacts, on the IO dispatcher, then rebuilds the rows on the main thread. Every save
 * goes through saveScope, which is not tied to the screen.
 */
package com.netease.android.flamingo.mail.message.mailsearch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.netease.android.core.extension.dp2px
import com.netease.android.core.util.EasyJson
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.contact.data.ContactDatabase
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.data.db.MessageModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The popup under the mail search box. With the box empty it lists the user's last searches; with
 * text in it, the quick searches: in all mail, in subjects, in senders, and the mail of each matching
 * contact. A picked entry is stored in the history (moving up if it was there) and handed to the
 * screen's action as (type, key, contact payload).
 */
object MailPreSearchPopupWindow {
    /**
     * At most ten past searches are listed, newest first.
     */
    private const val HISTORY_SIZE = 10
    /**
     * Passed as the limit of the contact search, so at most five contact rows follow the three
     * fixed quick searches.
     */
    private const val CONTACT_SIZE = 5

    /**
     * SupervisorJob keeps one failed insert from cancelling later ones; the scope has no
     * lifecycle, so a pick made as the screen closes is still stored.
     */
    private val saveScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var window: PopupWindow? = null

    /**
     * Dismisses and forgets the popup; with none shown it does nothing.
     */
    fun cleanWindow() {
        window?.dismiss()
        window = null
    }

    fun showPop(activity: ComponentActivity, action: (PreSearchType, String, String) -> Unit, anchor: View): PreSearchView? {
        // A finishing activity, or an anchor with no window token (not attached), gets no popup
        // and a null view.
        if (activity.isFinishing || anchor.windowToken == null) return null
        val view = PopupView(activity, action)
        window = PopupWindow(view.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
        return view
    }

    private fun save(type: PreSearchType, key: String, json: String) {
        // The account is read when the pick is made, before the insert runs on IO, so the row
        // belongs to the user signed in at that moment.
        val accid = AccountManager.getEmail()
        saveScope.launch {
            MessageModule.preSearchHistoryDatabase().preHistoryDao()
                .insert(PreSearchHistory(accid, type.code, key, json, System.currentTimeMillis()))
        }
    }

    private class Entry(val type: PreSearchType, val key: String, val json: String, val text: String)

    private class PopupView(
        private val activity: ComponentActivity,
        private val action: (PreSearchType, String, String) -> Unit
    ) : PreSearchView {
        private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val root = ScrollView(activity).apply { addView(list) }
        private var job: Job? = null

        /**
         * A search typed and run directly is stored as ALL with an empty payload.
         */
        override fun saveHistory(key: String) = save(PreSearchType.ALL, key, "")

        override fun search(text: String?) {
            // Null or blank text becomes the empty key, which shows the history.
            val key = text?.trim().orEmpty()
            // Cancelling the previous lookup keeps a slower result for older text from replacing
            // the rows for newer text.
            job?.cancel()
            job = activity.lifecycleScope.launch {
                val entries = withContext(Dispatchers.IO) { if (key.isEmpty()) history() else quickSearches(key) }
                // The history heading appears only above a non-empty history; quick searches get
                // no heading.
                show(if (key.isEmpty() && entries.isNotEmpty()) activity.getString(R.string.mail__s_search_history) else null, entries)
            }
        }

        /**
         * Stored type codes are mapped back with PreSearchType.of; an ALL entry shows its raw key,
         * the other types their labelled text.
         */
        private fun history() = MessageModule.preSearchHistoryDatabase().preHistoryDao()
            .latest(AccountManager.getEmail(), HISTORY_SIZE)
            .map { PreSearchType.of(it.type).let { type ->
                Entry(type, it.key, it.jsonString, if (type == PreSearchType.ALL) it.key else label(type, it.key))
            } }

        /**
         * For "ann": three fixed rows (all mail, subject, sender), each with key "ann" and an
         * empty payload, then one row for each matching contact.
         */
        private fun quickSearches(key: String): List<Entry> =
            listOf(PreSearchType.ALL, PreSearchType.THEME, PreSearchType.SENDER).map { Entry(it, key, "", label(it, key)) } +
                ContactDatabase.get().contactDao().search(key, CONTACT_SIZE).map {
                    val json = EasyJson.toJson(ContactSearchItem(it, it.mainEmail))
                    // A contact row keys on the display name, carries the contact and its main
                    // address as JSON, and shows "Name <address>".
                    Entry(PreSearchType.SENDER_EXACTLY, it.displayName(), json, label(PreSearchType.SENDER_EXACTLY, "${it.displayName()} <${it.mainEmail}>"))
                }

        /**
         * The when has no else branch, so each new PreSearchType value needs its own label here.
         */
        private fun label(type: PreSearchType, key: String) = when (type) {
            PreSearchType.ALL -> activity.getString(R.string.mail__s_quick_search_all, key)
            PreSearchType.THEME -> activity.getString(R.string.mail__s_quick_search_subject, key)
            PreSearchType.SENDER -> activity.getString(R.string.mail__s_quick_search_sender, key)
            PreSearchType.SENDER_EXACTLY -> activity.getString(R.string.mail__s_quick_search_contact, key)
        }

        private fun show(title: String?, entries: List<Entry>) {
            // Old rows are removed first, so each result replaces the list instead of adding to
            // it.
            list.removeAllViews()
            title?.let { list.addView(row(it, R.color.color_text_3)) }
            entries.forEach { entry ->
                list.addView(row(entry.text, R.color.color_text_5).apply {
                    setOnClickListener {
                        // The pick is stored before the action runs, and both get the same type,
                        // key and payload.
                        save(entry.type, entry.key, entry.json)
                        action(entry.type, entry.key, entry.json)
                    }
                })
            }
        }

        private fun row(text: String, color: Int) = TextView(activity).apply {
            this.text = text
            setTextColor(activity.getColor(color))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // Padding is given in dp and converted to pixels: 16 on each side, 12 above and below.
            setPadding(16.dp2px(), 12.dp2px(), 16.dp2px(), 12.dp2px())
        }
    }
}
