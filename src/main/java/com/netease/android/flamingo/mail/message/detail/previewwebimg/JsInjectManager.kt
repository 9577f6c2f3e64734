package com.netease.android.flamingo.mail.message.detail.previewwebimg

import android.webkit.WebView
import org.json.JSONObject

/** Scripts the app runs in the page of a mail body. */
object JsInjectManager {
    /** Highlights the @-mention elements that the CSS selector [atElement] picks (the reader's own). */
    fun updateAtStyleCommand(atElement: String, webView: WebView) {
        webView.evaluateJavascript(
            "document.querySelectorAll(${JSONObject.quote(atElement)}).forEach(function(e){" +
                "e.style.color='#386EE7';e.style.fontWeight='bold';});",
            null
        )
    }
}
