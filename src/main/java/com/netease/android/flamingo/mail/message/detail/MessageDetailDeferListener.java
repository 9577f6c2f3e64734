/*
 * Implements f_2 for the detail activity: its a(View) callback forwards the stored defer tag, the
 * activity and the view to onDeferAction on MessageDetailActivity$markAsDefer$2.
 */
package com.netease.android.flamingo.mail.message.detail;

import android.view.View;

import k2.f_2;

public final class MessageDetailDeferListener implements f_2 {
    public final String deferTag;
    public final MessageDetailActivity activity;

    public MessageDetailDeferListener(MessageDetailActivity messageDetailActivity, String deferTag) {
        this.deferTag = deferTag;
        this.activity = messageDetailActivity;
    }

    @Override
    public final void a(View view) {
        MessageDetailActivity$markAsDefer$2.onDeferAction(this.deferTag, this.activity, view);
    }
}
