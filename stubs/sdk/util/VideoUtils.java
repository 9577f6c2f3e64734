/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package util;

/** Remembers where each video stopped, keyed by its URL. */
public class VideoUtils {
    public static void savePosition(String url, int position) {
        PrefsUtils.putString("position_" + url, String.valueOf(position));
    }
}
