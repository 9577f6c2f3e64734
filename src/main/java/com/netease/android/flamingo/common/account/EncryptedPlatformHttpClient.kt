/*
 * Holds one EncryptedPlatformApi, built against the account host when the object is first used.
 */
package com.netease.android.flamingo.common.account

import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider

object EncryptedPlatformHttpClient {

    private var host = HostProvider.accountHost

    val encryptedPlatformApi: EncryptedPlatformApi =
        SiriusHttpClient.getRemoteApi(host, EncryptedPlatformApi::class.java)


}
