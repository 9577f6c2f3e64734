package com.netease.android.flamingo.common.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/** The app's dialogs. */
object SiriusDialog {
    /**
     * A message above two buttons stacked one over the other. The dialog
     * is shown unless the screen is finishing.
     */
    fun showVerticalButtonDialog(
        context: Context,
        message: String,
        leftText: String,
        rightText: String,
        cancelable: Boolean,
        cancelOnTouchOutside: Boolean,
        rightListener: (DialogInterface, Int) -> Unit
    ) {
        if ((context as? Activity)?.isFinishing == true) return
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setNegativeButton(leftText, null)
            .setPositiveButton(rightText, rightListener)
            .create()
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog.show()
        (dialog.getButton(AlertDialog.BUTTON_POSITIVE).parent as? LinearLayout)?.orientation = LinearLayout.VERTICAL
    }
}
