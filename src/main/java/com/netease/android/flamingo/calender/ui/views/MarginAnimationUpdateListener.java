/*
 * Animator update listener that, on each animation frame, passes the captured margin layout
 * params, the view and the running animator to AllDayScheduleView.updateMargin.
 */
package com.netease.android.flamingo.calender.ui.views;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The same params object is passed on every frame, so all updates during one animation act on
     * this single instance.
     */
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final View view;

    public MarginAnimationUpdateListener(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        this.layoutParams = marginLayoutParams;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        AllDayScheduleView.updateMargin(this.layoutParams, this.view, it);
    }
}
