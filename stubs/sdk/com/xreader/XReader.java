// Stand-in for the document-reader SDK of the Waimao build (not served; a() is the obfuscated
// init the app calls). The reader is the same plain file view as the TBS stand-in, so init reports
// it ready and open shows the file through that view.
package com.xreader;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.tbs.reader.TbsFileInterfaceImpl;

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

    /** Shows the file in the container; 0 when shown, -1 when there is no such file. */
    public static int open(Context context, String filePath, FrameLayout container) {
        return TbsFileInterfaceImpl.openFileReader(context, filePath, container);
    }
}
