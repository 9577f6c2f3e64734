package com.netease.android.flamingo.login

import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.EmailHelper
import com.netease.android.flamingo.common.account.AccountViewModel
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.model.data.UserInfo
import com.netease.android.flamingo.common.dialog.SiriusDialog
import com.netease.android.flamingo.common.ext.dismissLoadingDialog
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.account.AccountListener as CommonAccountListener

/**
 * Finishes the login page's flow from the account events: a login leads to the main screen, a
 * failure to its tip, a second sign-in to the bind-info check, a password the server wants changed
 * to the change-password screen.
 */
class AccountListener(private val fragment: LoginFragment) : CommonAccountListener {

    override fun onLoginSuccess(user: User) = loggedIn(user)

    override fun onUserChanged(currentUser: User, oldUser: User) = loggedIn(currentUser)

    private fun loggedIn(user: User) {
        fragment.dismissLoadingDialog()
        fragment.trackLoginResult("true", user.email)
        fragment.cleanLoginInfo()
        // A password that must be changed first keeps the user on the login flow.
        if (fragment.isChangedPwd) return
        val activity = fragment.activity ?: return
        MainActivity.start(activity)
        activity.finish()
    }

    override fun onLoginFail(code: String?, message: String?, userInfo: UserInfo?) {
        val activity = fragment.activity ?: return
        // The phone form has no address in the email field: the server's answer names the account.
        val account = userInfo?.email ?: fragment.mailLoginBinding.email.text.toString()
        fragment.dismissLoadingDialog()
        fragment.trackLoginResult("false", account, message ?: code.orEmpty())
        if (code == AccountViewModel.CODE_SECOND_CHECK) {
            // getBindInfo still needs the pre-login result, which it clears itself.
            val domain = EmailHelper.getDomainFromEmailAddress(account) ?: return
            fragment.getBindInfo(domain, account.substringBefore('@'))
            return
        }
        // The next attempt runs pre-login again, which asks for a captcha when the server wants one.
        fragment.cleanLoginInfo()
        if (fragment.loginTipsHelper.canShowTip(code)) {
            fragment.loginTipsHelper.showTips(activity, code)
        } else {
            toastFailure(message ?: activity.getString(R.string.common__login_fail))
        }
    }

    override fun onLoginCancel() {
        fragment.dismissLoadingDialog()
    }

    override fun onChangePassword(email: String?) {
        val activity = fragment.activity ?: return
        val account = email ?: return
        fragment.dismissLoadingDialog()
        fragment.isChangedPwd = true
        SiriusDialog.showDialog(
            activity,
            activity.getString(R.string.app__s_change_password),
            activity.getString(R.string.app__s_change_password_message),
            null,
            activity.getString(R.string.app__s_go_change),
            false,
            false,
            positiveClick = { dialog, _ ->
                dialog.dismiss()
                ChangePwdActivity.start(activity, account)
            }
        ).show()
    }
}
