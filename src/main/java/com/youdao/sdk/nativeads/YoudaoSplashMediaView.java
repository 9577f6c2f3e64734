package com.youdao.sdk.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youdao.sdk.player.YoudaoCenterCropVideoPlayer;

import java.util.Collections;
import java.util.Map;

import k4.Logger;

/**
 * A view for displaying the image or video of a splash ad.
 */
public class YoudaoSplashMediaView extends FrameLayout {

    /**
     * Added once in each constructor and always before any video player, so a player added later
     * draws on top of it.
     */
    public ImageView imageView;
    public YoudaoCenterCropVideoPlayer videoPlayer;

    /**
     * Height divided by width. Zero means no target, and onMeasure then leaves the size to the
     * parent.
     */
    public double aspectRatio;
    /**
     * When true, setAspectRatio ignores every ratio and the view keeps the size its layout gives
     * it.
     */
    public boolean fullscreen;

    // Aspect ratios as height/width.
    public double minAspectRatio;
    /**
     * Both bounds stay zero until setAspectRatioRange accepts a range, and clamping applies only
     * when both are positive.
     */
    public double maxAspectRatio;
    public VideoPlayListener videoPlayListener;


    /**
     * Constructs a media view with no image.
     *
     * @param context The Context the view is running in, through which it can access the current
     *                theme, resources,etc.
     */


    public YoudaoSplashMediaView(Context context) {
        super(context);
        initImageView();
    }

    /**
     * Constructs a media view with no image.
     *
     * @param context The Context the view is running in, through which it can access the current
     *                theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public YoudaoSplashMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageView();
    }

    /**
     * Constructs a media view with no image.
     *
     * @param context      The Context the view is running in, through which it can access the current
     *                     theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
     *                     that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public YoudaoSplashMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView();
    }

    public final void initImageView() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, getParams());
    }

    /**
     * Builds a new player on each call. The listener is copied now, so setVideoPlayListener must
     * be called before this to reach this player.
     */
    public final void playVideo(String url) {
        videoPlayer = new YoudaoCenterCropVideoPlayer(getContext());
        videoPlayer.setMVideoPlayListener(videoPlayListener);
        videoPlayer.setRatioChangeListener(new YoudaoCenterCropVideoPlayer.RatioChangeListener() {
            @Override
            public void onAspectRatioChanged(double newAspectRatio) {
                // Video size changes feed back into this view, so it resizes to the video within
                // the configured range.
                setAspectRatio(newAspectRatio);
            }
        });
        addView(videoPlayer, getParams());
        videoPlayer.setDataSource(url);
    }

    /**
     * Shows the ad's video if it has a playable one, otherwise its image.
     *
     * @param baseNativeAd the ad to render; ignored when null
     */
    public void renderAd(NativeAd baseNativeAd) {
        if (baseNativeAd == null) {
            return;
        }
        final NativeAd nativeAd = baseNativeAd;
        nativeAd.getBaseAd().setMediaView(this);
        // Set before either load starts, because both ratio callbacks read it.
        fullscreen = nativeAd.isFullscreen();
        Logger.debug("splash renderAd isFullscreen = " + fullscreen);
        if (nativeAd.isVideoAd() && nativeAd.isVideoPlayable()) {
            playVideo(nativeAd.getVideoUrl());
        } else {
            loadImage(nativeAd.getImageUrl());
        }

        if (nativeAd.isClickable()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeAd.getBaseAd().handleClick(v);
                }
            });
        }
    }

    /**
     * Example with range 0.5 to 2.0: a 1000x3000 image gives 3.0, which is clamped to 2.0.
     */
    private void setAspectRatio(double aspectRatio) {
        if (fullscreen) {
            return;
        }
        this.aspectRatio = aspectRatio;
        if (maxAspectRatio > 0 && minAspectRatio > 0) {
            if (aspectRatio > maxAspectRatio) {
                this.aspectRatio = maxAspectRatio;
            } else if (aspectRatio < minAspectRatio) {
                this.aspectRatio = minAspectRatio;
            }
        }
        Logger.debug("targetAspectRatio = " + this.aspectRatio + " maxAspectRatio = " + maxAspectRatio + " minAspectRatio = " + minAspectRatio);
        requestLayout();
    }

    public final void loadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // onFail leaves the image empty and the ratio unchanged.
        BitmapLoader.loadBitmaps(getContext(), Collections.singletonList(url), new BitmapLoader.ImageLoadCallback() {

            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(Map<String, Bitmap> bitmaps) {
                // The result map is keyed by the requested url, and a missing entry is ignored.
                Bitmap bitmap = bitmaps.get(url);
                if (bitmap == null) return;
                imageView.setImageBitmap(bitmap);
                Logger.info("imageView " + bitmap.getWidth() + "x" + bitmap.getHeight());
                // A 1080x1920 bitmap gives about 1.78.
                setAspectRatio((double) bitmap.getHeight() / bitmap.getWidth());
            }
        });
    }

    /**
     * Sets the allowed range of aspect ratios (height/width). The range is ignored unless
     * 0 < min <= max.
     */
    public void setAspectRatioRange(double minAspectRatio, double maxAspectRatio) {
        // An invalid pair leaves the previous range in place. A new range applies only from the
        // next setAspectRatio call and does not re-clamp the current ratio.
        if (maxAspectRatio >= minAspectRatio && minAspectRatio > 0) {
            this.minAspectRatio = minAspectRatio;
            this.maxAspectRatio = maxAspectRatio;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The target size is written into the layout params, while this pass still measures with
        // the parent's original specs. The new size applies when the parent measures again.
        if (aspectRatio > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // These hold the previous pass's result, and they are zero before the first one.
            int currentWidth = getMeasuredWidth();
            int currentHeight = getMeasuredHeight();

            // Determine new width size.
            int newWidth = widthSize;
            // For AT_MOST and UNSPECIFIED, the width comes from the previous measurement, so the
            // first pass yields 0x0.
            if (widthMode != MeasureSpec.EXACTLY) {
                newWidth = widthMode == MeasureSpec.AT_MOST ? Math.min(widthSize, currentWidth) :
                        currentWidth;
            }

            // For example, width 1080 and ratio 1.5 give 1620.
            int newHeight = (int) (newWidth * aspectRatio);
            // A tolerance below 2 pixels on both axes keeps rounding from rewriting the params on
            // every pass.
            if (Math.abs(newHeight - currentHeight) < 2 && Math.abs(newWidth - currentWidth) < 2) {
                // We'll consider these good enough.
            } else {
                Logger.debug("Resetting mediaLayout size to " + newWidth + "x" + newHeight);
                this.getLayoutParams().width = newWidth;
                this.getLayoutParams().height = newHeight;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private FrameLayout.LayoutParams getParams() {
        // Children fill this view and are centered in it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.videoPlayListener = listener;
    }

    public interface VideoPlayListener {

        void onVideoStart();
        void onVideoComplete();
        void onVideoError();
    }
}
