/*
 * Forwards each LiveData emission to one of two static handlers, picked by the kind fixed at
 * construction, and passes on the captured target and flag unchanged.
 */
package com.netease.android.flamingo.im.ui.activity;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;

/**
 * Observer shared by several screens; {@code kind} selects the target handler.
 */
public final class ChatInfoObserver implements Observer {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ChatInfoObserver(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The casts are unchecked. Kind 0 needs a P2PChatInfoActivity target and Boolean values.
        // Every other kind needs a ConvMessageListFragment target and Resource values, or the
        // emission throws ClassCastException.
        switch (this.kind) {
            case 0:
                P2PChatInfoActivity.onFlaggedResult((P2PChatInfoActivity) this.target, this.flag, (Boolean) obj);
                return;
            default:
                ConvMessageListFragment.handleResourceResult((ConvMessageListFragment) this.target, this.flag, (Resource) obj);
                return;
        }
    }
}
