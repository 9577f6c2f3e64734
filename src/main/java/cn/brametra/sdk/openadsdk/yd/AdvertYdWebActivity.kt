/*
 * Shows an ad landing page in a YouDao web view. The static start() puts the page address and an
 * optional back-icon resource into an Intent. When the screen is built, initData finds the views,
 * reads those extras, configures the web view and then loads the address. The url field is shared
 * between initData, setUrl and loadAdUrl, and the settings must be applied before the load so the
 * page runs with them. A JavaScript object named "ynote" is registered, but its one method is
 * empty.
 */
package cn.brametra.sdk.openadsdk.yd

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.TextView

import cn.brametra.sdk.openadsdk.R
import cn.brametra.sdk.openadsdk.ui.BaseActivity
import cn.brametra.sdk.openadsdk.utils.AdLogUtils

import com.youdao.sdk.common.YouDaoWebView

import config.AdvertConfig

/**
 * 通用加载网页页面
 */
class AdvertYdWebActivity : BaseActivity() {
        // url地址
        private var url: String? = null

        // WebView
        private var webView: YouDaoWebView? = null

        // backImg
        private var backImage: ImageView? = null

        // title
        private var titleView: TextView? = null

        /**
         * 显示ssl证书异常Dialog
         */
        fun showSslErrorDialog(context: Context, handler: SslErrorHandler) {
            // Both buttons receive the same handler for the pending SSL error, wrapped in
            // different listener classes.
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.advert_web_notification_error_ssl_cert_invalid)
            builder.setPositiveButton(
                R.string.advert_web_process_continue, SslProceedListener(
                    handler
                )
            )
            builder.setNegativeButton(R.string.advert_web_cancel, SslCancelListener(handler))
            builder.create().show()
        }

        /**
         * 设置标题文本
         */
        fun setTitleText(title: String?) {
            // Does nothing if the title view was not found or initData has not yet run.
            titleView?.let {
                it.text = title
            }
        }

        /**
         * UA的后缀
         */
        private val userAgentSuffix: String
            get() = " config(openWxEnable)"

        /**
         * 初始化WebView()
         */
        private fun initWebView() {
            // 返回, 提供动态修改背景
            backImage?.let {
                it.setOnClickListener(BackClickListener(this))
            }
            // A missing "key_backId" extra gives 0, which keeps the back image from the layout.
            var actBackId: Int? = 0
            if (intent != null) {
                actBackId = intent.getIntExtra("key_backId", 0)
            }
            //如果没有返回 ，默认为0
            if (actBackId != null && actBackId != 0) {
                backImage?.let {
                    it.setImageResource(actBackId)
                }
            }
            val settings: WebSettings? = webView?.settings
            if (settings != null) {
                settings?.run {
                    //设置可以运行JavaScript
                    javaScriptEnabled = true
                    //解决图片不显示
                    blockNetworkImage = false
                    // Lets an HTTPS page load some HTTP content instead of blocking all of it.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    //支持缩放
                    setSupportZoom(true)
                    //解决网页不显示
                    useWideViewPort = true
                    //设置UserAgent
                    userAgentString = this.userAgentString + "/Android" + AdvertConfig.instance.getVersionName() + userAgentSuffix
                    // Media can start playing without a tap.
                    setMediaPlaybackRequiresUserGesture(false)
                }
            }
            // Edits the same settings object to turn on file access, DOM storage and database
            // storage.
            initCacheSettings()
            // Both clients get this activity, so they can call back into it, for example through
            // setTitleText or showSslErrorDialog.
            webView?.webChromeClient = WebChromeClientImpl(this)
            webView?.webViewClient = WebViewClientImpl(this)
            //js接口
            webView?.addJavascriptInterface(JsBridge(), "ynote")

        }

        /**
         * 加载广告跳转地址
         */
        private fun loadAdUrl() {
            webView?.loadUrl(url)
            AdLogUtils.d("加载广告跳转地址:$url")
        }

        /**
         * 初始化缓存配置
         */
        @SuppressLint("SdCardPath")
        private fun initCacheSettings() {
            val settings: WebSettings? = webView?.getSettings()
            if (settings != null) {
                settings?.run {
                    allowFileAccess = true
                    domStorageEnabled = true
                    databaseEnabled = true
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.advert_act_yd_web
        }

        override fun initData(savedInstanceState: Bundle?) {
            this.webView = findViewById(R.id.webView)
            this.backImage = findViewById(R.id.iv_back)
            this.titleView = findViewById(R.id.tv_title)
            // Reads the address that start() stored under "key_url".
            this.url = if(intent != null) intent.getStringExtra("key_url") else null;
            initWebView()
            // The load runs after initWebView, so JavaScript, the user agent and both clients are
            // in place for the first request.
            loadAdUrl()
        }

        /**
         * Only replaces the field; the page changes only on a later call to loadAdUrl.
         */
        fun setUrl(url: String?) {
            this.url = url;
        }

        /**
         * webView的js接口，用于js调用java
         */
        inner class JsBridge {
            /**
             * 打开微信
             */
            @JavascriptInterface
            fun openWeixin(weixinId: String?) {
            }

        }

        /**
         * The status bar styling is set before super.onCreate builds the screen.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            // 设置状态栏与虚拟键文字颜色
            setStatusBarColor(R.color.c_F9F9FB)
            setStatusBarDarkText()
            super.onCreate(savedInstanceState)
        }

    /**
     * 调起方式
     * context可为空
     * url可为空
     */
    companion object {
        fun start(context: Context?, url: String?, integer: Int?) {
            // A null context or a null or empty address makes the call return without opening
            // anything.
            if (context == null || TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, AdvertYdWebActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen;
            // FLAG_ACTIVITY_CLEAR_TOP removes screens above an existing instance in its task.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("key_url", url)
            intent.putExtra("key_backId", integer)
            context.startActivity(intent)
        }
    }
}
