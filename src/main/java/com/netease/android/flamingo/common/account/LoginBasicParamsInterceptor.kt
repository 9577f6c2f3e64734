package com.netease.android.flamingo.common.account

import com.netease.android.flamingo.common.http.CommonParamsHolder
import okhttp3.a0_2
import okhttp3.r_2
import okhttp3.v_2

object LoginBasicParamsInterceptor : r_2 {
    override fun intercept(chain: r_2.a): a0_2 {
        val request = chain.request()
        val originalHttpUrl = request.b
        val urlStr = originalHttpUrl.j
        val builder = v_2.a(request)
        builder.a("Accept", "application/json")
        // The URL is rebuilt through buildUrlWithCommonParamsExcludeSid, so the common parameters
        // are added without the sid.
        builder.i(CommonParamsHolder.buildUrlWithCommonParamsExcludeSid(urlStr))
        return chain.a(builder.b())
    }

}
