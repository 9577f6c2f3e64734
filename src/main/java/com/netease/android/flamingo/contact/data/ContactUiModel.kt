package com.netease.android.flamingo.contact.data

import java.io.Serializable

/**
 * A contact as the screens show it: id, name, avatar, pinyin of the name, main email and all emails;
 * personal for the user's own contacts, decorateUrl the frame drawn around an organisation member's avatar.
 */
data class ContactUiModel(
    val id: String,
    val name: String,
    val avatar: String,
    val pinyinName: String,
    val email: String,
    val emailList: List<String>,
    val personal: Boolean = false,
    val decorateUrl: String? = null
) : Serializable {
    val mainEmail: String
        get() = email

    /** The name, or the main email when there is none. */
    fun displayName(): String = name.ifEmpty { email }
}
