package com.netease.android.flamingo.common.commweb.data

/** The mobile number bound to an account, e.g. "(86)13800000001"; null when none is bound. */
data class MobileBindInfo(val mobile: String?)

data class BindInfoResponse(val bindInfo: MobileBindInfo?)

/** Another mail account bound to the same mobile number. */
data class MobileRelationAccount(
    val accountName: String,
    val domain: String,
    val nickname: String?,
    val mobileLoginEnable: Boolean,
    /** 0: may log in; any other value: disabled. */
    val status: Int,
    /** When the account last logged in by mobile; 0 if never. */
    val mobileLoginTime: Long
)

data class MobileRelationAccountResponse(val data: List<MobileRelationAccount>?)
