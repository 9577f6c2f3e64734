package com.netease.android.flamingo.common.http

import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.account.AccountManager
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The parameters that every request to the backend carries: product, platform, version and session id. */
object CommonParamsHolder {
    private const val SID = "sid"

    fun getParams(): Map<String, String> = linkedMapOf(
        "p" to "sirius",
        "platform" to "android",
        "version" to AppContext.versionName,
        SID to (AccountManager.getSessionId() ?: "")
    )

    /** The url with every common parameter but the session id added, unless the url already has it. */
    fun buildUrlWithCommonParamsExcludeSid(url: String): String {
        val httpUrl = url.toHttpUrl()
        val builder = httpUrl.newBuilder()
        getParams().filterKeys { it != SID && httpUrl.queryParameter(it) == null }
            .forEach { (k, v) -> builder.addQueryParameter(k, v) }
        return builder.build().toString()
    }
}
