/*
 * Plays a rewarded video ad and turns its playback position into progress, countdown and lifecycle
 * events. setPlaybackListener hooks the player's prepare, completion and error events. On prepare,
 * playback resumes from the stored position and ProgressHandler starts a 100 ms tick loop. Each
 * tick passes the position, a two-decimal fraction and the seconds left to adData and the
 * PlayerCallback. A background mode advances the stored position by itself until it reaches the
 * duration, then ends playback and closes the activity.
 */
package com.youdao.sdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.youdao.sdk.nativeads.NativeErrorCode;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import log.Logger;

import util.EventTracker2;
import util.VideoUtils;

import ad.VideoAdData;

public class RewardedVideoPlayerView extends VideoPlayView {
    public ProgressHandler progressHandler;
    public VideoAdData adData;
    public PlayerCallback playerListener;
    public final String tag = RewardedVideoPlayerView.class.getSimpleName();

    public interface PlayerCallback {
        void onPrepared2();

        void onCompleted();

        void onCountdown(int seconds);
    }

    public RewardedVideoPlayerView(Context context) {
        super(context);
    }

    public RewardedVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardedVideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static class ProgressHandler extends Handler {
        /**
         * The reference is weak so pending messages don't keep a detached view alive; ticks after
         * the view is collected do nothing.
         */
        public WeakReference<RewardedVideoPlayerView> playerRef;

        public ProgressHandler(RewardedVideoPlayerView playerView) {
            playerRef = new WeakReference<>(playerView);
        }

        public final void updateProgress(boolean isBackground) {
            if (playerRef.get() != null) {
                playerRef.get().reportProgress(isBackground);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean backgroundProgress = false;
            // 1000 ticks read the real player and 1001 ticks read the stored position. Each
            // handled tick reposts its own code 100 ms later, so the loop runs until the handler's
            // messages are removed.
            switch (msg.what) {
                case 1001:
                    backgroundProgress = true;
                    // fall through
                case 1000:
                    sendEmptyMessageDelayed(backgroundProgress ? 1001 : 1000, 100L);
                    updateProgress(backgroundProgress);
                    break;
                default:
                    break;
            }
        }
    }


    public void setAdData(VideoAdData adData) {
        this.adData = adData;
    }


    public final void reportProgress(boolean isBackground) {
        int duration;
        final int position;
        // In background mode the stored position advances by one tick's 100 ms. For example, 29950
        // of a 30000 duration becomes 30050, which ends playback.
        if (isBackground) {
            duration = adData.getDuration();
            position = adData.getPosition() + 100;
            if (position >= duration) {
                onPlaybackEnd();
                finishActivity();
                return;
            }
        } else {
            duration = getDuration();
            position = getCurrentPosition();
        }
        Logger.log(tag + " position = " + position + " , " + "isBackground = " + isBackground + " , " + "duration = " + duration);
        adData.setPosition(position);
        reportPercent(position, duration);

        // Rounds up to whole seconds: 2300 ms left gives 3 and exactly 2000 gives 2. A negative
        // remainder truncates toward zero and is not rounded up.
        int remaining = duration - position;
        int seconds = remaining / 1000;
        if (remaining > 0 && remaining % 1000 != 0) {
            seconds++;
        }
        playerListener.onCountdown(seconds);
    }

    public final void finishActivity() {
        Activity activity = (Activity) getContext();
        activity.finish();
    }

    public final void reportPercent(int position, int duration) {
        float percent = 0;
        if (duration > 0) {
            // The pattern gives two decimals with a dot separator under any locale. For example,
            // 1234/5000 formats as .25, which parseFloat accepts. A zero duration leaves 0 instead
            // of dividing.
            percent = Float.parseFloat(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format((float) position / (float) duration));
        }
        Logger.log(tag + " percent = " + percent);
        adData.setProgress(percent);
    }

    public final void startProgressUpdates() {
        if (progressHandler == null) {
            progressHandler = new ProgressHandler(this);
        }
        // Clearing first means only one tick chain runs, even on repeated calls.
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.sendEmptyMessage(1000);
    }

    public void startPlayback() {
        if (isPlaying()) {
            return;
        }

        if (isStartLoad()) {
            return;
        }

        int duration = getDuration();
        float position = -1f;
        // A start fraction of -1 marks an unknown duration.
        if (duration != 0 ) {
             position = Float.parseFloat(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format((float) adData.getStartPosition() / (float) duration));
        }

        adData.setStartProgress(position);
        adData.getVideoLoader().loadVideo(adData, this, getContext());
    }


    public void onPlaybackEnd() {
        stopProgress();
        adData.setProgress(1.0f);
        // Resets the saved position so the next load starts from the beginning.
        VideoUtils.savePosition(adData.getVideoUrl(), 0);
        adData.setPosition(0);
        EventTracker2.sendAction(getContext(), "com.youdao.action.play.end" + adData.getNativeAd().getAdId());
    }

    public final void stopProgress() {
        stopVideo();
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onPlaybackStop() {
        // Removes only the foreground ticks. The current position is kept so a later prepare can
        // seek back to it.
        progressHandler.removeMessages(1000);
        adData.setStartProgress(-1.0f);
        adData.setPosition(getCurrentPosition());
        setStartLoad(false);
        stopVideo();
        EventTracker2.sendAction(getContext(), "com.youdao.action.play.stop" + adData.getNativeAd().getAdId());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopProgress();
    }

    private Point getScreenSize() {
        Point p = new Point();
        // An Activity gives the real display size including system bars; otherwise the display
        // metrics are used.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.getWindowManager().getDefaultDisplay().getRealSize(p);
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            p.x = dm.widthPixels;
            p.y = dm.heightPixels;
        }
        return p;
    }

    public void restartProgress() {
        // Switches the loop to background ticks. progressHandler must already exist from
        // startProgressUpdates.
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.sendEmptyMessage(1001);
    }

    public void setPlaybackListener(PlayerCallback listener) {
        playerListener = listener;
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                playerListener.onPrepared2();
                adData.setDuration(getDuration());
                Point screenSize = getScreenSize();
                // The first size is the screen's longer side, and the second scales the view
                // height by that side over the view width. A 1080x608 view on a 1080x2340 screen
                // gives 2340 and 1317.
                int possibleHeight = Math.max(screenSize.x, screenSize.y);
                int possibleWidth = getHeight() * possibleHeight / getWidth();
                setVideoSize(possibleHeight, possibleWidth);
                start();
                // Seeks to the stored position after start, so a stopped ad resumes where it left
                // off.
                seekTo(adData.getPosition());
                setVisibility(VISIBLE);
                startProgressUpdates();
                EventTracker2.sendAction(getContext(), "com.youdao.action.play.start" + adData.getNativeAd().getAdId());
            }
        });

        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playerListener.onCompleted();
                setVisibility(GONE);
                // A completed play counts as an impression, recorded before onPlaybackEnd resets
                // the progress and position.
                adData.getNativeAd().recordImpression(RewardedVideoPlayerView.this);
                onPlaybackEnd();
            }
        });

        this.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int i, int i1) {
                EventTracker2.sendError(getContext(), "com.youdao.action.video.preload.fail" + adData.getNativeAd().getAdId(), NativeErrorCode.ERROR_VIDEO_PLAY_FAIL.getCode());
                // Only sends the error event; returning false leaves the error unhandled by this
                // listener.
                return false;
            }
        });
    }

}
