/*
 * Forwards a dialog button press, with its button code, to the handler of either a recent-files
 * fragment or a feedback activity, as chosen by caseIndex.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import android.content.DialogInterface;

import com.netease.android.flamingo.setting.FeedBackActivity;

// Shared dialog button listener; caseIndex selects which handler the click is forwarded to.
public final class DialogDismissRouter implements DialogInterface.OnClickListener {
    public final Object owner;

    public final int caseIndex;

    public DialogDismissRouter(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only index 0 selects the fragment, and all other values select the feedback activity.
        // That cast fails if owner is not a FeedBackActivity.
        switch (this.caseIndex) {
            case 0:
                RecentlyFilesFragment.onDialogClick((RecentlyFilesFragment) this.owner, dialogInterface, which);
                return;
            default:
                FeedBackActivity.onDialogClick((FeedBackActivity) this.owner, dialogInterface, which);
                return;
        }
    }
}
