/*
 * Declares Retrofit suspend endpoints for sender name, default sender, account details and avatar
 * upload; each must be called from a coroutine and yields an ApiResponse. The two sender updates
 * post a caller-built JSON object, while the details and upload calls take an explicit Cookie
 * header value from the caller.
 */
package com.netease.android.flamingo.common.account

import com.google.gson.JsonObject
import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.account.model.data.Avatar
import com.netease.android.flamingo.common.account.model.data.UserDetails
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    /**
     * 更新发件人名称
     */
    @POST("api/biz/enter/senderName")
    suspend fun updateSenderName(
        @Body body: JsonObject
    ): ApiResponse<*>


    /**
     * 设置发件人
     */
    @POST("api/biz/enter/defaultSender")
    suspend fun setDefaultSender(
        @Body body: JsonObject
    ): ApiResponse<*>

    /**
     * 获取用户信息
     */
    @GET("api/biz/enter/accountInfo")
    suspend fun getUserDetails(
        @Header("Cookie") cookie: String,
        @Query("sid") sid: String
    ): ApiResponse<UserDetails>

    /**
     * Sends a request body built entirely by the caller, with the Cookie string passed verbatim as
     * the header, and returns the resulting Avatar.
     */
    @POST("api/biz/icon/uploadIcon")
    suspend fun uploadImage(
        @Header("Cookie") cookie: String,
        @Body body: RequestBody
    ): ApiResponse<Avatar>
}
