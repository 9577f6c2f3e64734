/*
 * Runnable that, when run, calls one of two static actions that take no arguments: the guide
 * view's delayed action for code 0, and the host switch manager's delayed switch for any other
 * code.
 */
package com.netease.android.flamingo.calender.ui.views;

import com.netease.android.flamingo.common.http.host.HostSwitchManager;

public final class ViewRunnableDispatcher implements Runnable {
    public final int type;

    public ViewRunnableDispatcher(int type) {
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // No target is captured, so the same instance can be posted repeatedly and always runs the
        // same static action.
        int type = this.type;
        switch (type) {
            case 0:
                GuideView.onDelayedAction();
                return;
            default:
                HostSwitchManager.onDelayedSwitch();
                return;
        }
    }
}
