package com.netease.android.flamingo.common.account;

import com.netease.android.flamingo.common.account.db.User;
import com.netease.android.flamingo.common.account.model.data.UserInfo;

/**
 * Account events, delivered on the main thread. Every method has an empty default, so a listener
 * overrides only what it needs. A Java interface, so that Kotlin overrides may declare the
 * parameters nullable or not.
 */
public interface AccountListener {
    default void onLoginSuccess(User user) {
    }

    default void onLoginFail(String code, String message, UserInfo userInfo) {
    }

    default void onLoginCancel() {
    }

    default void onUserChanged(User currentUser, User oldUser) {
    }

    default void onUserUpdate(User user) {
    }

    default void onUserDeleted(User user) {
    }

    default void onAuthExpired(String email) {
    }

    default void onLogout(User user) {
    }

    default void onAllUserLogout() {
    }

    default void onChangePassword(String email) {
    }

    default void onPublicUserChanged() {
    }
}
