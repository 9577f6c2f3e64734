package com.netease.android.flamingo.im.utils

import androidx.lifecycle.ProcessLifecycleOwner
import com.netease.android.flamingo.common.account.AccountListener
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.db.User
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService

/**
 * Keeps the IM login in step with the mail account: the current user is logged in to IM with the
 * session of the mail login, and logged out when no user is left or the session expired.
 */
object IMAccountManager {
    private val listener = object : AccountListener {
        override fun onLoginSuccess(user: User?) = syncLogin()

        override fun onUserChanged(currentUser: User?, oldUser: User?) = syncLogin()

        override fun onAuthExpired(email: String?) = syncLogin()

        override fun onAllUserLogout() = syncLogin()
    }

    fun addAccountListener() {
        AccountManager.addAccountListener(ProcessLifecycleOwner.get(), listener)
    }

    /** Logs the current user in to IM, or out when there is none; nothing before IM is set up. */
    fun syncLogin() {
        if (!IMInitializer.initialized) return
        val auth = NIMClient.getService(AuthService::class.java)
        val session = AccountManager.getCookieQYSession()
        if (AccountManager.isLogin() && !session.isNullOrEmpty()) {
            imLog("LOGIN", "login ${AccountManager.getEmail()}")
            auth.login(AccountManager.getEmail(), session)
        } else {
            auth.logout()
        }
    }
}
