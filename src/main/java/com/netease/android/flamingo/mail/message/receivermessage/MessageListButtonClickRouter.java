/*
 * Dispatches a click to one of three static fragment button handlers, based on the selector set in
 * the constructor.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

public final class MessageListButtonClickRouter implements View.OnClickListener {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListButtonClickRouter(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onClick(View view) {
        int n10 = this.selector;
        // 0 reaches the first handler and 1 the second. Any other value, for example 2 or 7, falls
        // through to the third.
        if (n10 != 0) {
            if (n10 != 1) {
                MessageListFragment.onButtonThirdClick(this.fragment, view);
            } else {
                MessageListFragment.onButtonSecondClick(this.fragment, view);
            }
        } else {
            MessageListFragment.onButtonFirstClick(this.fragment, view);
        }
    }
}
