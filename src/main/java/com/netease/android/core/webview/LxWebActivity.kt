/*
 * Opens a web page whose URL and title options travel in the launch Intent as a serializable
 * WebPageConfig. onCreate reads the config back, fills the shared title layout and adds a
 * JavaScript-enabled WebView to its content frame. Back presses walk the page history before the
 * screen closes.
 */
package com.netease.android.core.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import com.netease.android.core.R
import com.netease.android.core.base.ui.activity.BaseActivity

/** A screen that loads the page of its WebPageConfig under the app's title bar. */
open class LxWebActivity : BaseActivity() {

    companion object {
        const val EXTRA_CONFIG = "extra_web_page_config"

        fun start(context: Context?, url: String) {
            start(context, WebPageConfig.Builder(url).build(), LxWebActivity::class.java)
        }

        fun start(context: Context?, config: WebPageConfig, screen: Class<out LxWebActivity>) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, screen).putExtra(EXTRA_CONFIG, config)
            // Starting from a non-activity context, such as the application, needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong-typed config closes the screen before any view is set, so webView
        // stays uninitialized.
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as? WebPageConfig ?: run {
            finish()
            return
        }
        setContentView(R.layout.common__activity_binding_title)
        val title = findViewById<TextView>(R.id.common_title)
        title.text = config.title.orEmpty()
        findViewById<View>(R.id.common_title_bar).visibility = if (config.showTitleBar) View.VISIBLE else View.GONE
        findViewById<View>(R.id.common_title_back).setOnClickListener { onBackPressed() }
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, received: String?) {
                // Page titles replace the configured one only when the config asks for it.
                if (config.useReceivedWebTitle) title.text = received.orEmpty()
            }
        }
        findViewById<FrameLayout>(R.id.common_content).addView(webView)
        webView.loadUrl(config.url)
    }

    override fun onBackPressed() {
        // isInitialized covers the case where onCreate finished early without creating webView.
        if (this::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
