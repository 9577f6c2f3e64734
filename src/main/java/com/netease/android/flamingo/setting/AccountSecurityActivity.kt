/*
 * Builds the account and security settings screen, which shows the current account's email and
 * links to the account, login-device and change-password screens. Each of these three rows, when
 * tapped, opens its screen and then sends a "click_account_settingPage" tracking event naming the
 * option. The change-password row is set up only when AuthorityManager allows password changes.
 * Even then it is hidden for a public user, and a missing current user counts as not public. The
 * logout row only opens a reminder dialog. Other screens open this one through start().
 */
package com.netease.android.flamingo.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.authority.AuthorityManager
import com.netease.android.flamingo.common.dialog.showIKnownDialog
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.databinding.ActivityAccountSecurityBinding
import com.netease.android.flamingo.login.ChangePwdActivity

/**
 * 账号与安全
 */
class AccountSecurityActivity : SiriusBindingTitleActivity<ActivityAccountSecurityBinding>() {

    companion object {
        fun start(context: Context?) {
            // A null context makes start a no-op.
            val hostCtx = context ?: return
            val intent = Intent(hostCtx, AccountSecurityActivity::class.java)
            // A non-Activity context, such as the application context, has no task to join, so
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (hostCtx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            hostCtx.startActivity(intent)
        }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun titleText(): CharSequence {
        return getString(R.string.app__t_setting_acc_security)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding.email.text = com.netease.android.flamingo.common.account.AccountManager.getEmail()

        contentViewBinding.containerAccountManager.setOnClickListener {
            AccountActivity.start(this@AccountSecurityActivity)
            // eventtrack，账号管理上报
            EventTracker.event(
                "click_account_settingPage", hashMapOf("optionsName" to "账号管理")
            )
        }

        contentViewBinding.containerDevice.setOnClickListener {
            LoginDeviceActivity.start(this@AccountSecurityActivity)
            // eventtrack，登录设备上报
            EventTracker.event(
                "click_account_settingPage", hashMapOf("optionsName" to "登录设备")
            )
        }
        // When this check fails, no click listener is attached and the row is hidden.
        if (AuthorityManager.get().enableChangePwd()) {
            contentViewBinding.containerChangePsd.setOnClickListener {
                // The email is read again at click time rather than taken from the label set
                // above.
                ChangePwdActivity.start(this@AccountSecurityActivity, com.netease.android.flamingo.common.account.AccountManager.getEmail())
                // eventtrack， 修改密码上报
                EventTracker.event(
                    "click_account_settingPage", hashMapOf("optionsName" to "修改密码")
                )
            }
            // 公共账号不显示修改密码入口
            contentViewBinding.containerChangePsd.isVisible =
                !(com.netease.android.flamingo.common.account.AccountManager.getCurrentUser()?.isPublic()
                    ?: false)
        } else {
            contentViewBinding.containerChangePsd.isVisible = false
        }

        // Tapping logout shows only a reminder with the logout tips text; nothing here ends the
        // session.
        contentViewBinding.loginOut.setOnClickListener {
            showIKnownDialog(
                this@AccountSecurityActivity,
                title = getString(R.string.app__reminder),
                content = getString(R.string.app__s_logout_tips),
            )
        }
    }
}
