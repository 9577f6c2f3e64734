package cn.brametra.sdk.openadsdk.yd

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/** Asks the user before a page with a certificate error loads. */
class WebViewClientImpl(private val activity: AdvertYdWebActivity) : WebViewClient() {
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        activity.showSslErrorDialog(activity, handler)
    }
}
