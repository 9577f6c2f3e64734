package com.netease.android.flamingo.contact

import com.netease.android.flamingo.common.ext.Loader
import com.netease.android.flamingo.contact.data.ContactRepository
import com.netease.android.flamingo.contact.data.ItemTeam

/** Loads the teams of the current user from the contact host; a failed call throws. */
object TeamLoader : Loader<List<ItemTeam>?> {
    override suspend fun load(): List<ItemTeam>? {
        val resource = ContactRepository.listTeams()
        if (!resource.isSuccess()) throw IllegalStateException("team list: ${resource.code} ${resource.message}")
        return resource.data
    }
}
