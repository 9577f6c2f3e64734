/*
 * Retrofit suspend endpoints on the enhance host for mailbox settings: the stranger-mail alert
 * switch, default CC/BCC, and shortcut mail settings, each read by GET and written by POST.
 */
package com.netease.android.flamingo.common.config

import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.config.model.DefaultCcBcc
import com.netease.android.flamingo.common.config.model.MailBoxSetting
import com.netease.android.flamingo.common.config.model.MailSetting
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StrangerMailApi {

    /**
     * type defaults to 4, the same value the update call sends, so reads and writes address one
     * alert setting.
     */
    @GET("api/biz/setting/alert/get")
    suspend fun fetchStrangerMailSetting(
        @Query("type") type: Int = 4
    ): ApiResponse<MailBoxSetting>

    /**
     * Sent as form fields, unlike the two uploads below, which post a serialized request body.
     */
    @FormUrlEncoded
    @POST("api/biz/setting/alert/update")
    suspend fun updateStrangerMailSwitchStatus(
        @Field("type") type: Int = 4, @Field("status") status: Int
    ): ApiResponse<Any>

    @GET("api/biz/setting/cc_bcc/detail")
    suspend fun fetchDefaultCcBcc(): ApiResponse<DefaultCcBcc>

    @POST("api/biz/setting/cc_bcc/upload")
    suspend fun setDefaultCcBcc(@Body body: DefaultCcBcc): ApiResponse<Boolean>

    @GET("api/biz/setting/shortcut/detail/v2")
    suspend fun fetchMailSetting(): ApiResponse<MailSetting>

    @POST("api/biz/setting/shortcut/upload/v2")
    suspend fun setMailSetting(@Body body: MailSetting): ApiResponse<Any>
}
