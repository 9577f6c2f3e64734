/*
 * Fetches the current user's cloud-disk privilege names from the account host and posts them to
 * privileges. If the call fails or the response is unsuccessful, the last posted list stays.
 */
package com.netease.android.flamingo.common.export.clouddiskservice

import androidx.lifecycle.MutableLiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import retrofit2.http.GET

/** The cloud-disk privileges of the current user, fetched after each login. */
class PrivilegeViewModel : AppViewModel() {
    internal interface PrivilegeApi {
        @GET("api/biz/disk/privilege/all")
        suspend fun getAll(): ApiResponse<List<String>>
    }

    val privileges = MutableLiveData<List<String>>()

    fun getAll() {
        launch {
            // Errors thrown by the request become a null response.
            val response = runCatching {
                SiriusHttpClient.getRemoteApi(HostProvider.accountHost, PrivilegeApi::class.java).getAll()
            }.getOrNull()
            // A successful response with no data posts an empty list.
            if (response?.isSuccess() == true) privileges.postValue(response.data() ?: emptyList())
        }
    }
}
