/*
 * Builds and drives the on-screen controls of a rewarded video ad: countdown, skip, mute, call to
 * action, icon and title, and the close control shown at the end. bind inflates a landscape or
 * portrait layout into this view and wires its child views in a fixed order; setCountdown and
 * showEndState then update them during and after playback. The music stream volume is kept in a
 * preference. resumeAudio stores it and starts listening for volume changes, the mute button and
 * the receiver keep it and the icon in step, and release writes it back and stops listening.
 */
package com.youdao.sdk.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brametra.sdk.openadsdk.R;

import com.youdao.sdk.listvideo.YouDaoListVideoActivity;
import com.youdao.sdk.nativeads.BitmapLoader;
import com.youdao.sdk.other.VideoAdAsset;

import java.util.Collections;
import java.util.Map;

import util.DensityUtils2;
import util.PrefsUtils;

import ad.VideoAdData;

public class RewardedVideoControlView extends RelativeLayout {

    public TextView countdownText;
    public TextView ctaText;
    public View adInfoView;
    public ImageView iconView;
    public TextView titleText;
    public View closeButton;
    public View closeArea;
    public boolean skipEnabled;
    public ImageView muteIcon;
    public AudioManager audioManager;
    public VideoAdData adData;
    public ControlListener listener;
    public TextView skipText;
    public VolumeChangeReceiver volumeReceiver;

    /**
     * Keeps the mute icon and the ad's mute state matched to volume changes made outside this
     * view, such as with the hardware keys.
     */
    public class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                // Records every new non-zero level as the level that restoreVolume and
                // unmuting go back to.
                boolean volumeZero = isVolumeZero();
                if (!volumeZero) {
                    saveVolume();
                }
                // Acts only when the icon disagrees with the real volume. A change from level 3 to
                // 5 does nothing here, a change to 0 mutes, and a change from 0 to 1 unmutes.
                if ((volumeZero && !muteIcon.isSelected()) || (!volumeZero && muteIcon.isSelected())) {
                    setMuteSelected(volumeZero);
                    updatePlayback(volumeZero);
                }

            }
        }
    }


    public RewardedVideoControlView(Context context) {
        this(context, null);
    }

    public RewardedVideoControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardedVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAudioManager(context);
    }


    public final void initAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Writes back the level that saveVolume or the receiver last stored.
     */
    public final void restoreVolume() {
        int volume = getStoredMusicVolume();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public final void saveVolume() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        PrefsUtils.putString("originalVolume", String.valueOf(volume));
    }

    /**
     * Parses the level that saveVolume stored under the same key.
     */
    private int getStoredMusicVolume() {
        return Integer.parseInt(PrefsUtils.getString("originalVolume"));
    }

    public final boolean isVolumeZero() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    /**
     * Negative counts are clamped so the label never shows a value below 0.
     */
    public void setCountdown(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        countdownText.setText(String.valueOf(seconds));
    }

    /**
     * Every later step looks up views in the inflated layout, so inflation must come first.
     * bindAdInfo uses ctaText and adInfoView, which bindViews sets, so bindViews must run before
     * it.
     */
    public void bind(VideoAdData adData, ControlListener listener, boolean skipEnabled) {
        this.adData = adData;
        this.listener = listener;
        this.skipEnabled = skipEnabled;
        LayoutInflater from;
        if (adData.isLandscape()) {
            from = LayoutInflater.from(getContext());
            from.inflate(R.layout.youdao_adsdk_view_video_control_land, this);
        } else {
            from = LayoutInflater.from(getContext());
            from.inflate(R.layout.youdao_adsdk_view_video_control_port, this);
        }

        setupMuteButton();
        bindViews();
        bindAdInfo();
        setupSkipButton();
        setVisibility(VISIBLE);
        setupCloseButtons();
    }

    /**
     * The two text slots swap roles. With skip enabled, right_tv becomes a skip label that closes
     * the activity and left_tv shows the countdown. Without skip, right_tv shows the countdown
     * with its click listener cleared, and left_tv is hidden.
     */
    public final void setupSkipButton() {
        View countdownLayout;
        // 8 and 0 are the View.GONE and View.VISIBLE values, applied to the left slot below.
        int gone = 8;
        if (skipEnabled) {
            skipText = findViewById(R.id.right_tv);
            skipText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            countdownText = findViewById(R.id.left_tv);
            countdownLayout = countdownText;
            gone = 0;
        } else {
            countdownText = findViewById(R.id.right_tv);
            countdownText.setOnClickListener(null);
            countdownLayout = findViewById(R.id.left_tv);
        }
        countdownLayout.setVisibility(gone);
    }

    public final void setupCloseButtons() {
        // The close button and a larger touch area are both created in code, hidden, and pinned to
        // the top-right corner; showEndState reveals them.
        closeButton = new Button(getContext());
        closeButton.setVisibility(GONE);
        int a18 = DensityUtils2.dipToPx(getContext(), 18f * MediaView.scale);
        int a10 = DensityUtils2.dipToPx(getContext(), 10f * MediaView.scale);
        LayoutParams closeBtnParams = new LayoutParams(a18, a18);
        closeBtnParams.addRule(ALIGN_PARENT_TOP);
        closeBtnParams.addRule(ALIGN_PARENT_RIGHT);
        closeBtnParams.setMargins(0, a10, a10, 0);
        closeButton.setBackgroundDrawable(VideoAdAsset.VIDEO_AD_CLOSE.decodeImage(getContext()));
        closeButton.setLayoutParams(closeBtnParams);
        closeArea = new View(getContext());
        // The 48 dip area gives a bigger tap target than the 18 dip button. Each size is
        // multiplied by MediaView.scale before conversion.
        int a48 = DensityUtils2.dipToPx(getContext(), 48f * MediaView.scale);
        LayoutParams areaParams = new LayoutParams(a48, a48);
        areaParams.addRule(ALIGN_PARENT_TOP);
        areaParams.addRule(ALIGN_PARENT_RIGHT);
        int a102 = DensityUtils2.dipToPx(getContext(), 10f * MediaView.scale);
        areaParams.setMargins(a102, 0, 0, 0);
        closeArea.setLayoutParams(areaParams);
        closeArea.setClickable(true);
        closeArea.setVisibility(GONE);
        this.addView(closeButton);
        this.addView(closeArea);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }

        });
        closeArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }


    public final void bindViews() {
        ctaText = findViewById(R.id.cta_tv);
        ctaText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
        adInfoView = findViewById(R.id.ad_info_view);
        adInfoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
        iconView = findViewById(R.id.icon_iv);
        titleText = findViewById(R.id.title_tv);

    }

    /**
     * The label is the ad's own text, or else a default. For download ads, an installed app or an
     * already downloaded package overrides it with an open or install label, and the installed
     * case is checked first.
     */
    public final void bindAdInfo() {
        String cta = adData.getNativeAd().getCtaText();
        if (TextUtils.isEmpty(cta)) {
            cta = "查看详情";
        }
        final String icon;
        if (adData.getNativeAd().isDownloadAd() && YouDaoListVideoActivity.isAppInstalled(adData, getContext())) {
            cta = "打开应用";
        } else if (adData.getNativeAd().isDownloadAd() && YouDaoListVideoActivity.isApkDownloaded(adData)) {
            cta = "立即安装";
        }
        ctaText.setText(cta);
        ctaText.setVisibility(VISIBLE);
        icon = adData.getNativeAd().getIconUrl();
        String title = adData.getNativeAd().getTitle();
        // The info row shows if either the icon URL or the title is present. The icon view alone
        // hides when there is no URL or when its bitmap fails to load.
        if (!TextUtils.isEmpty(icon) || !TextUtils.isEmpty(title)) {
            adInfoView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(icon)) {
                iconView.setVisibility(GONE);
            } else {
                iconView.setVisibility(VISIBLE);
                BitmapLoader.loadBitmaps(getContext(), Collections.singletonList(icon), new BitmapLoader.ImageLoadCallback() {
                    @Override
                    public void onSuccess(Map<String, Bitmap> bitmaps) {
                        // Looks up the bitmap by the same URL key that was requested.
                        iconView.setImageBitmap(bitmaps.get(icon));
                    }

                    @Override
                    public void onFail() {
                        iconView.setVisibility(GONE);
                    }
                });
            }
            titleText.setText(title);
        } else {
            adInfoView.setVisibility(GONE);
        }
    }


    public final void setupMuteButton() {
        muteIcon = findViewById(R.id.mute_iv);
        muteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the real stream volume, not by the icon state. Unmuting restores the
                // stored level, or 2 if the stored level is 0, so unmuting always gives an audible
                // level. Muting sets the stream to 0.
                boolean volumeZero = isVolumeZero();
                if (volumeZero) {
                    int originalVolume = getStoredMusicVolume();
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume == 0 ? 2 : originalVolume, 0);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }
                // volumeZero holds the state before the tap, so its negation is the new mute
                // state.
                setMuteSelected(!volumeZero);
                updatePlayback(!volumeZero);
            }
        });
    }


    public final void updatePlayback(boolean mute) {
        if (mute) {
            adData.mute();
        } else {
            adData.unmute();
        }
    }

    public final void setMuteSelected(boolean mute) {
        muteIcon.setSelected(mute);
    }


    public final void handleClick(View v) {
        // The impression is recorded before the listener runs and before the ad's own click
        // handling, so every click also counts as an impression.
        adData.getNativeAd().recordImpression(v);
        if (listener != null) {
            listener.onControlAction();
        }
        adData.getNativeAd().handleClick(v);
    }

    /**
     * Hides everything except the close controls. skipText is null when skip is disabled, so it is
     * checked first.
     */
    public void showEndState() {
        countdownText.setVisibility(GONE);
        adInfoView.setVisibility(GONE);
        ctaText.setVisibility(GONE);
        muteIcon.setVisibility(GONE);
        if (skipText != null) {
            skipText.setVisibility(GONE);
        }
        closeArea.setVisibility(VISIBLE);
        closeButton.setVisibility(VISIBLE);
    }


    /**
     * Stores the current level so release can restore it, sets the icon from the real volume, then
     * registers the receiver.
     */
    public void resumeAudio() {
        saveVolume();
        setMuteSelected(isVolumeZero());
        registerVolumeReceiver();
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public final void registerVolumeReceiver() {
        // The null check stops repeated resumeAudio calls from registering a second receiver.
        if (volumeReceiver == null) {
            volumeReceiver = new VolumeChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            getContext().registerReceiver(volumeReceiver, intentFilter);
        }
    }

    /**
     * Undoes resumeAudio: it restores the stored volume, which the mute button may have changed,
     * then stops listening and gives up audio focus.
     */
    public void release() {
        restoreVolume();
        unregisterVolumeReceiver();
        audioManager.abandonAudioFocus(null);
    }

    /**
     * Clearing the field makes a second call a no-op, as when release and then
     * onDetachedFromWindow both run.
     */
    public final void unregisterVolumeReceiver() {
        if (volumeReceiver != null) {
            getContext().unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }
    }


    /**
     * Requires the view to have an Activity context, because the context is cast directly.
     */
    public final void closeActivity() {
        Activity activity = (Activity) getContext();
        activity.finish();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterVolumeReceiver();
    }

    public interface ControlListener {
        void onControlAction();
    }
}
