/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package log;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("YoudaoSDK", msg);
    }
}
