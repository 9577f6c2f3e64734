/*
 * Turns each remote call into a Resource through remoteCallResource. Card and customer calls go to
 * CustomerBusinessHttpClient, and contact calls go to WaContactHttpClient. getApi is called inside
 * each block, so a call made after CustomerBusinessHttpClient.destroy builds a fresh service.
 */
package com.netease.android.flamingo.customer.business.data

import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.customer.business.cardcase.CardCaseModel
import com.netease.android.flamingo.customer.business.model.ContactContent
import com.netease.android.flamingo.customer.business.model.CustomerModel
import com.netease.android.flamingo.customer.business.model.PageResult
import com.netease.android.flamingo.customer.business.model.post.CustomerPostModel
import com.netease.android.flamingo.customer.business.ui.wa.WaContactHttpClient

/** The customer host's calls as Resources. */
object CustomerBusinessRepository : BaseRepository() {

    /**
     * The page and page size travel inside the post model, which the paging view model copies for
     * each page.
     */
    suspend fun searchCustomer(post: CustomerPostModel): Resource<PageResult<CustomerModel>> =
        remoteCallResource { CustomerBusinessHttpClient.getApi().searchCustomer(post) }

    suspend fun addCards(cards: List<CardCaseModel>): Resource<List<CardCaseModel>> =
        remoteCallResource { CustomerBusinessHttpClient.getApi().addCards(cards) }

    suspend fun listCards(): Resource<List<CardCaseModel>> = remoteCallResource { CustomerBusinessHttpClient.getApi().listCards() }

    suspend fun listContacts(companyId: String, page: Int, pageSize: Int): Resource<PageResult<ContactContent>> =
        remoteCallResource { WaContactHttpClient.getApi().listContacts(companyId, page, pageSize) }

    /**
     * Not paged: all matches come back in one call.
     */
    suspend fun searchContacts(companyId: String, keyword: String): Resource<List<ContactContent>> =
        remoteCallResource { WaContactHttpClient.getApi().searchContacts(companyId, keyword) }
}
