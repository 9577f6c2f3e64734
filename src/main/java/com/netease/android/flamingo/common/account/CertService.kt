/*
 * Retrofit interface for security certificate calls against the account host. renewCertificate
 * sends the domain, account name, certificate serial and p, with JSON output by default.
 * checkSecDeviceInfo checks a device certificate serial for a domain. Both suspend and return
 * AccountApiResponse wrappers.
 */
package com.netease.android.flamingo.common.account

import com.netease.android.core.http.LxHttpClient
import com.netease.android.flamingo.common.account.model.data.RenewCertModel
import com.netease.android.flamingo.common.account.model.data.SecCertInfo
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 安全证书接口
 */
interface CertService {

    /**
     * 续期安全证书
     */
    @GET("customization/renewCertificate")
    suspend fun renewCertificate(
        @Query("domain") domain: String,
        @Query("account_name") accountName: String,
        @Query("secCertSn") secCertSn: String,
        @Query("p") p: String,
        @Query("output") output: String = "json",
    ): AccountApiResponse<SecCertInfo>


    /**
     * 检查安全设备证书的有效性
     */
    @GET("checkSecDeviceInfo")
    suspend fun checkSecDeviceInfo(
        @Query("domain") domain: String,
        @Query("secCertSn") secCertSn: String
    ): AccountApiResponse<RenewCertModel>

    companion object {
        // Built once when the companion initializes, on the shared OkHttp client configured with
        // SiriusHttpClient's normal request builder.
        val api: CertService =
            LxHttpClient.getService(
                CertService::class.java,
                HostProvider.accountHost,
                LxHttpClient.getSharedOkHttpClient(SiriusHttpClient.normalRequestBuilder)
            )
    }
}
