/*
 * Login failure with a type code, a message and an optional title.
 */
package com.netease.android.flamingo.common.account

data class LoginError(
    val type: Int,
    val message: String,
    val title: String? = null
)
