// Stand-in for the document-reader SDK of the Waimao build (not served; a() is the obfuscated
// init the app calls). The reader is the app's plain file view, so init reports it ready.
package com.xreader;

import android.content.Context;

public final class XReader {
    private static boolean ready;

    private XReader() {
    }

    public static void a(Context context, d callback) {
        ready = true;
        if (callback != null) {
            callback.callback("ready");
        }
    }

    public static boolean isReady() {
        return ready;
    }
}
