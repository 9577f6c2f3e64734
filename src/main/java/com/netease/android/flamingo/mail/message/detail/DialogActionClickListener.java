/*
 * Dialog button listener that routes a click to one of two static handlers by the id fixed at
 * construction, passing the dialog and the pressed button index through unchanged.
 */
package com.netease.android.flamingo.mail.message.detail;

import android.content.DialogInterface;

import com.netease.android.flamingo.mail.signature.SignatureActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public DialogActionClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                MessageDetailMenuView.onDialogClick(dialogInterface, which);
                return;
            // Any actionId other than 0 lands here.
            default:
                SignatureActivity.onDialogClick(dialogInterface, which);
                return;
        }
    }
}
