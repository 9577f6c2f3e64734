/*
 * Retrofit suspend endpoints on the config host: client info requested by version and returned as
 * an untyped JsonObject, the app version tag, and a login check for an email address.
 */
package com.netease.android.flamingo.common.config

import com.google.gson.JsonObject
import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.config.model.AppVersionTag
import retrofit2.http.GET
import retrofit2.http.Query

interface SiriusConfigApi {

    @GET("api/biz/client/info")
    suspend fun fetchConfig(
        @Query("version") version: Int
    ): ApiResponse<JsonObject>

    @GET("api/biz/client/tag/info")
    suspend fun fetchTagInfo(): ApiResponse<AppVersionTag>

    @GET("api/pub/client/identify/domain")
    suspend fun canAccountLogin(
        @Query("email") email: String
    ): ApiResponse<Boolean>
}
