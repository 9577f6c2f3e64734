package com.netease.android.flamingo.mail.data.model.post.emoticon

/** One person who liked a mail, by the name shown for them. */
data class InvolvedRecord(val displayName: String)
