/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package k4;

import android.util.Log;

public class Logger {
    public static void debug(String msg) {
        Log.d("YoudaoSDK", msg);
    }

    public static void info(String msg) {
        Log.i("YoudaoSDK", msg);
    }
}
