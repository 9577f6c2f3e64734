/*
 * Shows AppCompat alert dialogs from an Activity and skips them when the activity is finishing.
 * showAlert wires its buttons to Kotlin lambdas, while showIKnownDialog returns the shown dialog
 * so callers can keep it.
 */
package com.netease.android.flamingo.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.netease.android.flamingo.common.R

/**
 * A two-button alert. A null negativeText leaves the negative button out; positiveText defaults
 * to OK.
 */
fun showAlert(
    activity: Activity,
    title: String?,
    message: String?,
    negativeText: String? = activity.getString(R.string.core__cancel),
    positiveText: String? = activity.getString(R.string.core__ok),
    cancelable: Boolean = true,
    negativeListener: () -> Unit,
    positiveListener: () -> Unit
) {
    // A finishing activity is losing its window, so no dialog is attached to it.
    if (activity.isFinishing) return
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .apply { if (negativeText != null) setNegativeButton(negativeText) { _, _ -> negativeListener() } }
        .setPositiveButton(positiveText) { _, _ -> positiveListener() }
        .show()
}

/** A message with one "I know" button; null when the activity is finishing. */
fun showIKnownDialog(activity: Activity, content: String?): Dialog? = showIKnownDialog(activity, null, content)

fun showIKnownDialog(activity: Activity, title: String?, content: String?, gravity: Int = Gravity.CENTER): Dialog? {
    if (activity.isFinishing) return null
    // The null positive listener means a tap just closes the dialog. Gravity is applied after
    // show() because the message view exists only then; if that view is not found, nothing
    // changes.
    return AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(content)
        .setPositiveButton(R.string.core__i_know, null)
        .show()
        .also { it.findViewById<TextView>(android.R.id.message)?.gravity = gravity }
}
