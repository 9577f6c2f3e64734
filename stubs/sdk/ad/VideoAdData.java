/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package ad;

import com.youdao.sdk.nativeads.NativeAd;

/** A rewarded video ad and its playback state: duration, position and progress, all in the app. */
public class VideoAdData {
    private final NativeAd nativeAd;
    private final boolean landscape;
    private final VideoLoader videoLoader = new VideoLoader();
    private int duration;
    private int position;
    private float progress;
    private float startProgress;
    public boolean muted;

    public VideoAdData(NativeAd nativeAd, boolean landscape) {
        this.nativeAd = nativeAd;
        this.landscape = landscape;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public VideoLoader getVideoLoader() {
        return videoLoader;
    }

    public String getVideoUrl() {
        return nativeAd.getVideoUrl();
    }

    public void mute() {
        muted = true;
    }

    public void unmute() {
        muted = false;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Playback resumes where it stopped. */
    public int getStartPosition() {
        return position;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }
}
