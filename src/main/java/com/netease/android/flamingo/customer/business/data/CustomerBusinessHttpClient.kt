package com.netease.android.flamingo.customer.business.data

import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider

/** The current user's customer-business HTTP service, made on first use. */
object CustomerBusinessHttpClient {
    private var api: CustomerBusinessApi? = null

    @Synchronized
    fun getApi(): CustomerBusinessApi =
        api ?: SiriusHttpClient.getRemoteApi(HostProvider.getCustomerHost(), CustomerBusinessApi::class.java).also { api = it }

    /** Releases what is kept for the user who is leaving (logout or user switch). */
    @Synchronized
    fun destroy() {
        api = null
    }
}
