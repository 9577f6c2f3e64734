/*
 * Adapts a response whose payload sits under the JSON key "result" to IApiResponse; success means
 * code exactly 200, and stringCode gives its decimal text.
 */
package com.netease.android.flamingo.common.account

import com.google.gson.annotations.SerializedName
import com.netease.android.core.http.IApiResponse

data class SecondSignInApiResponse<T>(
    private val code: Int,
    @SerializedName("result") val data: T,
    val message: String?
) : IApiResponse<T> {
    override fun code(): Int = code

    override fun data(): T = data

    override fun isSuccess(): Boolean = code == 200

    override fun message(): String? = message

    override fun stringCode(): String = code.toString()
}
