/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package com.youdao.sdk.nativeads;

import android.view.View;

import java.io.File;
import java.util.Locale;

/**
 * An ad made from a local file: a video ad when the file is a video (.mp4, .3gp, .webm, .mkv),
 * otherwise an image ad. Impressions and clicks are counted here, as no ad server receives them.
 */
public class NativeAd {
    private final String mediaPath;
    private final String title;
    private final String ctaText;
    private final String iconUrl;
    private final boolean videoAd;
    private View mediaView;
    public int impressions;
    public int clicks;

    public NativeAd(String mediaPath) {
        this(mediaPath, null, null, null);
    }

    public NativeAd(String mediaPath, String title, String ctaText, String iconUrl) {
        this.mediaPath = mediaPath;
        this.title = title;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;
        videoAd = mediaPath.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|webm|mkv)$");
    }

    public NativeAd getBaseAd() {
        return this;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void recordImpression(View view) {
        impressions++;
    }

    public void handleClick(View view) {
        clicks++;
    }

    public boolean isFullscreen() {
        return false;
    }

    public boolean isClickable() {
        return true;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public boolean isVideoPlayable() {
        return videoAd && new File(mediaPath).isFile();
    }

    public String getVideoUrl() {
        return videoAd ? mediaPath : null;
    }

    public String getImageUrl() {
        return videoAd ? null : mediaPath;
    }

    public String getTitle() {
        return title;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** Ads from local files never download an app. */
    public boolean isDownloadAd() {
        return false;
    }

    public String getAdId() {
        return new File(mediaPath).getName();
    }
}
