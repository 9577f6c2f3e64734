package com.netease.android.flamingo.common.event

/** Posted on "KEY_MAIL_MODE_SWITCH" when the mail list switches between single and aggregated mode. */
data class MailModeSwitchEvent(val isSingleModel: Boolean)
