/*
 * Forwards a click to one of two static LoginFragment handlers chosen by kind: 0 goes to
 * onGetVerifyCodeClick and any other value to onProtocolCheckClick, each receiving the stored
 * fragment and the clicked view.
 */
package com.netease.android.flamingo.login;

import android.view.View;

public final class LoginFragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                LoginFragment.onGetVerifyCodeClick(fragment,v);
                break;
            default:
                LoginFragment.onProtocolCheckClick(fragment,v);
        }
    }
}
