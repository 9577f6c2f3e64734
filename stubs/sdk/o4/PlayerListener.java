/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package o4;

import android.media.MediaPlayer;

public interface PlayerListener {
    void onStateChanged(int curState);

    void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height);

    void onPrepared(MediaPlayer mediaPlayer);

    void onLoadingChanged(boolean isShow);

    void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);

    void onCompletion(MediaPlayer mediaPlayer);

    void onError(MediaPlayer mediaPlayer, int what, int extra);
}
