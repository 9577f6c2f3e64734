package com.netease.android.flamingo.customer.business.ui.wa

import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider

/** The current user's trade-contact HTTP service, made on first use. */
object WaContactHttpClient {
    private var api: WaContactApi? = null

    @Synchronized
    fun getApi(): WaContactApi =
        api ?: SiriusHttpClient.getRemoteApi(HostProvider.getCustomerHost(), WaContactApi::class.java).also { api = it }

    /** Releases what is kept for the user who is leaving (logout or user switch). */
    @Synchronized
    fun destory() {
        api = null
    }
}
