package com.netease.android.flamingo.contact.data

/**
 * A contact as the server sends it: an organisation member (with an accountId) or one of the
 * user's personal contacts. The first email is the main one.
 */
data class ContactModel(
    val id: String,
    val name: String?,
    val pinyinName: String?,
    val avatar: String?,
    val emails: List<String>?,
    val accountId: String?,
    val personal: Boolean
)

/** The contacts changed since a sync time, the ids deleted since then, and the new sync time. */
data class ContactSyncResult(
    val contacts: List<ContactModel>?,
    val deletedIds: List<String>?,
    val syncTime: Long
)
