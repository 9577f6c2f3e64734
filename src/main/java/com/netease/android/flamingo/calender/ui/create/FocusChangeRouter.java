/*
 * Forwards a view's focus change to one of three static handlers according to the kind number set
 * at construction. The handler gets the stored target, cast to the type it expects, along with the
 * view and the focus flag.
 */
package com.netease.android.flamingo.calender.ui.create;

import android.view.View;

import com.netease.android.flamingo.contact.CreateContactActivity;
import com.netease.android.flamingo.contact.databinding.ContactActivityCreateBinding;
import com.netease.android.flamingo.login.LoginFragment;

public final class FocusChangeRouter implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                NewSchedulerActivity.onFieldFocusChanged((NewSchedulerActivity) this.target, view, hasFocus);
                return;
            case 1:
                // Here the target is a view binding object rather than the screen that owns it.
                CreateContactActivity.onFocusChanged((ContactActivityCreateBinding) this.target, view, hasFocus);
                return;
            default:
                LoginFragment.onEmailFocusChanged((LoginFragment) this.target, view, hasFocus);
                return;
        }
    }
}
