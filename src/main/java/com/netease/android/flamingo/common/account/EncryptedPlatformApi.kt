package com.netease.android.flamingo.common.account

import com.netease.android.flamingo.common.account.model.PwdRule
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 二阶登录后身份验证
 */
interface EncryptedPlatformApi {

    /**
     * 获取新密码规则
     * @param domain 域名
     */
    @POST("pwdRule")
    suspend fun getChangePwdCheckRule(
        @Header("Qiye-Header") value: String = "anticsrf",
        @Query("domain") domain: String,
    ): SecondSignInApiResponse<PwdRule>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("changePwd")
    suspend fun updatePassword(
        @Header("Qiye-Header") value: String = "anticsrf",
        @Field("password") newPassword: String,
        @Field("old_pass") old_pass: String,
        @Query("domain") domain: String,
        @Field("passType") passType: Int = 1,
        @Field("passchange_req") passchange_req: Int = 0,
    ): SecondSignInApiResponse<Boolean>

}
