package com.netease.android.flamingo.mail.data.model

import com.netease.android.flamingo.mail.message.writemessage.view.EditAttachment

/** A draft as the composer takes it up again: its recipients as headers, the HTML content and the attached files. */
data class EditModel(
    val id: String,
    val subject: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val content: String?,
    val showOneRcpt: Boolean?,
    val attachments: List<Attachment>?
) {
    data class Attachment(val name: String, val size: Long = 0) {
        fun covert2EditAttachment() = EditAttachment(name, size)
    }
}
