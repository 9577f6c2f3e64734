package com.netease.android.flamingo.common.config.model

/** The server's mail shortcut setting: senderIconPhone 1 shows sender avatars in the mail list. */
data class MailSetting(val senderIconPhone: Int)

/** One mailbox alert setting; type 4 is the stranger-mail reminder. */
data class MailBoxSetting(val type: Int? = null, val status: Int? = null)
