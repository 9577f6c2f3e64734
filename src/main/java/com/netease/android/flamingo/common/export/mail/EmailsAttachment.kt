package com.netease.android.flamingo.common.export.mail

import java.io.Serializable

/** An attachment of a mail: the mail's id, the attachment's part id, its name and size. */
data class EmailsAttachment(
    val id: String,
    val partId: String,
    val attn: String,
    val attsize: Long
) : Serializable
