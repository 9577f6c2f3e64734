/*
 * Dispatches several unrelated fragment emissions through one observer type: a colleague Resource
 * result, another Resource, a TeamCreateEvent and a MessagePageResult. The selector fixed at
 * construction chooses which one is expected.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.event.TeamCreateEvent;
import com.netease.android.flamingo.mail.message.receivermessage.messagelist.MessagePageResult;

public final class MessageListObserverRouter implements Observer {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListObserverRouter(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n10 = this.selector;
        // Selector 0 goes to the colleague-result handler, 1 to the Resource handler and 2 to the
        // team-creation handler. Any other value, such as 3, goes to the page-result handler.
        if (n10 != 0) {
            if (n10 != 1) {
                if (n10 != 2) {
                    MessageListFragment.onRouterPageResult(this.fragment, (MessagePageResult)object);
                } else {
                    MessageListFragment.onTeamCreate(this.fragment, (TeamCreateEvent)object);
                }
            } else {
                MessageListFragment.onRouterResourceChanged(this.fragment, (Resource)object);
            }
        } else {
            // Unlike the other branches, this one calls a static handler on a separate class
            // rather than on MessageListFragment.
            MessageListFragment$initColleagueObserver$1.onColleagueResult(this.fragment, (Resource)object);
        }
    }
}
