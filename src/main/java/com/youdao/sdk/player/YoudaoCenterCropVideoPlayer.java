/*
 * Plays a video URL on a SurfaceView through a MediaPlayerController and sizes itself to the
 * video's height/width ratio. The constructors create the controller and its listener first, then
 * add the surface. setDataSource sets the source and prepares; surfaceCreated attaches the display
 * and prepares again, and onPrepared starts playback. Video size reports update aspectRatio,
 * notify the RatioChangeListener and trigger a relayout, where onMeasure forces exact specs
 * matching that ratio. Start, completion and error are forwarded to the optional
 * VideoPlayListener.
 */
package com.youdao.sdk.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.youdao.sdk.nativeads.YoudaoSplashMediaView;

import k4.Logger;

import o4.MediaPlayerController;
import o4.PlayerListener;
import o4.VideoCacheProvider;

public class YoudaoCenterCropVideoPlayer extends FrameLayout {

    /**
     * Called with the new height/width ratio, and only when it differs from the stored value.
     */
    public interface RatioChangeListener {
        void onAspectRatioChanged(double newAspectRatio);
    }

    /**
     * Created before the surface callback is registered, so surfaceCreated and the other callbacks
     * can dereference it.
     */
    public MediaPlayerController playerController;

    /**
     * Height divided by width of the video; stays 0 until the first positive size report, and
     * while it is 0 onMeasure passes the specs through unchanged.
     */
    public double aspectRatio;

    public RatioChangeListener ratioChangeListener;
    public YoudaoSplashMediaView.VideoPlayListener videoPlayListener;

    public YoudaoCenterCropVideoPlayer(Context context) {
        super(context);
        initPlayer();
    }

    public YoudaoCenterCropVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public YoudaoCenterCropVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }
    public final void initPlayer() {
        // Order matters: initSurface's callback uses playerController, which this call creates.
        initPlayerListeners();
        initSurface();
    }

    public final void initSurface() {
        SurfaceView surfaceView = new SurfaceView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(surfaceView, params);
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    Logger.debug("surfaceCreated ");
                    // The display is attached before preparing so decoded frames have a surface to
                    // draw on.
                    playerController.setDisplay(holder);
                    playerController.prepare();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    Logger.debug("surfaceChanged " + width + "x" + height);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    Logger.debug("surfaceDestroyed ");
                }
            });
    }

    public final void initPlayerListeners() {
        playerController = new MediaPlayerController();
        playerController.setPlayerListener(new PlayerListener() {
            @Override
            public void onStateChanged(int curState) {
                Logger.debug("onStateChanged curState = " + curState);
            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                Logger.debug("onVideoSizeChanged " + width + "x" + height);
                // Skips zero sizes, which would divide by zero or give a ratio of 0 that onMeasure
                // ignores.
                if (width > 0 && height > 0) {
                    setAspectRatio((double) height / width);
                }
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts automatically as soon as preparation finishes; no caller has to
                // start it.
                startPlayback();
            }

            @Override
            public void onLoadingChanged(boolean isShow) {
                Logger.debug("onLoadingChanged isShow = " + isShow);

            }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                Logger.debug("onBufferingUpdate percent = " + percent);

            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Logger.debug("onCompletion");
                // Playback is stopped before the listener is told, so the listener sees a finished
                // player.
                playerController.stop();
                if (videoPlayListener != null) {
                    videoPlayListener.onVideoComplete();
                }
            }

            @Override
            public void onError(MediaPlayer mediaPlayer, int what, int extra) {
                Logger.debug("onError what = " + what + " extra= " + extra);
                if (videoPlayListener != null) {
                    videoPlayListener.onVideoError();
                }
            }
        });
    }

    /**
     * The start callback fires right after start is requested, not when the first frame renders.
     */
    public void startPlayback() {
        playerController.start();
        if (videoPlayListener != null) {
            videoPlayListener.onVideoStart();
        }
    }

    /**
     * Should be called when the player is no longer needed.
     */
    public void release() {
        playerController.release();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.debug("videoPlayer onMeasure target=" + aspectRatio
                + " width=[" + View.MeasureSpec.toString(widthMeasureSpec)
                + "] height=[" + View.MeasureSpec.toString(heightMeasureSpec) + "]");

        // With no positive ratio yet, the incoming specs are used unchanged.
        if (aspectRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            int widthPadding = getPaddingLeft() + getPaddingRight();
            int heightPadding = getPaddingTop() + getPaddingBottom();
            width -= widthPadding;
            height -= heightPadding;
            // A width of 0 after removing padding makes this ratio infinite, so ratioError is -1
            // and the else branch runs.
            double currentAspectRatio = (double) height / (double) width;
            double ratioError = aspectRatio / currentAspectRatio - 1.0;
            // A mismatch under 1% is treated as matching, so small rounding differences do not
            // change the specs.
            if (Math.abs(ratioError) < 0.01) {
                Logger.debug("aspect ratio is good (target=" + aspectRatio + ", view=" + width + "x" + height + ")");
            } else {
                // Example, target 2.0 in a 1080x1920 spec: current 1.777, error +0.125, so height
                // becomes 2160 and the view overflows vertically; target 1.5 gives error -0.156,
                // so width becomes 1280 and it overflows horizontally, giving a center-crop
                // effect.
                if (ratioError > 0) {
                    // need to fill height
                    height = (int) (width * aspectRatio);
                } else {
                    // need to fill width
                    width = (int) (height / aspectRatio);
                }
                Logger.debug("new size=" + width + "x" + height + " + padding " + widthPadding + "x" + heightPadding);
                // EXACTLY specs make super measure the surface at the computed size, padding added
                // back, even when it exceeds the parent's space.
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width + widthPadding, View.MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height + heightPadding, View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDataSource(String url) {
        // Null or empty URLs are ignored, so nothing is prepared and no callbacks fire.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setVideoPath(url);
        // This prepare may run before the surface exists; surfaceCreated calls prepare again once
        // a display is available.
        playerController.prepare();
    }

    public void setMVideoPlayListener(YoudaoSplashMediaView.VideoPlayListener listener) {
        videoPlayListener = listener;

    }

    public void setRatioChangeListener(RatioChangeListener ratioChangeListener) {
        this.ratioChangeListener = ratioChangeListener;
    }

    private void setAspectRatio(double aspectRatio) {
        // A negative ratio is rejected with an exception; 0 is accepted.
        if (aspectRatio < 0) {
            throw new IllegalArgumentException();
        }
        Logger.debug("Setting aspect ratio to " + aspectRatio + " (was " + this.aspectRatio + ")");
        // Unchanged values cause no listener call and no layout pass; the comparison is exact on
        // doubles.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            if (ratioChangeListener != null) {
                // YoudaoSplashMediaView registers here and passes the value to its own
                // setAspectRatio, which clamps it to its range and relays out the parent.
                ratioChangeListener.onAspectRatioChanged(aspectRatio);
            }
            requestLayout();
        }
    }

    private void setVideoPath(String videoPath) {
        Logger.debug("setVideoPath = " + videoPath);
        // The prefix test also matches https URLs; any other path, such as a local file, goes to
        // the controller directly.
        if(videoPath.startsWith("http")){
            // Play through the caching proxy only when the video cache library is present.
            try {
                // Forces the class lookup so a missing library throws here and falls through to
                // the plain URL.
                Class.forName("com.danikula.videocache.HttpProxyCacheServer");
                HttpProxyCacheServer proxy = VideoCacheProvider.getProxy(getContext());
                playerController.setDataSource(proxy.getProxyUrl(videoPath));
            } catch (ClassNotFoundException e) {
                playerController.setDataSource(videoPath);
            }
        } else {
            playerController.setDataSource(videoPath);
        }
    }
}
