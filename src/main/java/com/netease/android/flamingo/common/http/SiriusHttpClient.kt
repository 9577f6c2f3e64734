/*
 * Builds Retrofit services for the backend on a shared OkHttp client whose cookie jar sends the
 * logged-in account's cookies.
 */
package com.netease.android.flamingo.common.http

import com.netease.android.core.http.LxHttpClient
import com.netease.android.core.http.RequestBuilder
import com.netease.android.flamingo.common.account.AccountManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** The backend's Retrofit services; their requests carry the current user's session cookies. */
object SiriusHttpClient {
    private val sessionCookieJar = object : CookieJar {
        // Only stored cookies that match the request URL's domain, path and scheme are sent.
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            AccountManager.getCookies()?.filter { it.matches(url) } ?: emptyList()

        // Cookies set by responses are dropped, so requests carry only what AccountManager holds.
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}
    }

    val normalRequestBuilder = RequestBuilder(cookieJar = sessionCookieJar)

    fun <T> getRemoteApi(host: String, api: Class<T>): T =
        LxHttpClient.getService(api, host, LxHttpClient.getSharedOkHttpClient(normalRequestBuilder))
}
