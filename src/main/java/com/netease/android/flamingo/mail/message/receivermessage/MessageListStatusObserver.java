/*
 * Observes status changes for the fragment as a NetState, a TaskMailOpStatusEvent or a
 * RefreshMsgListEvent, with the handler picked by the selector fixed at construction.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.util.NetState;
import com.netease.android.flamingo.common.event.TaskMailOpStatusEvent;
import com.netease.android.flamingo.common.globalevent.RefreshMsgListEvent;

public final class MessageListStatusObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListStatusObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Selector 0 expects a NetState, 1 a TaskMailOpStatusEvent, and any other value a
        // RefreshMsgListEvent. The cast fails if the observed source emits a different type.
        if (n10 != 0) {
            if (n10 != 1) {
                MessageListFragment.onStatusRefreshMsgList(this.fragment, (RefreshMsgListEvent)object);
            } else {
                MessageListFragment.onTaskMailOpStatus(this.fragment, (TaskMailOpStatusEvent)object);
            }
        } else {
            MessageListFragment.onNetState(this.fragment, (NetState)object);
        }
    }
}
