package com.netease.android.flamingo

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The user protocol and privacy policy dialog of the Waimao build. Agreeing runs onAgree;
 * declining leaves the screen. On the login page (isLogin) the dialog cannot be dismissed
 * without an answer.
 */
object Protocol {
    fun showUserProtocolDialog(activity: Activity, isLogin: Boolean, onAgree: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app__t_user_protocol_title)
            .setMessage(R.string.app__t_user_protocol_message)
            .setCancelable(!isLogin)
            .setPositiveButton(R.string.app__t_user_protocol_agree, ProtocolDialogClickListener(activity, true, onAgree))
            .setNegativeButton(R.string.app__t_user_protocol_disagree, ProtocolDialogClickListener(activity, false, onAgree))
            .show()
    }

    @JvmStatic
    fun onDialogClick(agreed: Boolean, activity: Activity, onAgree: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (agreed) {
            onAgree()
        } else {
            activity.finish()
        }
    }
}
