package com.netease.android.flamingo.common.http.host

import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.R

/**
 * The base URLs of the backend. They all come from the setting R.string.common__server_host
 * (res/values/config.xml), which points at the replacement server on this machine; the system
 * property sirius.server.host, when set, takes its place (tests and the start command point it at
 * the server they run).
 */
object HostProvider {
    private val host: String
        get() = System.getProperty("sirius.server.host") ?: AppContext.getString(R.string.common__server_host)

    val accountHost: String
        get() = host

    fun getMailHost(): String? = host

    fun getConfigHost(): String = host

    fun getEnhanceHost(): String = host

    fun getFeedbackHost(): String = host

    fun getContactHost(): String = host

    fun getCustomerHost(): String = host

    fun getImHost(): String = host
}
