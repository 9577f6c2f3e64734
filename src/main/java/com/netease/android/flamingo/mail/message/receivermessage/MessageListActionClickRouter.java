/*
 * Sends a click to one of two static fragment handlers, chosen by the selector fixed at
 * construction.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

public final class MessageListActionClickRouter implements View.OnClickListener {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListActionClickRouter(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onClick(View view) {
        int n10 = this.selector;
        // Only 0 picks the first handler. Every other value, including negatives such as -1, picks
        // the second.
        if (n10 != 0) {
            MessageListFragment.onActionSecondClick(this.fragment, view);
        } else {
            MessageListFragment.onActionFirstClick(this.fragment, view);
        }
    }
}
