/*
 * Defines the callbacks for a push SDK. Subclasses must implement every hook: received and
 * pass-through messages, registration and unregistration results, alias, tag and switch results,
 * push-id changes, and notification arrival, building and clicks. handleIntent is the only
 * concrete method, and its body is empty, so only subclasses that override it act on raw Intents.
 */
package push.callback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class PushCallbackHandler {
    public abstract void onMessageReceived(Context context, MzPushMessage message);

    public abstract void onPushSwitchChanged(Context context, PushSwitchStatus status);

    /**
     * Only this callback declares NameNotFoundException, so any caller must catch or declare it.
     */
    public abstract void onRegisterResult(Context context, RegisterStatus status) throws PackageManager.NameNotFoundException;

    public abstract void onAliasResult(Context context, SubAliasStatus status);

    public abstract void onTagsResult(Context context, SubTagsStatus status);

    public abstract void onUnRegisterResult(Context context, UnRegisterStatus status);

    public abstract void onPushIdReceived(Context context, String pushId);

    public abstract void onNotificationArrived(Context context,String title, String content);

    public abstract void onSwitchResult(Context context,boolean isSwitchOpen);

    public abstract void onBuildNotification(PushNotificationBuilder pushNotificationBuilder);

    public abstract void onNotificationClicked(Context context,MzPushMessage mzPushMessage);

    public abstract void onPushIdRemoved(Context context, String mUniqueCode);

    public abstract void onPushIdCleared(Context context,String pushId);

    public abstract void onPassThroughMessage(Context context,MzPushMessage message);

    /**
     * The default body is empty, so calling this on a subclass that does not override it has no
     * effect.
     */
    public void handleIntent(Context context,Intent intent){}
}
