package com.netease.android.flamingo.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import android.text.Html
import androidx.appcompat.app.AlertDialog
import com.netease.android.flamingo.common.R

/** The app's two-button dialogs. The caller shows the returned dialog. */
object SiriusDialog {
    /**
     * A dialog with a title, a message and up to two buttons (a null text leaves that button
     * out). A button without its own listener uses clickListener, and without one just closes.
     * With isHtml the message is read as HTML.
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        negativeText: String? = context.getString(R.string.core__cancel),
        positiveText: String? = context.getString(R.string.core__ok),
        cancelable: Boolean = true,
        cancelOnTouchOutside: Boolean = true,
        negativeClick: DialogInterface.OnClickListener? = null,
        positiveClick: DialogInterface.OnClickListener? = null,
        clickListener: DialogInterface.OnClickListener? = null,
        isHtml: Boolean = false
    ): Dialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(if (isHtml && message != null) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else message)
            .setCancelable(cancelable)
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeClick ?: clickListener)
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveClick ?: clickListener)
        return builder.create().apply { setCanceledOnTouchOutside(cancelOnTouchOutside) }
    }

    /**
     * A message above two buttons stacked one over the other, shown at once unless the screen is
     * finishing. The left button just closes.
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
