/*
 * Routes a dialog button click to one of two static handlers, picked by the kind fixed at
 * construction, and passes the dialog and the clicked button index through unchanged.
 */
package com.netease.android.flamingo.im.ui.activity;

import android.content.DialogInterface;

import com.netease.android.flamingo.mail.message.writemessage.compose.CheckReadNotifyProcessor;

/**
 * Dialog click listener shared by several screens; {@code kind} selects the target handler.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments arrive as target, then kind, the reverse of the field order.
     */
    public DialogClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 needs a ChatActivity target. Any other value falls to the
        // CheckReadNotifyProcessor branch, so a wrong pairing fails with ClassCastException at
        // click time.
        switch (this.kind) {
            case 0:
                ChatActivity.handleDialogClick((ChatActivity) this.target, dialogInterface, i);
                return;
            default:
                CheckReadNotifyProcessor.handleDialogClick((CheckReadNotifyProcessor) this.target, dialogInterface, i);
                return;
        }
    }
}
