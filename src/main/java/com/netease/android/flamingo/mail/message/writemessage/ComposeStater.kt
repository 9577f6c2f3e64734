/*
 * Builds one navigation to the composer route with a draft's fields as extras; the composer must
 * read the same key names.
 */
package com.netease.android.flamingo.mail.message.writemessage

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.mail.message.writemessage.view.EditAttachment

/** Opens the composer (route /mail/compose). */
object ComposeStater {
    /** Goes on with a draft: its fields, attachments and, for a scheduled one, the sending time. */
    fun openDraft(
        context: Context,
        id: String,
        subject: String?,
        to: List<MailAddress>,
        cc: List<MailAddress>,
        bcc: List<MailAddress>,
        content: String?,
        attachments: ArrayList<EditAttachment>,
        scheduled: Boolean,
        time: Long,
        showOneRcpt: Boolean
    ) {
        // The address lists are copied into ArrayLists because withSerializable takes a
        // Serializable, which List does not promise; attachments is already an ArrayList of
        // Serializable items.
        ARouter.getInstance().build("/mail/compose")
            .withString("draft_id", id)
            .withString("subject", subject)
            .withSerializable("to", ArrayList(to))
            .withSerializable("cc", ArrayList(cc))
            .withSerializable("bcc", ArrayList(bcc))
            .withString("content", content)
            .withSerializable("attachments", attachments)
            .withBoolean("scheduled", scheduled)
            .withLong("time", time)
            .withBoolean("show_one_rcpt", showOneRcpt)
            .navigation(context)
    }
}
