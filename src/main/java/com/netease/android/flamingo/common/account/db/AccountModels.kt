package com.netease.android.flamingo.common.account.db

/** An address the user may send from: the account itself or one of its aliases. */
data class RelatedAccount(
    val nickname: String?,
    val senderName: String?,
    val email: String,
    val displayAlone: Boolean,
    val defaultSender: Boolean
)

/** A shared (public) mailbox that the server lists for the current user. */
data class SharedAccount(val email: String, val enabled: Boolean)

data class UpdateActiveModel(val accountName: String, val active: Boolean)

data class UpdateAuthInfoModel(
    val accountName: String,
    val token: String?,
    val sessionId: String?,
    val cookie: String?,
    val qiyeToken: String?,
    val refreshToken: String?,
    val invalid: Boolean
)

data class UpdateUserQiyeAccountId(val accountName: String, val qiyeAccountId: String?)
