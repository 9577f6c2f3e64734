/*
 * Routes touch events to one of several static handlers: the constructor stores a target and a
 * selector, and each onTouch call casts the target to the type its case expects, then passes it
 * with the view and event to that handler. The handler's boolean is returned unchanged, so it
 * decides whether the event counts as consumed.
 */
package com.netease.android.core.views.tablayout;

import android.view.MotionEvent;
import android.view.View;

import com.netease.android.flamingo.contact.business.star.GroupViewBindingHolder;
import com.netease.android.flamingo.im.ui.activity.SearchMoreChatActivity;

public final class TabLayoutTouchListener implements View.OnTouchListener{
    // Selects which touch handler this listener forwards to
    public final int kind;
    /**
     * Must be an instance of the type the selected case casts to, or onTouch throws
     * ClassCastException.
     */
    public final Object target;

    public TabLayoutTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only 0 and 1 have their own cases; any other value, such as 2 or -1, takes the default
        // branch.
        switch (this.kind) {
            case 0:
                return CommonTabLayout.handleTouch((CommonTabLayout) this.target, view, motionEvent);
            case 1:
                return GroupViewBindingHolder.handleTouch((GroupViewBindingHolder) this.target, view, motionEvent);
            default:
                return SearchMoreChatActivity.handleTouch((SearchMoreChatActivity) this.target, view, motionEvent);
        }
    }
}
