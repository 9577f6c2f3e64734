package com.netease.android.flamingo.mail.data.db.entity

import java.io.Serializable

/** An attachment of a received mail: its part [id] in mail [mailId], its name, type and size in bytes. */
data class MailAttachment(
    val id: String,
    val mailId: String,
    val filename: String,
    val contentType: String? = null,
    val size: Long = -1
) : Serializable {
    fun fileLength(): Long = size
}
