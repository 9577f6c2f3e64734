package com.netease.android.flamingo.contact.data

/** A stored contact in short: id, name, main email, avatar and the account it belongs to. */
data class SimpleContact(
    val contactId: String,
    val name: String,
    val mainEmail: String,
    val avatar: String,
    val accountId: String
)
