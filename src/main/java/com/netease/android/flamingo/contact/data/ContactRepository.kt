package com.netease.android.flamingo.contact.data

import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider

/** The contact host's calls as Resources; the session cookies of the current user go with them. */
object ContactRepository : BaseRepository() {
    private val api by lazy { SiriusHttpClient.getRemoteApi(HostProvider.getContactHost(), ContactApi::class.java) }

    suspend fun syncContacts(since: Long): Resource<ContactSyncResult> = remoteCallResource { api.syncContacts(since) }

    suspend fun listPersonalContacts(): Resource<List<ContactModel>> = remoteCallResource { api.listPersonalContacts() }

    suspend fun deletePersonalContacts(ids: List<String>): Resource<Any?> =
        remoteCallResource { api.deletePersonalContacts(ids.joinToString(",")) }

    suspend fun listTeams(): Resource<List<ItemTeam>> = remoteCallResource { api.listTeams() }

    suspend fun createTeam(): Resource<ItemTeam> = remoteCallResource { api.createTeam() }
}
