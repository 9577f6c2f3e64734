// Stand-in for the TBS file-reader SDK (not served). Its engine is a plain file view, which needs
// no download, so loading it succeeds at once: the callback hears action 7002 (engine init) with
// result 0. openFileReader shows a file in a container: an image as a picture, a text file as its
// text, and any other document (whose renderer is not rebuilt) by its name and size.
package com.tencent.tbs.reader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class TbsFileInterfaceImpl {
    public static final int ACTION_INIT_ENGINE = 7002;
    private static final int MAX_TEXT = 1 << 20;
    private static String licenseKey;
    private static boolean engineLoaded;

    private TbsFileInterfaceImpl() {
    }

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }

    public static boolean isEngineLoaded() {
        return engineLoaded;
    }

    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        engineLoaded = true;
        if (callback != null) {
            callback.onCallBackAction(ACTION_INIT_ENGINE, 0, null);
        }
    }

    /** Shows the file in the container; 0 when shown, -1 when there is no such file. */
    public static int openFileReader(Context context, String filePath, FrameLayout container) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return -1;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        View view;
        if (name.matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
            ImageView image = new ImageView(context);
            image.setImageBitmap(BitmapFactory.decodeFile(filePath));
            view = image;
        } else {
            TextView text = new TextView(context);
            text.setTextIsSelectable(true);
            text.setTextColor(0xFF262A33);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setText(name.endsWith(".txt") ? read(file) : file.getName() + "\n" + file.length() + " bytes");
            ScrollView scroll = new ScrollView(context);
            scroll.addView(text);
            view = scroll;
        }
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return 0;
    }

    private static String read(File file) {
        byte[] data = new byte[(int) Math.min(file.length(), MAX_TEXT)];
        try (InputStream in = new FileInputStream(file)) {
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return String.valueOf(e);
        }
    }
}
