/*
 * OkHttp interceptor that asks for JSON and rebuilds every request URL through CommonParamsHolder,
 * adding common parameters except sid, before the request proceeds.
 */
package com.netease.android.flamingo.common.account

import com.netease.android.flamingo.common.http.CommonParamsHolder
import okhttp3.Interceptor
import okhttp3.Response

object LoginBasicParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalHttpUrl = request.url
        val urlStr = originalHttpUrl.toString()
        val builder = request.newBuilder()
        builder.header("Accept", "application/json")
        builder.url(CommonParamsHolder.buildUrlWithCommonParamsExcludeSid(urlStr))
        return chain.proceed(builder.build())
    }

}
