/*
 * Routes focus changes to one of two static handlers picked by the kind code. Kind 0 sends them to
 * the dynamic email layout along with the stored edit field, and any other value sends them to the
 * change-password fragment.
 */
package com.netease.android.flamingo.contact.view;

import android.view.View;

import com.netease.android.flamingo.common.ui.views.EditTextWithDel;
import com.netease.android.flamingo.login.ChangePwdFragment;

public final class EmailFieldFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * The object passed here is cast on each focus change, so it must match the type of the
     * handler for this kind.
     */
    public EmailFieldFocusListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                DynamicEmailLayout.onEmailFocusChange((EditTextWithDel) this.target, view, hasFocus);
                return;
            default:
                ChangePwdFragment.onPasswordFocusChange((ChangePwdFragment) this.target, view, hasFocus);
                return;
        }
    }
}
