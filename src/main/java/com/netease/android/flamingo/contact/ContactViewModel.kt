package com.netease.android.flamingo.contact

import androidx.lifecycle.LiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.ApiResponse
import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactApi {
    @POST("api/biz/contact/delete")
    suspend fun deleteContact(@Body ids: List<String>): ApiResponse<Any>
}

/** Changes to the user's personal contacts. */
class ContactViewModel : AppViewModel() {
    private val repository = object : BaseRepository() {
        val api = SiriusHttpClient.getRemoteApi(HostProvider.getConfigHost(), ContactApi::class.java)

        suspend fun deleteContact(ids: List<String>) = remoteCallResource { api.deleteContact(ids) }
    }

    fun deleteContact(ids: List<String>): LiveData<Resource<Any>> = emit { repository.deleteContact(ids) }
}

/** Brings the user's personal contacts up to date after the server changed them. */
class SyncContactViewModel : AppViewModel() {
    fun syncPersonalContact(email: String) {
        ContactManager.syncContactIncrement(email)
    }
}
