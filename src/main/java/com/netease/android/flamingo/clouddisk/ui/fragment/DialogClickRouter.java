/*
 * Routes a dialog button press to one of two handlers. Each handler needs the owning screen plus
 * one extra value captured when the router was built. target holds that value, a List for the
 * attachment fragment or a String for the verify screen, and it is cast only at click time.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import android.content.DialogInterface;

import com.netease.android.flamingo.login.verify.MobileVerifyActivity;
import com.netease.android.flamingo.login.verify.MobileVerifyActivity$accountListener$1;

import java.util.List;

// Shared dialog button listener; caseIndex selects which handler the click is forwarded to.
public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public final Object owner;

    public final Object target;

    public final int caseIndex;

    public DialogClickRouter(Object owner, Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Index 0 goes to the attachment fragment. Any other value, for example 1 or 5, goes to
        // the password-change confirmation, which requires owner to be a MobileVerifyActivity.
        switch (this.caseIndex) {
            case 0:
                AttachmentCloudFragment.onDialogClick((AttachmentCloudFragment) this.owner, (List) this.target, dialogInterface, which);
                break;
            default:
                MobileVerifyActivity$accountListener$1.onChangePasswordConfirm((MobileVerifyActivity) this.owner, (String) this.target, dialogInterface, which);
                break;
        }
    }
}
