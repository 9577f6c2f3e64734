package com.netease.android.flamingo.setting

import android.content.Context
import com.netease.android.core.webview.WebPageConfig
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.ui.SiriusWebViewActivity

// The pages of the terms, the privacy policy, the third-party SDK list and the user manual; their
// addresses are settings in res/values/config.xml.

private fun open(context: Context, url: Int, title: Int) {
    SiriusWebViewActivity.start(
        context,
        WebPageConfig.Builder(context.getString(url)).setTitle(context.getString(title)).build()
    )
}

fun startTOS(context: Context) = open(context, R.string.app__url_user_agreement, R.string.app__t_user_agreement)

fun startPrivacyAgreement(context: Context) = open(context, R.string.app__url_privacy_policy, R.string.app__t_privacy_policy)

fun startThirdPartySdk(context: Context) = open(context, R.string.app__url_third_party_sdk, R.string.app__t_third_party_sdk)

fun startUserManual(context: Context) = open(context, R.string.app__url_user_manual, R.string.app__t_user_manual)
