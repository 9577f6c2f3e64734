/*
 * Shows the app's about screen. The base class inflates the view binding through
 * provideContentViewBinding, and onCreate then fills in the version label and sets click handlers.
 * Most links open agreement pages and record a tracking event; the user manual link records none.
 * Taps on the icon are counted to open an info dialog, and start opens the screen only when a
 * context is given.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.netease.android.core.AppContext
import com.netease.android.core.webview.LxWebActivity
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.databinding.ActivityAboutBinding

class AboutActivity : SiriusBindingTitleActivity<ActivityAboutBinding>() {

    /**
     * Counts icon taps since the last dialog; it returns to zero each time the dialog opens.
     */
    private var clickTimes = 0

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    override fun titleText(): CharSequence = getString(R.string.app__t_about)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The version string resource is used as a format pattern, with AppContext.versionName
        // filling its placeholder.
        contentViewBinding.versionName.text =
            String.format(getString(R.string.app__t_version_name), AppContext.versionName)
        contentViewBinding.serviceInfo.setOnClickListener {
            startTOS(this)
            EventTracker.trackEvent("click_service_term_about")
        }
        contentViewBinding.privacyInfo.setOnClickListener {
            startPrivacyAgreement(this)
            EventTracker.trackEvent("click_privacy_policy_about")
        }
        contentViewBinding.thirdPartySdk.setOnClickListener {
            startThirdPartySdk(this)
            EventTracker.trackEvent("click_SDK_about")
        }
        contentViewBinding.userManual.setOnClickListener {
            startUserManual(this)
        }
        // 连续点击两次图标显示应用信息
        contentViewBinding.appIcon.setOnClickListener {
            // Pre-increment makes the first tap 1 and the second 2, which opens the dialog. Taps
            // are not timed, so they need not be quick.
            if (++clickTimes >= 2) {
                clickTimes = 0
                AppInfoDialog(this).show()
            }
        }

        // Only the label text changes here. The click listener below is set in both cases.
        if (AppContext.isWaimao()) {
            // 外贸版本使用单独的ICP备案号
            contentViewBinding.ipc.text = "ICP备号：浙ICP备2020041961号-3A >"
        }
        contentViewBinding.ipc.setOnClickListener {
            LxWebActivity.start(this, "https://beian.miit.gov.cn")
        }
    }

    companion object {

        fun start(context: Context?) {
            // A null context is ignored silently.
            if (context != null) context.startActivity(
                Intent(
                    context,
                    AboutActivity::class.java
                )
            )
        }
    }
}
