/*
 * Forwards emissions to the fragment as a Resource, a SwitchFidEvent or a RefreshFoldEvent,
 * depending on the selector chosen at construction.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.event.SwitchFidEvent;
import com.netease.android.flamingo.common.globalevent.RefreshFoldEvent;

public final class MessageListFoldObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListFoldObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Selector 0 handles the Resource, 1 the SwitchFidEvent, and any other value the
        // RefreshFoldEvent. The cast in each branch must match what the observed source emits.
        if (n10 != 0) {
            if (n10 != 1) {
                MessageListFragment.onRefreshFold(this.fragment, (RefreshFoldEvent)object);
            } else {
                MessageListFragment.onSwitchFid(this.fragment, (SwitchFidEvent)object);
            }
        } else {
            MessageListFragment.onFoldResource(this.fragment, (Resource)object);
        }
    }
}
