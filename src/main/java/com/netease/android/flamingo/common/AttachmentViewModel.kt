/*
 * saveMailAttachmentToPersonalDisk returns a liveData block that runs the repository call once the
 * LiveData has an active observer, then emits its single Resource. The repository builds its
 * Retrofit service lazily, on first use, against the mail host. It wraps the form-encoded POST in
 * remoteCallResource, which turns the answer into that Resource.
 */
package com.netease.android.flamingo.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.netease.android.core.http.ApiResponse
import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Attachments kept elsewhere: a mail attachment saved to the user's personal disk. */
class AttachmentViewModel : ViewModel() {

    fun saveMailAttachmentToPersonalDisk(mailId: String, partId: String, size: Long, name: String): LiveData<Resource<*>> =
        liveData { emit(AttachmentRepository.saveToPersonalDisk(mailId, partId, size, name)) }

    private object AttachmentRepository : BaseRepository() {
        /**
         * The !! throws on first use if the host provider has no mail host yet.
         */
        private val api by lazy { SiriusHttpClient.getRemoteApi(HostProvider.getMailHost()!!, AttachmentApi::class.java) }

        suspend fun saveToPersonalDisk(mailId: String, partId: String, size: Long, name: String): Resource<Any> =
            remoteCallResource { api.saveToPersonalDisk(mailId, partId, size, name) }
    }

    interface AttachmentApi {
        @FormUrlEncoded
        @POST("mail/attachment/save-to-disk")
        suspend fun saveToPersonalDisk(
            @Field("mid") mailId: String,
            @Field("part") partId: String,
            @Field("size") size: Long,
            @Field("name") name: String
        ): ApiResponse<Any>
    }
}
