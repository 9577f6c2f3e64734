/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package com.youdao.sdk.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** The SDK's built-in art; a plain placeholder shape here. */
public enum VideoAdAsset {
    VIDEO_AD_CLOSE;

    public Drawable decodeImage(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(0xCC333333);
        return drawable;
    }
}
