package com.netease.android.flamingo.login.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netease.android.flamingo.login.LoginActivity
import com.netease.android.flamingo.login.LoginFragment

/**
 * The login screen for one more account (or for a known account that must log in again): the
 * login page with accountName filled in and the cancel button shown.
 */
class MultiAccountLoginActivity : LoginActivity() {

    companion object {
        private const val EXTRA_ACCOUNT_NAME = "extra_account_name"

        fun start(context: Context, accountName: String? = null) {
            val intent = Intent(context, MultiAccountLoginActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_NAME, accountName)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun createLoginFragment(): LoginFragment = LoginFragment.newInstance(
        accountName = intent.getStringExtra(EXTRA_ACCOUNT_NAME),
        isMultiAccountLogin = true
    )
}
