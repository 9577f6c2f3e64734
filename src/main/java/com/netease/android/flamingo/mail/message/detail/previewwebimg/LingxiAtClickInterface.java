/*
 * Bridges clicks on @-mentions inside a WebView's mail body to native code. Script calls onAtClick
 * with the mentioned address. The current user's own address or alias goes to the optional self
 * callback, and any other address opens the contact details route. filterAtElement posts work for
 * mentions of the current user onto the WebView's thread, and applyAtStyle hands an element to
 * JsInjectManager together with the stored WebView to update its style.
 */
package com.netease.android.flamingo.mail.message.detail.previewwebimg;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.android.flamingo.common.account.AccountManager;

import runnables.ActionRunnable;

@Keep
public class LingxiAtClickInterface {
    private Context context;
    private LingxiAtSelfInterface lingxiAtSelfInterface;
    private WebView webView;

    public LingxiAtClickInterface(WebView webView, LingxiAtSelfInterface lingxiAtSelfInterface) {
        // The context comes from the WebView, so a null WebView fails here; the self callback may
        // be null.
        this.context = webView.getContext();
        this.webView = webView;
        this.lingxiAtSelfInterface = lingxiAtSelfInterface;
    }

    public static void applyAtStyle(LingxiAtClickInterface lingxiAtClickInterface, String atElement) {
        JsInjectManager.INSTANCE.updateAtStyleCommand(atElement, lingxiAtClickInterface.webView);
    }

    @JavascriptInterface
    public void filterAtElement(String email, String atElement) {
        if (AccountManager.INSTANCE.isCurrentActiveUserEmailOrAliasEmail(email)) {
            // Bridge methods run off the main thread, so the work is posted to the WebView's queue
            // instead of being done here. Mentions of other users are ignored.
            this.webView.post(new ActionRunnable(this, atElement, 3));
        }
    }

    @JavascriptInterface
    public void onAtClick(String email) {
        if (AccountManager.INSTANCE.isCurrentActiveUserEmailOrAliasEmail(email)) {
            LingxiAtSelfInterface lingxiAtSelfInterface = this.lingxiAtSelfInterface;
            // With no callback registered, a click on one's own mention does nothing.
            if (lingxiAtSelfInterface != null) {
                lingxiAtSelfInterface.onAtSelfClick();
            }
        } else {
            ARouter.getInstance().build("/contact/details").withString("contact_extra_email", email).navigation(this.context);
        }
    }
}
