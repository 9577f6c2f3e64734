/*
 * Forwards emissions to the fragment as a HashMap, a Resource or a RefreshMsgListEvent, selected
 * by the constructor's selector.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.globalevent.RefreshMsgListEvent;

import java.util.HashMap;

public final class MessageListRefreshObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListRefreshObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // 0 casts to a raw HashMap whose entry types go unchecked, 1 casts to Resource, and any
        // other value casts to RefreshMsgListEvent. A source emitting another type throws
        // ClassCastException.
        if (n10 != 0) {
            if (n10 != 1) {
                MessageListFragment.onRefreshMsgList(this.fragment, (RefreshMsgListEvent)object);
            } else {
                MessageListFragment.onRefreshResource(this.fragment, (Resource)object);
            }
        } else {
            MessageListFragment.onRefreshMap(this.fragment, (HashMap)object);
        }
    }
}
