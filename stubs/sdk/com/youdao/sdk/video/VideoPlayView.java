/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package com.youdao.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The SDK's video view: a VideoView that remembers whether a video load has started. */
public class VideoPlayView extends VideoView {
    private boolean startLoad;

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isStartLoad() {
        return startLoad;
    }

    public void setStartLoad(boolean startLoad) {
        this.startLoad = startLoad;
    }

    public void stopVideo() {
        stopPlayback();
    }

    public void setVideoSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }
}
