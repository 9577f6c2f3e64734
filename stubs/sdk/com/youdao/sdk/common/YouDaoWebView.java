/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package com.youdao.sdk.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The SDK's web view for ad landing pages; a plain WebView here. */
public class YouDaoWebView extends WebView {
    public YouDaoWebView(Context context) {
        super(context);
    }

    public YouDaoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
