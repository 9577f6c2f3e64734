/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Decodes local image files (paths or file:// URLs); one that does not decode fails the whole load. */
public class BitmapLoader {
    public interface ImageLoadCallback {
        void onSuccess(Map<String, Bitmap> bitmaps);

        void onFail();
    }

    public static void loadBitmaps(Context context, List<String> urls, ImageLoadCallback callback) {
        Map<String, Bitmap> bitmaps = new HashMap<>();
        for (String url : urls) {
            Bitmap bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
            if (bitmap == null) {
                callback.onFail();
                return;
            }
            bitmaps.put(url, bitmap);
        }
        callback.onSuccess(bitmaps);
    }
}
