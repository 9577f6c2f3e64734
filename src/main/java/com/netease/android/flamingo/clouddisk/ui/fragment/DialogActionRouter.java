/*
 * Routes a dialog button press to one of three static handlers, passing the dialog and the pressed
 * button code through untouched. The owner is held as a plain Object because the targets are a
 * fragment, an activity and a processor. The cast to the target's class happens only when a button
 * is pressed.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import android.content.DialogInterface;

import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.compose.SubjectCheckProcessor;

// Shared dialog button listener; caseIndex selects which handler the click is forwarded to.
public final class DialogActionRouter implements DialogInterface.OnClickListener {
    public final Object owner;

    public final int caseIndex;

    public DialogActionRouter(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Indexes 0 and 1 are matched directly, and any other index goes to the subject-check
        // handler.
        switch (this.caseIndex) {
            case 0:
                CloudDocListFragment.onDialogClick((CloudDocListFragment) this.owner, dialogInterface, which);
                return;
            case 1:
                MessageComposeActivity.onDialogClick((MessageComposeActivity) this.owner, dialogInterface, which);
                return;
            default:
                SubjectCheckProcessor.onDialogClick((SubjectCheckProcessor) this.owner, dialogInterface, which);
                return;
        }
    }
}
