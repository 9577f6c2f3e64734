package com.netease.android.flamingo.common.push

import com.netease.android.core.http.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The device (its push UUID and JPush alias) and the accounts it receives pushes for. */
data class PushAccountInfo(val pushUUID: String, val alias: String, val platform: String, val accounts: List<String>)

interface PushApi {
    @POST("push/api/account/upload")
    fun uploadPushAccountInfo(@Body info: PushAccountInfo): Call<ApiResponse<Any>>
}
