/*
 * Observes either folder text updates or folder load events for the fragment, picking the handler
 * from the selector set when the observer was built.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.mail.message.event.LoadFolderEvent;

public final class MessageListFolderObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListFolderObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Only 0 treats the value as a String for the text handler. Any non-zero selector casts it
        // to LoadFolderEvent.
        if (n10 != 0) {
            MessageListFragment.onLoadFolder(this.fragment, (LoadFolderEvent)object);
        } else {
            MessageListFragment.onFolderTextChanged(this.fragment, (String)object);
        }
    }
}
