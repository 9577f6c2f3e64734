/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's key-value store, kept in memory for the process. A missing key reads as null. */
public class PrefsUtils {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    public static void putString(String key, String value) {
        VALUES.put(key, value);
    }

    public static String getString(String key) {
        return VALUES.get(key);
    }
}
