package com.netease.android.flamingo.mail.message.event

/** What was done to a mail. */
enum class MessageEventType {
    READ, UNREAD, RED_FLAG, CANCEL_RED_FLAG, MOVE, DELETE
}
