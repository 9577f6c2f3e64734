/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package util;

import android.content.Context;
import android.content.Intent;

/** Playback events go out as broadcasts to this app, as no ad server receives them. */
public class EventTracker2 {
    public static void sendAction(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    public static void sendError(Context context, String action, int errorCode) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra("errorCode", errorCode));
    }
}
