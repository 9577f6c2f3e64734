package com.netease.android.flamingo.mail.message.event

import java.io.Serializable

/**
 * A mail action that the mail lists follow: the mail [id] and what was done to it. A conversation
 * also carries its id ([aggregatesId]) and, for CoreMail, the ids of its mails ([mailIdList]).
 */
data class MessageEvent(val id: String, val type: MessageEventType) : Serializable {
    var aggregatesId: String? = null
    var mailIdList: ArrayList<String>? = null
}
