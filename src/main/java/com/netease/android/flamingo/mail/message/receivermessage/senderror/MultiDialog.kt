/*
 * Shows a dialog listing a message's send errors, where each MailErrorItem pairs an error text
 * with the addresses that failed. showDialog flattens the addresses of every item to count them
 * for the title, hands the items themselves to MultiDialogAdapter for the ListView, and wires
 * three buttons. Edit and delete-and-send close the dialog and then pass the flattened addresses
 * to SendErrorView. Copy joins the addresses through formatErrorMailShow, puts them on the
 * clipboard, shows a success message and then closes. Each button handler rebuilds the flattened
 * list from infoMap when it is clicked.
 */
package com.netease.android.flamingo.mail.message.receivermessage.senderror

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.netease.android.core.extension.dp2px
import com.netease.android.core.extension.getString
import com.netease.android.core.util.showSuccessInfo
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.util.setClipboard

object MultiDialog {

    private fun configRecyclerView(recyclerView: ListView, errorList: List<MailErrorItem>) {
        recyclerView.adapter = MultiDialogAdapter(recyclerView, errorList)
    }

    fun showDialog(activity: Activity, errorAction: SendErrorView, infoMap: List<MailErrorItem>) {
        val dialog = Dialog(activity)
        // A touch outside the dialog does not close it, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val view = View.inflate(activity, R.layout.layout_multi_senderror_dialog, null)
        // Duplicates are kept, so items holding 2 and 3 addresses give a title count of 5.
        val errorMailList = mutableListOf<String>().apply {
            for (item in infoMap) {
                addAll(item.errormails)
            }
        }

        view.findViewById<TextView>(R.id.tv_error_title).text =
            String.format(getString(R.string.mail__s_d_contact_email_error), errorMailList.size)
        view.findViewById<View>(R.id.bt_edit).setOnClickListener {
            dialog.dismiss()
            val editMailList = mutableListOf<String>().apply {
                for (item in infoMap) {
                    addAll(item.errormails)
                }
            }
            errorAction.showErrorMail(editMailList)
        }
        view.findViewById<View>(R.id.bt_delete_and_send).setOnClickListener {
            dialog.dismiss()
            val deleteMailList = mutableListOf<String>().apply {
                for (item in infoMap) {
                    addAll(item.errormails)
                }
            }
            errorAction.deleteError(deleteMailList)
        }
        view.findViewById<View>(R.id.bt_copy).setOnClickListener {
            val copyMailList = mutableListOf<String>().apply {
                for (item in infoMap) {
                    addAll(item.errormails)
                }
            }
            setClipboard(formatErrorMailShow(copyMailList))
            showSuccessInfo(getString(R.string.mail__s_error_email_copied_to_pasteboard))
            dialog.dismiss()
        }
        // The list shows one row per MailErrorItem, not one row per address.
        configRecyclerView(
            view.findViewById(R.id.mul_rv),
            infoMap
        )
        dialog.setContentView(view)
        // The default window background is replaced with transparent, so only the inflated layout
        // is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Width is fixed at 290 dp converted to pixels, and height follows the content.
        dialog.window?.setLayout(dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    // Joins the addresses into one string, one address per line
    private fun formatErrorMailShow(errorMails: List<String>): String {
        val mailsStringBuilder = StringBuilder("")
        // start counts the addresses already appended, so a newline goes only before the second
        // and later ones: ["a","b"] gives "a\nb", and an empty list gives "".
        var start = 0
        for (item in errorMails) {
            if (start != 0) {
                mailsStringBuilder.append("\n")
            }
            mailsStringBuilder.append(item)
            start++
        }
        return mailsStringBuilder.toString()
    }

    /**
     * Defaults let an item be built with no arguments, which gives an empty text and no addresses.
     */
    data class MailErrorItem(
        var errorInfo: String = "",
        var errormails: List<String> = emptyList()
    )
}
