/*
 * Both start overloads open this class through LxWebActivity's start. The URL form wraps the URL
 * in a default WebPageConfig.
 */
package com.netease.android.flamingo.common.ui

import android.content.Context
import com.netease.android.core.webview.LxWebActivity
import com.netease.android.core.webview.WebPageConfig

/** The app's web page screen: LxWebActivity under its own name. */
class SiriusWebViewActivity : LxWebActivity() {
    companion object {
        fun start(context: Context?, config: WebPageConfig) {
            start(context, config, SiriusWebViewActivity::class.java)
        }

        fun start(context: Context?, url: String?) {
            // A null URL opens nothing.
            url ?: return
            start(context, WebPageConfig.Builder(url).build())
        }
    }
}
