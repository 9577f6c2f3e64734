/*
 * Turns a view click into a call to one of two static handlers. The selector chooses which
 * handler, and the handler gets the stored Function0 callback together with the clicked view.
 */
package com.netease.android.flamingo;

import android.view.View;

import com.netease.android.flamingo.im.mail_team.view.CreateMailTeamContactTopTip;

import kotlin.jvm.functions.Function0;

/* Click listener that passes the callback to the handler chosen by selector. */
public final class Function0ClickListener implements View.OnClickListener {
    public final Function0 callback;
    /**
     * Only 0 has its own branch. Every other value, including negatives, goes to the
     * CreateMailTeamContactTopTip handler.
     */
    public final int selector;

    public Function0ClickListener(Function0 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                // Passes the view with the callback, so the handler can act on the clicked view as
                // well as invoke the callback.
                MoreEditPresenter.onItemClick(this.callback, view);
                return;
            default:
                CreateMailTeamContactTopTip.onTipClick(this.callback, view);
                return;
        }
    }
}
