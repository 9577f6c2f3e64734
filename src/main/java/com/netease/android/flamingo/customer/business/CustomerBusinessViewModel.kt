package com.netease.android.flamingo.customer.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.netease.android.flamingo.customer.business.data.CustomerBusinessRepository
import com.netease.android.flamingo.customer.business.data.PagePagingSource
import com.netease.android.flamingo.customer.business.model.ContactContent
import com.netease.android.flamingo.customer.business.model.ContactSelectorModel
import com.netease.android.flamingo.customer.business.model.CustomerModel
import com.netease.android.flamingo.customer.business.model.post.CustomerPostModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Customer companies and their contact people, paged from the customer host. */
class CustomerBusinessViewModel : ViewModel() {

    /** The contact people of the company, page by page. */
    fun fetchCustomerContacts(companyId: String): Flow<PagingData<ContactContent>> =
        Pager(pagingConfig()) {
            PagePagingSource { page, size -> CustomerBusinessRepository.listContacts(companyId, page, size) }
        }.flow.cachedIn(viewModelScope)

    /**
     * The customers matching the post model, page by page. Each refresh reads the model again, so
     * a caller may change it and refresh the list.
     */
    fun searchCustomer(postModel: CustomerPostModel): Flow<PagingData<CustomerModel>> =
        Pager(pagingConfig()) {
            PagePagingSource { page, size ->
                CustomerBusinessRepository.searchCustomer(postModel.copy(page = page, pageSize = size))
            }
        }.flow.cachedIn(viewModelScope)

    /** Searches the company's contact people on the server; the callback gets them unchosen (none on failure). */
    fun searchDC(companyId: String, keyword: String, callback: (List<ContactSelectorModel>) -> Unit) {
        viewModelScope.launch {
            val result = CustomerBusinessRepository.searchContacts(companyId, keyword)
            callback(result.data.orEmpty().map { ContactSelectorModel(it, false) })
        }
    }

    private fun pagingConfig() = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)

    private companion object {
        const val PAGE_SIZE = 20
    }
}
