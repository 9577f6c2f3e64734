package com.netease.android.flamingo.common.account.model.data

/** The account as the login answer describes it; a failed login may carry it too (second sign-in). */
data class UserInfo(
    val accountName: String,
    val email: String,
    val nickname: String?,
    val orgName: String?,
    val orgId: String?,
    val sessionId: String?,
    val refreshToken: String?,
    val node: String?,
    val avatarUrl: String?,
    val secCertInfo: SecCertInfo?,
    /** The bound mobile number, masked. */
    val mobile: String?,
    /** The administrator asks the user to change the password after this login. */
    val needChangePassword: Boolean
)

/** The profile that api/biz/enter/accountInfo answers. */
data class UserDetails(val nickname: String?, val senderName: String?, val avatarUrl: String?, val orgName: String?)

data class Avatar(val url: String) : java.io.Serializable

/** The account's security-device certificate. */
data class SecCertInfo(val secCertSn: String, val expireTime: Long)

data class RenewCertModel(val valid: Boolean)

/** One mail account bound to the verified mobile number. */
data class MobileLoginUserInfo(
    val accountName: String,
    val domain: String,
    val nickname: String?,
    val mobileLoginEnable: Boolean,
    /** When the account last logged in by mobile; 0 if never, and then it must verify its password first. */
    val mobileLoginTime: Long,
    /** A one-time token for prepareCookieAndMobileTokenLogin, given when mobileLoginTime > 0. */
    val token: String?,
    /** 0: may log in; any other value: disabled. */
    val status: Int
)

data class MobileLoginVerifyCodeResponse(val accounts: List<MobileLoginUserInfo>)

/** code 200: the SMS was sent; otherwise msgCode says why not. */
data class SendVerifyCodeModel(val code: Int, val msgCode: String?)

/** The mobile number for the second sign-in; mobileAuthStatus false means it is not verified yet. */
data class BindInfo(val mobile: String?, val mobileAuthStatus: Boolean?)
