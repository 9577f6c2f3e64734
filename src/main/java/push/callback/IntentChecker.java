/*
 * Declares checks for whether an Intent can be handled and is a push Intent, plus a result code.
 */
package push.callback;

import android.content.Intent;
import android.content.pm.PackageManager;

public interface IntentChecker {
    boolean canHandle(Intent intent) throws PackageManager.NameNotFoundException;

    boolean isPushIntent(Intent intent);

    int getResultCode();
}
