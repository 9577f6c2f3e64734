/*
 * Observes either star-contact events or mail-tag changes for the fragment. The selector given at
 * construction decides which handler applies, and so which value type is expected.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.common.event.StarContactEvent;
import com.netease.android.flamingo.mail.message.event.MailTagChange;

public final class MessageListContactObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListContactObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // The cast depends on the selector: 0 expects a MailTagChange and anything else a
        // StarContactEvent. Pairing a selector with the wrong source throws ClassCastException.
        if (n10 != 0) {
            MessageListFragment.onStarContact(this.fragment, (StarContactEvent)object);
        } else {
            MessageListFragment.onMailTagChange(this.fragment, (MailTagChange)object);
        }
    }
}
