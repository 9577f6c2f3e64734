/*
 * Wraps an AccountListener with an optional lifecycle owner and turns AccountManager events into
 * the matching callback. notifyAccountEvent drops every event once the owner is DESTROYED, then
 * picks a callback by event type. Events that carry a user are skipped when the user is null, and
 * USER_CHANGED needs both users. contains matches a raw listener to its wrapper. removeListener
 * hands the wrapper back to AccountManager.
 */
package com.netease.android.flamingo.common.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.netease.android.core.listener.LifecycleBoundListener
import com.netease.android.flamingo.common.account.AccountManager.AccountEvent
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.model.data.UserInfo

class LifecycleBoundAccountListener(
    val owner: LifecycleOwner?,
    private var accountListener: AccountListener,
) : LifecycleBoundListener(owner) {

    fun notifyAccountEvent(
        accountEvent: AccountEvent,
        user: User? = null,
        oldUser: User? = null,
        accountName: String? = "",
        code: String? = "",
        message: String? = null,
        userInfo: UserInfo? = null
    ) {
        // A null owner never counts as destroyed, so an unbound listener receives every event.
        if (isOwnerDestroyed()) return
        when (accountEvent) {
            AccountEvent.LOGIN_SUCCESS -> {
                user?.also { accountListener.onLoginSuccess(it) }
            }
            AccountEvent.LOGIN_FAILURE -> {
                // Forwards code, message and userInfo even when they are null. code and
                // accountName default to "", not null.
                accountListener.onLoginFail(code, message, userInfo)
            }
            AccountEvent.LOGIN_CANCEL -> {
                accountListener.onLoginCancel()
            }
            AccountEvent.USER_CHANGED -> {
                if (user != null && oldUser != null) {
                    accountListener.onUserChanged(user, oldUser)
                }
            }
            AccountEvent.USER_UPDATE -> {
                user?.also { accountListener.onUserUpdate(it) }
            }
            AccountEvent.USER_DELETE -> {
                user?.also { accountListener.onUserDeleted(it) }
            }
            AccountEvent.AUTH_EXPIRED -> {
                accountListener.onAuthExpired(accountName)
            }
            AccountEvent.LOGOUT -> {
                user?.also { accountListener.onLogout(it) }
            }
            AccountEvent.ALL_USER_LOGOUT -> {
                accountListener.onAllUserLogout()
            }
            AccountEvent.CHANGE_PASSWORD -> {
                accountListener.onChangePassword(accountName)
            }

            AccountEvent.PUBLIC_USER_CHANGED -> {
                accountListener.onPublicUserChanged()
            }
            else -> {
            }
        }
    }

    private fun isOwnerDestroyed(): Boolean {
        return owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED
    }

    /**
     * Compares the wrapped listener with equals.
     */
    fun contains(accountListener: AccountListener) = this.accountListener == accountListener

    override fun removeListener() {
        AccountManager.removeBoundAccountListener(this)
    }
}
