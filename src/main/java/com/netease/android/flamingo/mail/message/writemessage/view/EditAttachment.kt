package com.netease.android.flamingo.mail.message.writemessage.view

import java.io.Serializable

/** A file attached in the composer; mailID names the mail (e.g. the draft) it already belongs to. */
data class EditAttachment(val name: String, val size: Long, var mailID: String = "") : Serializable
