package com.netease.android.flamingo.common.account.model

import java.io.Serializable

/** The answer to pre-login: the temporary session of this attempt and whether it needs a captcha. */
data class PreLoginModel(val tempSid: String?, val verifyCode: Boolean)

/** The rule a new password must follow. */
data class PwdRule(val minLength: Int, val maxLength: Int, val needLetter: Boolean, val needDigit: Boolean)

/** A country's calling code, e.g. name "China", prefix "86", firstLetter "C". */
data class PhoneAreaCode(val name: String, val prefix: String, val firstLetter: String) : Serializable
