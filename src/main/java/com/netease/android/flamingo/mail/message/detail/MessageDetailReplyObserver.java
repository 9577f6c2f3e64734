/*
 * Observer for the detail screen's reply flow: with eventId 0 each value is cast to
 * QuickReplyViewModel.ReplyViewResponse, with any other id it is cast to Resource, and either way
 * a static MessageDetailActivity handler gets the activity and the value. An id paired with a
 * source of the other type throws ClassCastException on the first non-null emission.
 */
package com.netease.android.flamingo.mail.message.detail;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.mail.viewmodels.QuickReplyViewModel;

public final class MessageDetailReplyObserver implements Observer {
    public final MessageDetailActivity activity;
    public final int eventId;

    public MessageDetailReplyObserver(MessageDetailActivity messageDetailActivity, int eventId) {
        this.eventId = eventId;
        this.activity = messageDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.eventId) {
            case 0:
                MessageDetailActivity.onReplyViewResponse(this.activity, (QuickReplyViewModel.ReplyViewResponse) obj);
                return;
            default:
                MessageDetailActivity.onReplyResourceChanged(this.activity, (Resource) obj);
                return;
        }
    }
}
