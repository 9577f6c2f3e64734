/*
 * Forwards focus changes on a view to one of two static handlers chosen by the kind code fixed at
 * construction. Kind 0 goes to the contact-select helper, and every other value goes to the mail
 * search screen; each handler receives the stored target first.
 */
package com.netease.android.flamingo.contact.view;

import android.view.View;

import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;

public final class ContactViewFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * The target must be of the type the chosen kind expects, or the cast in onFocusChange throws
     * ClassCastException.
     */
    public ContactViewFocusListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ContactSelectViewHelper.onEditFocusChange((ContactSelectViewHelper) this.target, view, hasFocus);
                return;
            default:
                MailSearchActivity.onSearchFocusChanged((MailSearchActivity) this.target, view, hasFocus);
                return;
        }
    }
}
