package com.netease.android.flamingo.contact.data

import java.io.Serializable

/** A contact as the screens show it: id, name, avatar, pinyin of the name, main email and all emails. */
data class ContactUiModel(
    val id: String,
    val name: String,
    val avatar: String,
    val pinyinName: String,
    val email: String,
    val emailList: List<String>
) : Serializable
