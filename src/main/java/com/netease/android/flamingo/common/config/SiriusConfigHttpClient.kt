/*
 * Holds one Retrofit proxy per API, each bound to a different host from HostProvider. The proxies
 * are created when the object is first accessed and are then shared by every caller.
 */
package com.netease.android.flamingo.common.config

import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider

/**
 * 业务接口Server对接客户端
 */
object SiriusConfigHttpClient {

    val siriusConfigApi: SiriusConfigApi =
        SiriusHttpClient.getRemoteApi(HostProvider.getConfigHost(), SiriusConfigApi::class.java)

    val strangerMailApi: StrangerMailApi = SiriusHttpClient.getRemoteApi(
        HostProvider.getEnhanceHost(), StrangerMailApi::class.java
    )

}
