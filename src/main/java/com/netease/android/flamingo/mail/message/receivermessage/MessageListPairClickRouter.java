/*
 * Sends a click to one of two static fragment handlers, depending on the selector captured at
 * construction.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

public final class MessageListPairClickRouter implements View.OnClickListener {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListPairClickRouter(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onClick(View view) {
        int n10 = this.selector;
        if (n10 != 0) {
            // The early return stops a non-zero selector from also running the first handler
            // below, so only 0 reaches it.
            MessageListFragment.onPairSecondClick(this.fragment, view);
            return;
        }
        MessageListFragment.onPairFirstClick(this.fragment, view);
    }
}
