/*
 * Dispatches clicks to one of three static fragment click handlers, chosen by the selector
 * captured in the constructor.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

public final class MessageListFragmentClickRouter implements View.OnClickListener {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListFragmentClickRouter(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onClick(View view) {
        int n10 = this.selector;
        // Selector 0 calls the first handler and 1 the second. Every other value, negative or
        // above 1, calls the third, which acts as the default.
        if (n10 != 0) {
            if (n10 != 1) {
                MessageListFragment.onFragmentThirdClick(this.fragment, view);
            } else {
                MessageListFragment.onFragmentSecondClick(this.fragment, view);
            }
        } else {
            MessageListFragment.onFragmentFirstClick(this.fragment, view);
        }
    }
}
