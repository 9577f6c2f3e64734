package com.netease.android.flamingo.mail.message.event

/** What was done to a mail. */
enum class MessageEventType { MARK_RED_FLAG, CANCEL_RED_FLAG }

/**
 * A change made to mail id, posted on the bus key MESSAGE_ACTION so that the lists showing it follow.
 * A conversation's change goes to AGGREGATES_MESSAGE_ACTION with its id ([aggregatesId]) and, for
 * CoreMail, the ids of its mails ([mailIdList]).
 */
data class MessageEvent(val id: String, val type: MessageEventType) {
    var aggregatesId: String? = null
    var mailIdList: ArrayList<String>? = null

    companion object {
        const val MESSAGE_ACTION = "MESSAGE_ACTION"
    }
}
