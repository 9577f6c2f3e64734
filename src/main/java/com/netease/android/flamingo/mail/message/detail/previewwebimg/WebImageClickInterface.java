/*
 * Receives image taps from web content and opens the tapped image in the full-screen viewer. It
 * also offers a substring blacklist check on image URLs.
 */
package com.netease.android.flamingo.mail.message.detail.previewwebimg;

import android.content.Context;
import android.support.v4.media.ComposeUiUtils;
import android.support.v4.media.RouterUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.netease.android.core.AppContext;
import com.netease.android.flamingo.common.tbs.ImageViewerActivity;

import java.util.ArrayList;

@Keep
public class WebImageClickInterface {
    private static final ArrayList<String> blackList;
    private final Context context;

    static {
        ArrayList<String> arrayList;
        blackList = arrayList = new ArrayList();
        arrayList.add("files.example/reward");
    }

    public WebImageClickInterface(Context context) {
        this.context = context;
    }

    // Images whose URL contains a blacklisted entry are not clickable
    public boolean isCantClickBlack(String string) {
        // Runs a linear substring scan. For example, a URL containing files.example/reward/x.png
        // matches the single entry and returns true. A null argument throws NullPointerException.
        for (int i = 0; i < blackList.size(); ++i) {
            if (!string.contains(blackList.get(i))) continue;
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void openImage(String url, String[] urls) {
        // A null or empty list of page images means nothing is opened. Only the first entry is
        // logged, while the viewer receives url.
        if (urls != null && urls.length != 0) {
            if (AppContext.INSTANCE.showLog()) {
                RouterUtils.INSTANCE.appendAndLog(ComposeUiUtils.INSTANCE.newBuilderWithString("\u83b7\u53d6\u83b7\u53d6\u5230\u4e86src:"), urls[0], "WebImageClickInterface");
            }
            // A URL starting with data:, such as data:image/png;base64,..., is an inline image and
            // opens as BASE64; anything else opens as URL. A null url throws here.
            ImageViewerActivity.start(this.context, url, url.startsWith("data:") ? ImageViewerActivity.ImgType.BASE64 : ImageViewerActivity.ImgType.URL);
        }
    }
}
