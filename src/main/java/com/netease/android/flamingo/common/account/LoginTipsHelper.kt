package com.netease.android.flamingo.common.account

import android.app.Activity
import android.app.Dialog
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.dialog.showIKnownDialog

/**
 * Turns a failed login's code from the sign-in server into the tip the user reads: a dialog with
 * one "I know" button.
 */
class LoginTipsHelper {
    private val tips = mapOf(
        "1001" to R.string.common__login_tip_wrong_account_or_password,
        "1002" to R.string.common__login_tip_verify_code,
        "1004" to R.string.app__s_account_disable_msg,
        "1005" to R.string.common__login_status_is_invalid_please_login_again,
        "1010" to R.string.app__s_mobile_verify_code_fail,
        "1011" to R.string.common__login_tip_no_mobile,
        "1012" to R.string.common__login_tip_other_mobile,
        "1013" to R.string.common__login_tip_not_allowed
    )

    fun canShowTip(code: String?): Boolean = code != null && tips.containsKey(code)

    /** Shows the tip of the code (the general failure when there is none); null when the activity is finishing. */
    fun showTips(activity: Activity, code: String?): Dialog? =
        showIKnownDialog(activity, activity.getString(tips[code] ?: R.string.common__login_fail))
}
