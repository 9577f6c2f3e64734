/*
 * Forwards each LiveData emission to a P2PChatInfoActivity or a TeamInfoActivity handler, chosen
 * by the kind fixed at construction.
 */
package com.netease.android.flamingo.im.ui.activity;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.im.bean.LiveDataResult;

/**
 * Observer shared by several screens; {@code kind} selects the target handler.
 */
public final class TeamInfoObserver implements Observer {
    public final int kind;
    public final BaseIMActivity activity;

    public TeamInfoObserver(BaseIMActivity baseIMActivity, int i) {
        this.kind = i;
        this.activity = baseIMActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 needs a P2PChatInfoActivity and Boolean values. Any other kind needs a
        // TeamInfoActivity and LiveDataResult values, because the casts are unchecked.
        switch (this.kind) {
            case 0:
                P2PChatInfoActivity.onBooleanResult((P2PChatInfoActivity) this.activity, (Boolean) obj);
                return;
            default:
                TeamInfoActivity.handleDataResult((TeamInfoActivity) this.activity, (LiveDataResult) obj);
                return;
        }
    }
}
