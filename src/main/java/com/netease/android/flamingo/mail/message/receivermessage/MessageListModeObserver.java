/*
 * Observes values for the fragment as a Resource, a SingleCountNumber or a MailModeSwitchEvent,
 * with the handler picked by the constructor's selector.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.event.MailModeSwitchEvent;
import com.netease.android.flamingo.common.globalevent.SingleCountNumber;

public final class MessageListModeObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListModeObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // 0 expects a Resource and 1 a SingleCountNumber. All other values are cast to
        // MailModeSwitchEvent, so the observed source must emit the type its selector implies.
        if (n10 != 0) {
            if (n10 != 1) {
                MessageListFragment.onMailModeSwitch(this.fragment, (MailModeSwitchEvent)object);
            } else {
                MessageListFragment.onSingleCountNumber(this.fragment, (SingleCountNumber)object);
            }
        } else {
            MessageListFragment.onModeResource(this.fragment, (Resource)object);
        }
    }
}
