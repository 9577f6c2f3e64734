/*
 * LiveData observer bound to the detail activity that forwards each emitted value, cast to
 * Resource, to one of two static activity callbacks chosen by eventId, so the observed source must
 * emit a Resource or null.
 */
package com.netease.android.flamingo.mail.message.detail;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;

public final class MessageDetailObserver implements Observer {
    public final MessageDetailActivity activity;
    public final int eventId;

    public MessageDetailObserver(MessageDetailActivity messageDetailActivity, int eventId) {
        this.eventId = eventId;
        this.activity = messageDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.eventId) {
            case 0:
                MessageDetailActivity.onResourceChanged(this.activity, (Resource) obj);
                return;
            // Every eventId other than 0 uses this update callback.
            default:
                MessageDetailActivity.onResourceUpdated(this.activity, (Resource) obj);
                return;
        }
    }
}
