package cn.brametra.sdk.openadsdk.yd

import android.webkit.WebChromeClient
import android.webkit.WebView

/** Shows the loaded page's title in the landing page's title bar. */
class WebChromeClientImpl(private val activity: AdvertYdWebActivity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        activity.setTitleText(title)
    }
}
