/*
 * Singleton repository that wraps each LogUploadApi call in remoteCallResource, so callers receive
 * a resource with isSuccess and data instead of a raw response.
 */
package com.netease.android.flamingo.feedback

import com.netease.android.core.http.BaseRepository
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.model.FeedBackBody

object LogUploadRepo : BaseRepository() {

    /**
     * The API is built once, against the feedback host read at first use of this object.
     */
    private val api = SiriusHttpClient.getRemoteApi(
        HostProvider.getFeedbackHost(),
        LogUploadApi::class.java
    )

    suspend fun fetchFeedStatus() = remoteCallResource {
        api.logConfig()
    }

    suspend fun getUploadToken(fileName: String) = remoteCallResource {
        api.getUploadToken(fileName)
    }

    suspend fun feedBack(body: FeedBackBody) = remoteCallResource {
        api.feedBack(body)
    }

    suspend fun recall(body: FeedBackBody) = remoteCallResource {
        api.recall(body)
    }
}
