/*
 * Backs a ListView with one row per MailErrorItem, reusing row views where the list offers them.
 */
package com.netease.android.flamingo.mail.message.receivermessage.senderror

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.netease.android.flamingo.mail.R

/** The rows of the send-error dialog: one per error, its text above the addresses it concerns. */
class MultiDialogAdapter(
    private val listView: ListView,
    private val errorList: List<MultiDialog.MailErrorItem>
) : BaseAdapter() {
    override fun getCount(): Int = errorList.size

    override fun getItem(position: Int): MultiDialog.MailErrorItem = errorList[position]

    /**
     * The id is the position itself, since the items carry no id of their own.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is refilled; otherwise the row is inflated against the parent for its
        // layout params but not attached.
        val view = convertView
            ?: LayoutInflater.from(listView.context).inflate(R.layout.mail__item_senderror_maildetail, parent, false)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.tv_error_info).text = item.errorInfo
        // Each address goes on its own line.
        view.findViewById<TextView>(R.id.tv_error_mails).text = item.errormails.joinToString("\n")
        return view
    }
}
