package com.netease.android.flamingo.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.flamingo.R

/**
 * The login screen: it hosts LoginFragment and hands Back to it first. A forced login (every user
 * has logged out) starts in a fresh task, so Back cannot return to the screens of the old session.
 */
open class LoginActivity : BaseActivity() {

    companion object {
        fun start(context: Context, forceLogin: Boolean = false) {
            val intent = Intent(context, LoginActivity::class.java)
            if (forceLogin) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.app__activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.login_container, createLoginFragment())
                .commitNow()
        }
    }

    protected open fun createLoginFragment(): LoginFragment = LoginFragment.newInstance()

    private val loginFragment: LoginFragment?
        get() = supportFragmentManager.findFragmentById(R.id.login_container) as? LoginFragment

    override fun onBackPressed() {
        if (loginFragment?.onBackPressed() == true) return
        super.onBackPressed()
    }
}
