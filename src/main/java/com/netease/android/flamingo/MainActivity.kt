package com.netease.android.flamingo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.lx.android.jpush.PushNavigation

/** The main screen after login. It starts a fresh task, so the login screens are gone under it. */
class MainActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.app__activity_main

    /** The TabEnum tag of the tab showing; AppService.startMainAndSwitchTab switches it. */
    var currentTab = com.netease.android.flamingo.common.TabEnum.Mail.tag
        private set

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        switchTab(intent)
    }

    private fun switchTab(intent: Intent) {
        intent.getStringExtra(AppServiceImpl.EXTRA_TAB)?.let { currentTab = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.main_account).text = AccountManager.getEmail()
        // A push opened while the app was not running waits for this screen to navigate.
        PushNavigation.tryNavigation()
        switchTab(intent)
    }
}
