/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package util;

import android.content.Context;

public class DensityUtils2 {
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
