package com.netease.android.flamingo.login

import com.netease.android.core.AppContext
import com.netease.android.core.fixspan.OnSpecialTextClickListener
import com.netease.android.flamingo.setting.startPrivacyAgreement
import com.netease.android.flamingo.setting.startTOS

/** The "User Agreement" link of the login page's consent line. */
class ReadAndAcceptProtocol1 : OnSpecialTextClickListener {
    override fun onSpecialTextClick(text: String) {
        startTOS(AppContext.getCurrentActivity() ?: AppContext.application)
    }
}

/** The "Privacy Policy" link of the login page's consent line. */
class ReadAndAcceptProtocol2 : OnSpecialTextClickListener {
    override fun onSpecialTextClick(text: String) {
        startPrivacyAgreement(AppContext.getCurrentActivity() ?: AppContext.application)
    }
}
