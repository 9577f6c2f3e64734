/*
 * Forwards a view's focus change to one of two static handlers. The kind number fixed at
 * construction picks the handler, which receives the stored target along with the view and its new
 * focus state.
 */
package com.netease.android.flamingo.calender.ui.create;

import android.view.View;

import com.netease.android.flamingo.todo.adapter.DetailInfoHolder;

public final class DetailFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public DetailFocusListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                NewSchedulerActivity.onInputFocusChanged((NewSchedulerActivity) this.target, view, hasFocus);
                return;
            // Every kind other than 0 lands here, so the target must then be a DetailInfoHolder or
            // the cast throws ClassCastException when focus changes.
            default:
                DetailInfoHolder.onFocusChanged((DetailInfoHolder) this.target, view, hasFocus);
                return;
        }
    }
}
