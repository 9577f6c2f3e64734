/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package ad;

import android.content.Context;

import com.youdao.sdk.video.VideoPlayView;

/** Starts loading the ad's local video file into the view; the view's prepared listener plays it. */
public class VideoLoader {
    public void loadVideo(VideoAdData adData, VideoPlayView view, Context context) {
        view.setStartLoad(true);
        view.setVideoPath(adData.getVideoUrl());
    }
}
