/*
 * Observes emissions for the fragment and sends mail tag update events or message page results to
 * the matching handler, based on the constructor's selector.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.mail.message.event.MailTagUpDateEvent;
import com.netease.android.flamingo.mail.message.receivermessage.messagelist.MessagePageResult;

public final class MessageListTagObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListTagObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Only 0 casts to MailTagUpDateEvent. Any other selector treats the value as a
        // MessagePageResult.
        if (n10 != 0) {
            MessageListFragment.onTagPageResult(this.fragment, (MessagePageResult)object);
        } else {
            MessageListFragment.onMailTagUpdate(this.fragment, (MailTagUpDateEvent)object);
        }
    }
}
