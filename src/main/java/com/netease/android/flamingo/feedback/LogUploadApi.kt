/*
 * Declares the Retrofit suspend endpoints on the feedback host for upload tokens, log config,
 * feedback submission and recall upload info.
 */
package com.netease.android.flamingo.feedback

import com.google.gson.JsonObject
import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.model.FeedBackBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LogUploadApi {

    /**
     * The token is scoped to the exact object name that the file will be stored under.
     */
    @GET("api/admin/upload/token")
    suspend fun getUploadToken(
        @Query("fileName") fileName: String
    ): ApiResponse<LogUploadToken>


    /**
     * Defaults identify this client as product sirius on android.
     */
    @GET("api/admin/log/config")
    suspend fun logConfig(
        @Query("productId") productId: String = "sirius",
        @Query("platform") platform: String = "android"
    ): ApiResponse<JsonObject>

    @POST("api/admin/feedback")
    suspend fun feedBack(@Body body: FeedBackBody): ApiResponse<Any>

    /**
     * Takes the same FeedBackBody shape as feedBack, but on a different path.
     */
    @POST("api/admin/log/upload-info")
    suspend fun recall(@Body body: FeedBackBody): ApiResponse<Any>
}
