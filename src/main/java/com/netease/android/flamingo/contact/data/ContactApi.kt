package com.netease.android.flamingo.contact.data

import com.netease.android.core.http.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The contact host: contact sync, personal contacts and the user's teams. */
interface ContactApi {
    @GET("api/biz/contact/sync")
    suspend fun syncContacts(@Query("since") since: Long): ApiResponse<ContactSyncResult>

    @GET("api/biz/contact/personal/list")
    suspend fun listPersonalContacts(): ApiResponse<List<ContactModel>>

    @FormUrlEncoded
    @POST("api/biz/contact/personal/delete")
    suspend fun deletePersonalContacts(@Field("ids") ids: String): ApiResponse<Any?>

    @GET("api/biz/contact/team/list")
    suspend fun listTeams(): ApiResponse<List<ItemTeam>>

    @POST("api/biz/contact/team/create")
    suspend fun createTeam(): ApiResponse<ItemTeam>
}
