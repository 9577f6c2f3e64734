package com.netease.android.flamingo.mail.data.http

import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.mail.data.model.EditModel
import com.netease.android.flamingo.mail.data.model.MessageListModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A search of the mailbox: the key inside the named field (in exact mode an address), one page of it. */
data class MailSearchBody(val key: String, val exact: Boolean, val filter: String, val start: Int, val limit: Int)

/** One page of a search and the number of all mails found. */
data class MailSearchPage(val total: Int, val mails: List<MessageListModel>?)

data class RedFlagBody(val ids: List<String>, val flag: Boolean)

/** The mail host: the user's mailbox. */
interface MailApi {
    /** The user's mails, newest first. */
    @GET("api/biz/mail/list")
    suspend fun list(@Query("start") start: Int, @Query("limit") limit: Int): ApiResponse<List<MessageListModel>>

    @POST("api/biz/mail/search")
    suspend fun search(@Body body: MailSearchBody): ApiResponse<MailSearchPage>

    @POST("api/biz/mail/red_flag")
    suspend fun markRedFlag(@Body body: RedFlagBody): ApiResponse<Int>

    /** What the composer needs to go on with a draft. */
    @GET("api/biz/mail/draft")
    suspend fun restoreDraft(@Query("id") id: String): ApiResponse<EditModel>
}

/** The current user's mail HTTP services. */
object MailHttpClient {
    private var api: MailApi? = null

    @Synchronized
    fun api(): MailApi = api
        ?: SiriusHttpClient.getRemoteApi(HostProvider.getMailHost() ?: HostProvider.getConfigHost(), MailApi::class.java)
            .also { api = it }

    /** Releases what is kept for the user who is leaving (logout or user switch). */
    @Synchronized
    fun destroy() {
        api = null
    }
}
