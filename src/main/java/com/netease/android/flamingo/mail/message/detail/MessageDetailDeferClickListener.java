/*
 * View click listener that keeps a defer tag and the detail activity, then on each click hands
 * both, plus the clicked view, to the static handler in MessageDetailActivity$markAsDefer$2.
 */
package com.netease.android.flamingo.mail.message.detail;

import android.view.View;

public final class MessageDetailDeferClickListener implements View.OnClickListener {
    public final String deferTag;
    public final MessageDetailActivity activity;

    public MessageDetailDeferClickListener(MessageDetailActivity messageDetailActivity, String deferTag) {
        this.deferTag = deferTag;
        this.activity = messageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        MessageDetailActivity$markAsDefer$2.onDeferClick(this.deferTag, this.activity, view);
    }
}
