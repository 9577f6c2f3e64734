// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which no registry serves: the base of the app's user
// receiver. PushChannel calls these callbacks on the main thread when the app declares no user service.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public void onRegister(Context context, String registrationId) {}

    public void onAliasOperatorResult(Context context, JPushMessage message) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
