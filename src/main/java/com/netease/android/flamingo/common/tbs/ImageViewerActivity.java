/*
 * Full-screen viewer that shows one image in a pinch-zoom view, taken from a URL, a local file
 * path or a Base64 data string. start packs the source string and its ImgType into the Intent.
 * onCreate binds the views, then fetchIntentData reads both extras back into fields and
 * dealImgData picks a loader by type. URL loads go through generateRequestUrl, which may attach
 * the account's cookies as a Cookie header, and Glide hands the decoded drawable to the pinch
 * view. Base64 data is decoded directly on the calling thread instead.
 */
package com.netease.android.flamingo.common.tbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.android.core.base.ui.activity.BaseActivity;
import com.netease.android.core.download.DownloadManager;
import com.netease.android.flamingo.common.R;
import com.netease.android.flamingo.common.account.AccountManager;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseActivity {

    private static final String IMG_SRC = "imgSrc";
    private static final String IMG_TYPE = "imgType";
    private PinchImageView pinchImageView;

    /**
     * Starts empty and is replaced by the Intent extra, which is null when the extra is absent.
     */
    private String imgSrc = "";
    private ImgType imgType;

    public enum ImgType {
        URL, BASE64, FILEPATH
    }

    private void dealImgData() {
        // imgType is only set in fetchIntentData, so this must run after it.
        if (imgType.equals(ImgType.URL)) {
            GlideUrl glideUrl = generateRequestUrl(imgSrc);
            RequestOptions options = new RequestOptions();
            // Caps the decoded size at 2160 by 3840 pixels. centerInside scales larger images down
            // to fit those bounds while keeping their aspect ratio.
            options.override(2160, 3840);
            options.centerInside();
            // The application context ties the request to the app rather than to this activity's
            // lifecycle.
            Glide.with(getApplicationContext())
                    .load(glideUrl).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    pinchImageView.setImageDrawable(resource);
                }
            });
        } else if (imgType.equals(ImgType.FILEPATH)) {
            final File file = new File(imgSrc);
            RequestOptions options = new RequestOptions();
            options.override(2160, 3840);
            options.centerInside();
            Glide.with(getApplicationContext())
                    .load(file).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    pinchImageView.setImageDrawable(resource);
                }
            });
        } else if (imgType.equals(ImgType.BASE64)) {
            // Expects a data-URI style string with a header before the first comma, such as
            // "data:image/png;base64,<payload>". Only the part after that comma is decoded, and a
            // string with no comma has no second element.
            String[] split = imgSrc.split(",");
            byte[] bytes = Base64.decode(split[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            pinchImageView.setImageBitmap(bitmap);
        }
    }

    private GlideUrl generateRequestUrl(String src) {
        GlideUrl glideUrl = new GlideUrl(src);
        String host = "";
        try {
            host = Uri.parse(src).getHost();
        } catch (Exception ignore) {
        }
        // Cookies are added only for the listed mail API paths, or when the host is the domain in
        // the check or one of its subdomains. The leading dot in endsWith stops hosts that merely
        // end in the same letters from matching. Host stays null when Uri.parse finds none, hence
        // the null guard.
        if (src.contains("func=mbox:getComposeData")
                || src.contains("/mail-im-team/api/pub/e-team/e-msg/attach")
                || src.contains("func=mbox:getMessageData")
                || src.contains("/mail-share/api/pub/mail-share/email/attach")
                || src.contains("/mail-snapshot/api/biz/email/getMessageData")
                || (host != null && (host.equals("163.com") || host.endsWith(".163.com")))) {
            //正文内嵌图片
            List cookies = new ArrayList<>();
            HttpUrl url = HttpUrl.parse(src);
            if (AccountManager.INSTANCE.getCookies() != null && url != null) {
                // Only the cookies that the image's own host may receive go with it.
                for (Cookie cookie : AccountManager.INSTANCE.getCookies()) {
                    // Cookie.matches compares the cookie's domain, path and secure flag with the
                    // image URL.
                    if (cookie.matches(url)) cookies.add(cookie);
                }
            }
            // The filtered list, which may be empty, becomes one header value through
            // DownloadManager.cookieHeader.
            String cookie = DownloadManager.INSTANCE.cookieHeader(cookies);
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            builder.addHeader("Cookie", cookie);
            LazyHeaders myHeaders = builder.build();
            glideUrl = new GlideUrl(src, myHeaders);
        }
        return glideUrl;
    }


    /**
     * Callers must pass a non-null ImgType that fits imgSrc. The enum travels as a Serializable
     * extra.
     */
    public static void start(Context context, String imgSrc, ImgType imgType) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(IMG_SRC, imgSrc);
        intent.putExtra(IMG_TYPE, imgType);
        context.startActivity(intent);
    }

    public void fetchIntentData() {
        try {
            imgSrc = getIntent().getStringExtra(IMG_SRC);
            // Any failure while reading the extras is swallowed, and the fields keep their
            // previous values.
            imgType = (ImgType) getIntent().getSerializableExtra(IMG_TYPE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkText();
        pinchImageView = findViewById(R.id.iv_pinch);
        findViewById(R.id.navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fetchIntentData();
        dealImgData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_viewer;
    }


}
