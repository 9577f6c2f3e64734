/*
 * Joins a rewarded video player and its control bar in one activity and checks how playback drives
 * the controls. setUp stacks the two views with equal weight, gives the player the ad data and
 * forwards each countdown tick to the control bar. play then starts the video and reports it
 * prepared by hand. The tests cover the seconds-left label and skip after a seek, and the no-skip
 * mode, where the right label holds the count and close appears only in the end state. They also
 * cover progress running past the duration, which resets the position and closes the page.
 */
package com.youdao.sdk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youdao.sdk.nativeads.NativeAd;

import java.time.Duration;

import ad.VideoAdData;
import cn.brametra.sdk.openadsdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** The player's countdown drives the controls, as the SDK's rewarded-video page joins them. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    private Activity activity;
    private VideoAdData adData;
    private RewardedVideoControlView controls;
    private RewardedVideoPlayerView player;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad's video path is /ads/reward.mp4, and play checks that this exact path reaches the
        // video view.
        adData = new VideoAdData(new NativeAd("/ads/reward.mp4", "Reward", "Open", null), false);
        controls = new RewardedVideoControlView(activity);
        player = new RewardedVideoPlayerView(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 for both children splits the vertical space evenly between
        // player and controls.
        root.addView(player, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(controls, new LinearLayout.LayoutParams(-1, 0, 1));
        activity.setContentView(root);
        player.setAdData(adData);
        player.setPlaybackListener(new RewardedVideoPlayerView.PlayerCallback() {
            @Override
            public void onPrepared2() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onCountdown(int seconds) {
                // Only the countdown is needed here; the prepared and completed callbacks do
                // nothing.
                controls.setCountdown(seconds);
            }
        });
    }

    /** Loads the ad's video and lets the view report it prepared with the given duration. */
    private void play(int durationMs) {
        player.startPlayback();
        ShadowVideoView video = shadowOf(player);
        assertEquals("/ads/reward.mp4", video.getVideoPath());
        video.setDuration(durationMs);
        shadowOf(Looper.getMainLooper()).idle();
        // A null MediaPlayer is passed, so the prepared handling here relies on the duration set
        // on the shadow.
        video.getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView text(int id) {
        return controls.findViewById(id);
    }

    @Test
    public void countdownShowsWholeSecondsLeftAndSkipCloses() {
        // With skip enabled by the third argument, the left label shows the count and the right
        // one skips.
        controls.bind(adData, null, true);
        play(3000);
        // A 3000 ms video gives 3 whole seconds left.
        assertEquals("3", text(R.id.left_tv).getText().toString());

        player.seekTo(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After a seek to 1500 of 3000 ms, 1.5 s remain and the label reads 2, so part-seconds
        // round up; the player also writes the position into the ad data.
        assertEquals("2", text(R.id.left_tv).getText().toString());
        assertEquals(1500, adData.getPosition());

        text(R.id.right_tv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSkipTheEndStateOffersOnlyClose() {
        controls.bind(adData, null, false);
        play(2000);
        // Without skip the count moves to the right label and the left label is gone.
        assertEquals("2", text(R.id.right_tv).getText().toString());
        assertEquals(View.GONE, text(R.id.left_tv).getVisibility());

        text(R.id.right_tv).performClick();
        // Before the end state, a tap on the right label does not finish the page.
        assertFalse(activity.isFinishing());
        controls.showEndState();
        // The end state shows no call-to-action label here, and its close button finishes the
        // page.
        assertEquals(View.GONE, text(R.id.cta_tv).getVisibility());
        controls.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundPlaybackEndsAndClosesAtTheDuration() {
        controls.bind(adData, null, true);
        play(1000);
        // Position 850 of 1000 ms puts the end 150 ms away, inside the 200 ms the looper is
        // advanced.
        adData.setPosition(850);

        player.restartProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Reaching the duration resets the stored position to 0 and closes the page.
        assertEquals(0, adData.getPosition());
        assertTrue(activity.isFinishing());
    }
}
