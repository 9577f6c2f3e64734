/*
 * Routes a menu click to one of four static fragment menu handlers, according to the selector
 * fixed when the listener is created.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

public final class MessageListMenuClickRouter implements View.OnClickListener {
    public final int selector;
    public final MessageListFragment fragment;

    public MessageListMenuClickRouter(MessageListFragment messageListFragment, int n10) {
        this.selector = n10;
        this.fragment = messageListFragment;
    }

    @Override
    public final void onClick(View view) {
        int n10 = this.selector;
        // Selectors 0, 1 and 2 map to the first, second and third handlers. Any other value, for
        // example 3 or -1, reaches the fourth, which serves as the default branch.
        if (n10 != 0) {
            if (n10 != 1) {
                if (n10 != 2) {
                    MessageListFragment.onMenuFourthClick(this.fragment, view);
                } else {
                    MessageListFragment.onMenuThirdClick(this.fragment, view);
                }
            } else {
                MessageListFragment.onMenuSecondClick(this.fragment, view);
            }
        } else {
            MessageListFragment.onMenuFirstClick(this.fragment, view);
        }
    }
}
