/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package o4;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A MediaPlayer with its state kept, so that prepare runs once per data source however often it
 * is asked for, and start only plays a prepared video.
 */
public class MediaPlayerController {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_RELEASED = 7;

    private final MediaPlayer player = new MediaPlayer();
    private PlayerListener listener;
    private int state = STATE_IDLE;

    public MediaPlayerController() {
        player.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            if (listener != null) {
                listener.onLoadingChanged(false);
                listener.onPrepared(mp);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (listener != null) listener.onVideoSizeChanged(mp, width, height);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) listener.onBufferingUpdate(mp, percent);
        });
        player.setOnCompletionListener(mp -> {
            setState(STATE_COMPLETED);
            if (listener != null) listener.onCompletion(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            if (listener != null) listener.onError(mp, what, extra);
            return true;
        });
    }

    public int getState() {
        return state;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
        if (state != STATE_RELEASED) player.setDisplay(holder);
    }

    public void setDataSource(String path) {
        try {
            player.setDataSource(path);
            setState(STATE_INITIALIZED);
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
            if (listener != null) listener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void prepare() {
        if (state != STATE_INITIALIZED) return;
        setState(STATE_PREPARING);
        if (listener != null) listener.onLoadingChanged(true);
        player.prepareAsync();
    }

    public void start() {
        if (state != STATE_PREPARED && state != STATE_COMPLETED) return;
        player.start();
        setState(STATE_PLAYING);
    }

    public void stop() {
        if (state != STATE_PREPARED && state != STATE_PLAYING && state != STATE_COMPLETED) return;
        player.stop();
        setState(STATE_STOPPED);
    }

    public void release() {
        player.release();
        setState(STATE_RELEASED);
    }

    private void setState(int state) {
        this.state = state;
        if (listener != null) listener.onStateChanged(state);
    }
}
