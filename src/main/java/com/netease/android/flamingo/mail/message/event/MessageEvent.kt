package com.netease.android.flamingo.mail.message.event

/** What was done to a mail. */
enum class MessageEventType { MARK_RED_FLAG, CANCEL_RED_FLAG }

/** A change made to mail id, posted on the bus key MESSAGE_ACTION so that the lists showing it follow. */
data class MessageEvent(val id: String, val type: MessageEventType) {
    companion object {
        const val MESSAGE_ACTION = "MESSAGE_ACTION"
    }
}
