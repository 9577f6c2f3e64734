/*
 * Two implementations of one interface hand the SDK set-up its Bugly app key and Oxpecker product
 * id. Each reads both strings through AppContext, so choosing a provider picks a matching pair.
 */
package com.netease.android.flamingo

import com.netease.android.core.AppContext

/** The per-flavour ids that the SDK set-up needs; the values are settings in res/values/config.xml. */
interface IAppInfoProvider {
    fun getBuglyAppKey(): String

    fun getOxpeckerProductId(): String
}

class WaimaoAppInfoProvider : IAppInfoProvider {
    override fun getBuglyAppKey(): String = AppContext.getString(R.string.app__bugly_app_key_waimao)

    override fun getOxpeckerProductId(): String = AppContext.getString(R.string.app__oxpecker_product_waimao)
}

/**
 * Same shape as the Waimao provider, but it reads the office resources.
 */
class OfficeAppInfoProvider : IAppInfoProvider {
    override fun getBuglyAppKey(): String = AppContext.getString(R.string.app__bugly_app_key_office)

    override fun getOxpeckerProductId(): String = AppContext.getString(R.string.app__oxpecker_product_office)
}
