/*
 * Copies a string to the system clipboard as plain text labeled "text", using the application
 * context so callers need no Context of their own.
 */
package com.netease.android.flamingo.mail.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.netease.android.core.AppContext

/** Puts the text on the clipboard. */
fun setClipboard(text: String) {
    val clipboard = AppContext.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}
