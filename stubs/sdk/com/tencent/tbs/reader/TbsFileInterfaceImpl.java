// Stand-in for the TBS file-reader SDK (not served). Its engine is the plain file view of the
// app's stand-in reader, which needs no download, so loading it succeeds at once: the callback
// hears action 7002 (engine init) with result 0.
package com.tencent.tbs.reader;

import android.content.Context;

public final class TbsFileInterfaceImpl {
    public static final int ACTION_INIT_ENGINE = 7002;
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
}
