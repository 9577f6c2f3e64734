/*
 * Forwards a view click, with the stored target and tag, to the static deal-later click handler.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

import listener.ViewClickCallback;

public final class MailMessageAdapterClickListener implements ViewClickCallback {
    public final Object target;
    public final String tag;

    public MailMessageAdapterClickListener(Object object, String string) {
        this.target = object;
        this.tag = string;
    }

    @Override
    public final void onViewClicked(View view) {
        // A target that is not a MailMessageAdapter throws ClassCastException here, when the click
        // arrives rather than at construction.
        MailMessageAdapter$dealLater$2$1.onDealLaterViewClick((MailMessageAdapter)this.target, this.tag, view);
    }
}
