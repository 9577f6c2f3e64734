/*
 * Observes a value for the fragment and hands it to one of two handlers, chosen by the selector
 * set at construction.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;

public final class MessageListResourceObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListResourceObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Non-zero selectors pass the raw Object with no cast, so any type is accepted. Only 0
        // casts to Resource first.
        if (n10 != 0) {
            MessageListFragment.onResourceObserverValue(this.fragment, object);
        } else {
            MessageListFragment.onResourceObserverResult(this.fragment, (Resource)object);
        }
    }
}
