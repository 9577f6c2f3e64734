/*
 * Asks the mail server to rescan mail priority for marked senders and discards the reply.
 * MailBoxApi holds the single POST endpoint. The view model builds its client lazily on first use.
 */
package com.netease.android.flamingo.mail.viewmodels

import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.export.mail.MarkPriority
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import retrofit2.http.Body
import retrofit2.http.POST

interface MailBoxApi {
    @POST("api/biz/mail/priority/scan")
    suspend fun scanPriorityEmails(@Body body: MarkPriority): ApiResponse<Any>
}

class MailBoxViewModel : AppViewModel() {
    private val api by lazy {
        // Falls back to the config host when no mail host is known.
        SiriusHttpClient.getRemoteApi(HostProvider.getMailHost() ?: HostProvider.getConfigHost(), MailBoxApi::class.java)
    }

    /** Asks the server to give the senders' mail their new priority. */
    fun scanPriorityEmails(markPriority: MarkPriority) = launch {
        // runCatching swallows any network or server failure, and the response is dropped, so
        // callers never learn the outcome.
        runCatching { api.scanPriorityEmails(markPriority) }
    }
}
