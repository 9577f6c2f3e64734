package com.netease.android.flamingo.mail.message.receivermessage

import com.netease.android.flamingo.mail.data.model.MessageListModel

/** A conversation: the mail holds the messages of its thread. */
fun MessageListModel.isThreadMessage(): Boolean = !threadMessages.isNullOrEmpty()

/** The From header of the mail. */
fun MessageListModel.composeFrom(): String? = from
