/*
 * Forwards dialog button clicks to Protocol.onDialogClick, together with the activity, a flag and
 * a Function0 fixed at construction.
 */
package com.netease.android.flamingo;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ProtocolDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    /**
     * Captured once and passed through unchanged on every click. Its meaning is decided inside
     * Protocol.onDialogClick.
     */
    public final boolean agreed;
    public final Function0 onAgree;

    public ProtocolDialogClickListener(Activity activity, boolean agreed, Function0 onAgree) {
        this.agreed = agreed;
        this.activity = activity;
        this.onAgree = onAgree;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Passes the flag first, unlike the constructor's order, then the dialog and the index of
        // the pressed button.
        Protocol.onDialogClick(this.agreed, this.activity, this.onAgree, dialog, which);
    }
}
