/*
 * Keeps its own list of result rows, which setData, appendData, clear and update change, each
 * followed by the matching RecyclerView notify call so rows are redrawn. Binding reads searchKey
 * and isBottom afresh for each row, so a changed key or end state shows only on rows bound after
 * the change. The callbacks receive the bound MessageListModel, so the caller decides what a red
 * flag or a tap does and feeds any change back through update.
 */
package com.netease.android.flamingo.mail.message.mailsearch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.extension.highlight
import com.netease.android.core.util.TimeFormatter
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.common.ui.views.AttachedLayout
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.databinding.MailItemMessageSearchBinding

/**
 * The mails a search found, with the key marked where it occurs. A row shows the sender (the
 * recipients for sent mail and drafts), subject, summary, time, attachments and red flag; tapping
 * the flag toggles it through onRedFlag, tapping the row opens it through onItemClick. Under the last
 * row of a list that has nothing more to load, isBottom shows the end mark.
 */
class SearchResultMailMessageAdapter(
    private val onRedFlag: (MessageListModel, Boolean) -> Unit,
    private val onItemClick: (MessageListModel, List<MessageListModel>) -> Unit,
    private val isBottom: () -> Boolean,
    private val searchKey: () -> SearchKeyItem
) : RecyclerView.Adapter<SearchResultMailMessageAdapter.Holder>() {

    class Holder(val binding: MailItemMessageSearchBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The rows in display order; only this adapter changes it, and every change is followed by a
     * notify call.
     */
    private val data = mutableListOf<MessageListModel>()

    /**
     * This is the backing list itself, not a copy, so a caller holding it sees later changes;
     * onItemClick gets a snapshot instead.
     */
    val dataList: List<MessageListModel>
        get() = data

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<MessageListModel>?) {
        data.clear()
        // A null list leaves the adapter empty, the same as clear.
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun appendData(list: List<MessageListModel>) {
        // Start is the position of the first new row: with 20 rows and 10 more, row 19 is changed
        // and rows 20 to 29 are inserted.
        val start = data.size
        data.addAll(list)
        // The row that was last loses the end mark it may have had.
        if (start > 0) notifyItemChanged(start - 1)
        notifyItemRangeInserted(start, list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /** Replaces the row of mail id by what change makes of it. */
    fun update(id: String, change: (MessageListModel) -> MessageListModel) {
        // Only the first row with that id is replaced; with no match nothing changes and nothing
        // is notified.
        val index = data.indexOfFirst { it.id == id }
        if (index < 0) return
        // The change gets the current model and must return its replacement; notifyItemChanged
        // then rebinds that row.
        data[index] = change(data[index])
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MailItemMessageSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mail = data[position]
        val b = holder.binding
        val context = b.root.context
        // Read on every bind, so the highlight follows the key that is current when the row is
        // drawn.
        val key = searchKey().key
        val color = context.getColor(R.color.color_brand_6)
        // For a mail whose fid is FID_DRAFT or FID_SENT the row lists the To addresses; for any
        // other it lists From.
        val people = MailAddress.parse(if (mail.fid == FID_DRAFT || mail.fid == FID_SENT) mail.to else mail.from)
        // The avatar takes the first person's name, or an empty name when parsing found nobody.
        b.headView.setName(people.firstOrNull()?.displayName.orEmpty())
        b.tvReceiverSender.text = people.joinToString(", ") { "${it.displayName} <${it.email}>" }.highlight(key, color, ignoreCase = true)
        b.tvThreads.text = mail.threadMessages?.size?.toString().orEmpty()
        b.tvThreads.visibility = if (mail.threadMessages.isNullOrEmpty()) View.GONE else View.VISIBLE
        // INVISIBLE keeps the dot's space, so read and unread rows stay aligned.
        b.readFlag.visibility = if (mail.isRead) View.INVISIBLE else View.VISIBLE
        b.ivScheduler.visibility = if (mail.isScheduleDelivery()) View.VISIBLE else View.GONE
        b.sendTime.text = mail.sentDate?.let { TimeFormatter.timeDescriptionFromNow(it) }
        // A null or empty subject shows the placeholder text, which is highlighted like any
        // subject.
        b.tvMailSubject.text = (mail.subject?.ifEmpty { null } ?: context.getString(R.string.core__s_no_summary)).highlight(key, color, ignoreCase = true)
        b.mailContent.text = mail.summary.orEmpty().highlight(key, color, ignoreCase = true)
        val attachments = mail.attachments.orEmpty()
        // The first attachment name that contains the key, ignoring case: key "pdf" over "a.doc"
        // and "B.PDF" gives "B.PDF"; an empty key never matches, so the line stays hidden.
        val matched = attachments.firstOrNull { key.isNotEmpty() && it.contains(key, ignoreCase = true) }
        b.searchAttach.visibility = if (matched == null) View.GONE else View.VISIBLE
        b.searchAttach.text = matched?.let { context.getString(R.string.mail__s_search_attach, it).highlight(key, color, ignoreCase = true) }
        b.attachContainer.resetData(attachments.map { AttachedLayout.FileData(textTitle = it, mailID = mail.id) })
        b.tagView.setData(mail.userTags)
        b.isRed.isChecked = mail.isRedFlag
        // The click has already toggled the button, so the callback gets the new checked state.
        b.isRed.setOnClickListener { onRedFlag(mail, b.isRed.isChecked) }
        // A copy of the rows, so later changes to the adapter do not alter what the callback
        // received.
        b.content.setOnClickListener { onItemClick(mail, data.toList()) }
        // Only the last row can show the end mark, and only if isBottom is true when it is bound,
        // which is why appendData rebinds the old last row.
        b.llBottom.visibility = if (position == data.size - 1 && isBottom()) View.VISIBLE else View.GONE
    }

    private companion object {
        /**
         * The fid values for which a row shows the recipients instead of the sender.
         */
        const val FID_DRAFT = 2
        const val FID_SENT = 3
    }
}
