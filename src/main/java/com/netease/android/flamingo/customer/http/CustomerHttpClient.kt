package com.netease.android.flamingo.customer.http

import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel
import retrofit2.http.GET
import retrofit2.http.Query

/** The current user's customer HTTP service, made on first use. */
object CustomerHttpClient {
    private var api: CustomerApi? = null

    @Synchronized
    fun getApi(): CustomerApi =
        api ?: SiriusHttpClient.getRemoteApi(HostProvider.getCustomerHost(), CustomerApi::class.java).also { api = it }

    /** Releases what is kept for the user who is leaving (logout or user switch). */
    @Synchronized
    fun destroy() {
        api = null
    }

    interface CustomerApi {
        /** The user's own customers, [size] of them from [offset]. */
        @GET("api/biz/customer/my/list")
        suspend fun listMyCustomer(@Query("offset") offset: Int, @Query("size") size: Int): ApiResponse<List<CustomerUiModel>>
    }
}
