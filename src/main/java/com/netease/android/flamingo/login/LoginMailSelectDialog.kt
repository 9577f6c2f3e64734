package com.netease.android.flamingo.login

import android.app.Dialog
import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.model.data.MobileLoginUserInfo

/**
 * Lists the mail accounts bound to the phone that logged in. A tap hands the account to
 * onItemClick, which answers whether the dialog may close; Cancel closes it through itemCancel.
 */
class LoginMailSelectDialog(
    private val context: Context,
    private val data: List<MobileLoginUserInfo>,
    private val onItemClick: (MobileLoginUserInfo) -> Boolean,
    private val itemCancel: () -> Unit
) {
    fun show(): Dialog {
        val labels = data.map { "${it.accountName}@${it.domain}" + (it.nickname?.let { name -> "  $name" } ?: "") }
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.app__t_select_mail_account)
            .setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, labels), null)
            .setNegativeButton(R.string.core__cancel) { _, _ -> itemCancel() }
            .create()
        dialog.show()
        // Set after show(), when the list exists, so a tap does not close the dialog on its own.
        dialog.listView.setOnItemClickListener { _, _, position, _ ->
            if (onItemClick(data[position])) dialog.dismiss()
        }
        return dialog
    }
}
