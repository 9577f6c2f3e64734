/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package com.youdao.sdk.listvideo;

import android.content.Context;

import ad.VideoAdData;

/** Download-ad checks; the stand-in's ads are never download ads, so neither holds. */
public class YouDaoListVideoActivity {
    public static boolean isAppInstalled(VideoAdData adData, Context context) {
        return false;
    }

    public static boolean isApkDownloaded(VideoAdData adData) {
        return false;
    }
}
