/*
 * One observer type shared by four fragment callbacks: three Resource handlers and a team
 * conversation message creation handler. The selector fixed when the observer is built picks which
 * one runs.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.event.TeamConvMsgCreateEvent;

public final class MessageListCreateObserver implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListCreateObserver(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Selector 0 goes to the first Resource handler, 1 to the second, and 2 to the
        // team-conversation event handler. Any other value, such as 3, goes to the third Resource
        // handler.
        if (n10 != 0) {
            if (n10 != 1) {
                if (n10 != 2) {
                    // Each branch casts differently, so the observed source must emit the type its
                    // selector expects.
                    MessageListFragment.onCreateThirdResource(this.fragment, (Resource)object);
                } else {
                    MessageListFragment.onTeamConvMsgCreate(this.fragment, (TeamConvMsgCreateEvent)object);
                }
            } else {
                MessageListFragment.onCreateSecondResource(this.fragment, (Resource)object);
            }
        } else {
            MessageListFragment.onCreateFirstResource(this.fragment, (Resource)object);
        }
    }
}
