/*
 * Declares the customer host's endpoints as Retrofit suspend calls. Each path is relative to the
 * host the client builds the service for, and each reply comes wrapped in ApiResponse.
 */
package com.netease.android.flamingo.customer.business.data

import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.customer.business.cardcase.CardCaseModel
import com.netease.android.flamingo.customer.business.model.CustomerModel
import com.netease.android.flamingo.customer.business.model.PageResult
import com.netease.android.flamingo.customer.business.model.post.CustomerPostModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The customer host: customer search and the user's business cards. */
interface CustomerBusinessApi {
    @POST("api/biz/customer/search")
    suspend fun searchCustomer(@Body post: CustomerPostModel): ApiResponse<PageResult<CustomerModel>>

    /**
     * Sends the whole list given; the reply lists the stored cards, which carry their server ids.
     */
    @POST("api/biz/card/add")
    suspend fun addCards(@Body cards: List<CardCaseModel>): ApiResponse<List<CardCaseModel>>

    @GET("api/biz/card/list")
    suspend fun listCards(): ApiResponse<List<CardCaseModel>>
}
