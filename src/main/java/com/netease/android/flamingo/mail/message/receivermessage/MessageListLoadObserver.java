/*
 * Passes Resource emissions to one of two fragment load handlers, chosen by the selector given at
 * construction.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;

public final class MessageListLoadObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListLoadObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Both branches cast to Resource, so only the selector decides the handler: 0 for the
        // first and any other value for the second.
        if (n10 != 0) {
            MessageListFragment.onLoadSecondResource(this.fragment, (Resource)object);
        } else {
            MessageListFragment.onLoadFirstResource(this.fragment, (Resource)object);
        }
    }
}
