package com.netease.android.flamingo.common.account

import com.netease.android.core.http.IApiResponse

/** The account host's envelope {code, message, data}; code 0 is a success. */
data class AccountApiResponse<T>(
    private val code: Int,
    private val data: T,
    private val message: String?
) : IApiResponse<T> {
    override fun code(): Int = code

    override fun data(): T = data

    override fun isSuccess(): Boolean = code == 0

    override fun message(): String? = message

    override fun stringCode(): String = code.toString()
}
