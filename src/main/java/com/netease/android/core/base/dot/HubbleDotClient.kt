package com.netease.android.core.base.dot

import com.netease.android.core.AppContext
import com.netease.framework.oxpecker.Oxpecker

/** Hubble, the analytics service: its client is the Oxpecker SDK, set up here for the product. */
object HubbleDotClient {
    fun initHubble(productId: String) {
        Oxpecker.init(AppContext.application, Oxpecker.OxConfig().setProduct(productId).enableLog(AppContext.isDebug))
    }
}
