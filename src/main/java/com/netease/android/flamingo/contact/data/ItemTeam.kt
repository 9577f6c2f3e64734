package com.netease.android.flamingo.contact.data

import java.io.Serializable

/** A team (group chat) the user belongs to, as the contact selector lists it; checked in multi-choice. */
data class ItemTeam(
    val teamId: String,
    val name: String,
    val memberCount: Int
) : Serializable {
    var checked: Boolean = false
}
