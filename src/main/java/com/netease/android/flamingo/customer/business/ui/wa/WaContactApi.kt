package com.netease.android.flamingo.customer.business.ui.wa

import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.customer.business.model.ContactContent
import com.netease.android.flamingo.customer.business.model.PageResult
import retrofit2.http.GET
import retrofit2.http.Query

/** The customer host's contact people of one company: a page of them, or those matching a keyword. */
interface WaContactApi {
    @GET("api/biz/customer/contact/list")
    suspend fun listContacts(
        @Query("companyId") companyId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageResult<ContactContent>>

    @GET("api/biz/customer/contact/search")
    suspend fun searchContacts(
        @Query("companyId") companyId: String,
        @Query("keyword") keyword: String
    ): ApiResponse<List<ContactContent>>
}
