/*
 * Routes emissions for the fragment's defer handling: a Resource result, a DeferStateChangeEvent
 * or a RefreshMsgListEvent, chosen by the constructor's selector.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.globalevent.DeferStateChangeEvent;
import com.netease.android.flamingo.common.globalevent.RefreshMsgListEvent;

public final class MessageListDeferObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListDeferObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // 0 casts to Resource and 1 to DeferStateChangeEvent. Every other value treats the
        // emission as a RefreshMsgListEvent, so a mismatched source fails with ClassCastException.
        if (n10 != 0) {
            if (n10 != 1) {
                MessageListFragment.onDeferRefreshMsgList(this.fragment, (RefreshMsgListEvent)object);
            } else {
                MessageListFragment.onDeferStateChange(this.fragment, (DeferStateChangeEvent)object);
            }
        } else {
            MessageListFragment.onDeferResource(this.fragment, (Resource)object);
        }
    }
}
