package com.netease.android.flamingo.common.export.mail

/** A page of the user's mail attachments: how many there are in all, or notReady while the server is still gathering them. */
data class EmailsAttachmentList(
    val total: Int?,
    val notReady: Boolean?
)
