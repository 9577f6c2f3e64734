/*
 * Renders a splash ad into the media view for each kind of media. A local image file becomes a
 * bitmap on the image view, and the view's aspect ratio is held inside a set range. A local video
 * file gets a player child that starts once the shadow media player reports it prepared. Both
 * tests attach the view full-size to a live activity and keep their files in a temporary folder
 * made for each test.
 */
package com.youdao.sdk.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import o4.MediaPlayerController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class YoudaoSplashMediaViewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private YoudaoSplashMediaView showView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YoudaoSplashMediaView view = new YoudaoSplashMediaView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Test
    public void imageAdShowsTheImageWithItsRatioClampedToTheRange() throws Exception {
        File image = tmp.newFile("splash.png");
        // A 100 by 300 image has a height-to-width ratio of 3, which lies outside the range 0.5 to
        // 2.0.
        ImageIO.write(new BufferedImage(100, 300, BufferedImage.TYPE_INT_RGB), "png", image);
        YoudaoSplashMediaView view = showView();
        view.setAspectRatioRange(0.5, 2.0);

        view.renderAd(new NativeAd(image.getPath()));

        BitmapDrawable drawable = (BitmapDrawable) view.imageView.getDrawable();
        // The bitmap is decoded at the file's 100-pixel width.
        assertEquals(100, drawable.getBitmap().getWidth());
        // The expected 2.0 is the ratio of 3, taken as height over width, clamped down to the
        // upper bound.
        assertEquals(2.0, view.aspectRatio, 0.001);
    }

    @Test
    public void videoAdPlaysOnceItIsPrepared() throws Exception {
        File video = tmp.newFile("splash.mp4");
        // The shadow media player needs media info registered for the path: here a 5000 ms length
        // and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        YoudaoSplashMediaView view = showView();
        List<String> events = new ArrayList<>();
        view.setVideoPlayListener(new YoudaoSplashMediaView.VideoPlayListener() {
            @Override
            public void onVideoStart() {
                events.add("start");
            }

            @Override
            public void onVideoComplete() {
                events.add("complete");
            }

            @Override
            public void onVideoError() {
                events.add("error");
            }
        });

        view.renderAd(new NativeAd(video.getPath()));
        // Preparation is delivered through the main looper, so the looper is drained before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The player view is added as a direct child of the media view.
        assertTrue(view.videoPlayer.getParent() == view);
        // Only start is heard: the clip is never advanced, so neither completion nor an error
        // fires.
        assertEquals(List.of("start"), events);
        assertEquals(MediaPlayerController.STATE_PLAYING, view.videoPlayer.playerController.getState());
    }
}
