/*
 * Routes a touch on a view to the hideInputOnTouch helper of SearchActivity or of
 * SearchMoreTeamActivity, chosen by kind.
 */
package com.netease.android.flamingo.im.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener shared by the search screens; {@code kind} selects the target handler.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final BaseIMActivity activity;

    public TouchDispatcher(BaseIMActivity baseIMActivity, int i) {
        this.kind = i;
        this.activity = baseIMActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The helper's return value is passed back. SearchMoreTeamActivity's helper returns false,
        // which leaves the touch unconsumed so the view still handles it.
        switch (this.kind) {
            case 0:
                return SearchActivity.hideInputOnTouch((SearchActivity) this.activity, view, motionEvent);
            default:
                return SearchMoreTeamActivity.hideInputOnTouch((SearchMoreTeamActivity) this.activity, view, motionEvent);
        }
    }
}
