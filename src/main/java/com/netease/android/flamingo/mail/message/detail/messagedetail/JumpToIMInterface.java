/*
 * Exposes a method that page script can call to send the user from web content to the IM tab when
 * IM is enabled, and to show a banned-IM toast otherwise.
 */
package com.netease.android.flamingo.mail.message.detail.messagedetail;

import android.support.v4.media.MixedUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.netease.android.core.AppContext;
import com.netease.android.flamingo.common.R;
import com.netease.android.flamingo.common.TabEnum;
import com.netease.android.flamingo.common.ToastKt;
import com.netease.android.flamingo.common.export.app.AppService;
import com.netease.android.flamingo.common.export.im.IMPrivilegeManager;
import com.netease.android.flamingo.common.track.EventTracker;

@Keep
public class JumpToIMInterface {
    /**
     * Called from page script through the WebView bridge, so it runs on the bridge thread rather
     * than the main thread.
     */
    @JavascriptInterface
    public void jumpToIMFunc() {
        if (IMPrivilegeManager.INSTANCE.getInitializeSwitch()) {
            AppContext appContext = AppContext.INSTANCE;
            // Navigation is skipped when no activity is current, but the tracking event below
            // still fires whenever the IM switch is on.
            if (appContext.getCurrentActivity() != null) {
                ((AppService)MixedUtils.INSTANCE.getProviderForClass(AppService.class)).startMainAndSwitchTab(appContext.getCurrentActivity(), TabEnum.IM.getTag());
            }
            EventTracker.INSTANCE.trackEvent("app_im_notificationMail");
        } else {
            ToastKt.toast(AppContext.INSTANCE.getString(R.string.common__s_im_banned));
        }
    }
}
