package com.netease.android.flamingo.customer

import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.customer.http.CustomerHttpClient
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel

/** The current user's customers. */
object CustomerManager : BaseRepository() {
    /** Syncs the customers of the logged-in user; this version keeps no local customer copy. */
    fun syncCustomer() {
    }

    /** A page of the user's own customers: [size] of them from [offset]. */
    suspend fun listMyCustomerPaging(offset: Int, size: Int): Resource<List<CustomerUiModel>> =
        remoteCallResource { CustomerHttpClient.getApi().listMyCustomer(offset, size) }
}
