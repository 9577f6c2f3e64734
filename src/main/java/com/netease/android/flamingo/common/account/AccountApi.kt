package com.netease.android.flamingo.common.account

import com.netease.android.core.http.ApiResponse
import com.netease.android.flamingo.common.account.db.SharedAccount
import com.netease.android.flamingo.common.account.model.PhoneAreaCode
import com.netease.android.flamingo.common.account.model.PreLoginModel
import com.netease.android.flamingo.common.account.model.data.BindInfo
import com.netease.android.flamingo.common.account.model.data.MobileLoginUserInfo
import com.netease.android.flamingo.common.account.model.data.MobileLoginVerifyCodeResponse
import com.netease.android.flamingo.common.account.model.data.SendVerifyCodeModel
import com.netease.android.flamingo.common.account.model.data.UserInfo
import com.netease.android.flamingo.common.commweb.data.BindInfoResponse
import com.netease.android.flamingo.common.commweb.data.MobileRelationAccount
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The sign-in calls on the account host. The first commit names no interface for them, so these
 * plain paths are this program's own; the replacement server (stubs/server, AccountRoutes) answers
 * them. A call that answers UserInfo logs the account in: its Set-Cookie headers are the session.
 */
interface AccountApi {
    @FormUrlEncoded
    @POST("account/preLogin")
    suspend fun preLogin(@Field("account_name") account: String, @Field("domain") domain: String): ApiResponse<PreLoginModel>

    /** A PNG captcha for the pre-login session. */
    @GET("account/captcha")
    suspend fun captcha(
        @Query("tempSid") tempSid: String,
        @Query("account_name") account: String,
        @Query("domain") domain: String
    ): ResponseBody

    /** By password, or by refresh token when the password is null. */
    @FormUrlEncoded
    @POST("account/login")
    suspend fun login(
        @Field("account_name") account: String,
        @Field("password") password: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("tempSid") tempSid: String?,
        @Field("verifyCode") verifyCode: String?,
        @Header("Cookie") cookie: String?
    ): ApiResponse<UserInfo>

    @GET("account/bindInfo")
    suspend fun bindInfo(@Query("tempSid") tempSid: String?, @Query("domain") domain: String): ApiResponse<BindInfo>

    @FormUrlEncoded
    @POST("account/secondCheck/sendCode")
    suspend fun sendSecondCheckCode(
        @Field("tempSid") tempSid: String?,
        @Field("domain") domain: String,
        @Field("account_name") account: String
    ): ApiResponse<SendVerifyCodeModel>

    @FormUrlEncoded
    @POST("account/secondCheck/verify")
    suspend fun verifySecondCheckCode(@Field("tempSid") tempSid: String?, @Field("code") code: String): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST("account/mobile/sendCode")
    suspend fun sendMobileLoginCode(@Field("mobile") mobile: String): ApiResponse<SendVerifyCodeModel>

    @FormUrlEncoded
    @POST("account/mobile/verify")
    suspend fun verifyMobileLoginCode(@Field("mobile") mobile: String, @Field("code") code: String): ApiResponse<MobileLoginVerifyCodeResponse>

    /** Checks the password of an account for the verified mobile, binds the two and answers a login token. */
    @FormUrlEncoded
    @POST("account/mobile/activeLogin")
    suspend fun activeLogin(
        @Field("mobile") mobile: String,
        @Field("account_name") account: String,
        @Field("password") password: String
    ): ApiResponse<MobileLoginUserInfo>

    @FormUrlEncoded
    @POST("account/mobile/tokenLogin")
    suspend fun mobileTokenLogin(
        @Field("domain") domain: String,
        @Field("account_name") account: String,
        @Field("token") token: String?
    ): ApiResponse<UserInfo>

    /** Logs in another account bound to the same mobile as the session in the cookie. */
    @FormUrlEncoded
    @POST("account/mobile/relativeLogin")
    suspend fun relativeLogin(
        @Field("domain") domain: String,
        @Field("account_name") account: String,
        @Header("Cookie") cookie: String?
    ): ApiResponse<UserInfo>

    @GET("account/mobile/bindInfo")
    suspend fun mobileBindInfo(): ApiResponse<BindInfoResponse>

    @GET("account/mobile/bindList")
    suspend fun mobileBindList(@Query("mobile") mobile: String): ApiResponse<List<MobileRelationAccount>>

    /** Logs in a shared mailbox of the parent account, by the parent's session or password. */
    @FormUrlEncoded
    @POST("account/public/login")
    suspend fun publicLogin(
        @Field("account_name") account: String,
        @Field("parent") parent: String,
        @Field("password") parentPassword: String?,
        @Header("Cookie") cookie: String?
    ): ApiResponse<UserInfo>

    @GET("account/public/list")
    suspend fun publicAccounts(): ApiResponse<List<SharedAccount>>

    /** A new refresh token for the session. */
    @POST("account/refreshToken")
    suspend fun refreshToken(): ApiResponse<String>

    @POST("account/logout")
    suspend fun logout(@Header("Cookie") cookie: String?): ApiResponse<Any>

    @FormUrlEncoded
    @POST("account/welcomeMail")
    suspend fun sendWelcomeMail(@Field("email") email: String): ApiResponse<Any>

    @GET("account/areaCodes")
    suspend fun areaCodes(@Query("domain") domain: String): ApiResponse<List<PhoneAreaCode>>
}
