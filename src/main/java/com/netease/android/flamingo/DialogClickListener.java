/*
 * Forwards a dialog button press to one of four static handlers. Each handler receives two stored
 * objects, the DialogInterface and the button identifier the dialog reports. The kind fixed at
 * construction selects the handler: kinds 0, 1 and 3 expect a String in second, and kind 2 expects
 * a List.
 */
package com.netease.android.flamingo;

import android.content.DialogInterface;

import com.netease.android.flamingo.login.verify.CertMobileVerifyActivity;
import com.netease.android.flamingo.login.verify.CertMobileVerifyActivity$accountListener$1;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.setting.BlackWhiteListActivity;

import java.util.List;

/* Shared dialog button listener that dispatches to one of several handlers chosen by kind. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public DialogClickListener(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                BoxMenuFragment$accountListener$1.onModifyNameClick((BoxMenuFragment) this.first, (String) this.second, dialogInterface, i);
                return;
            case 1:
                CertMobileVerifyActivity$accountListener$1.onAccountSelectedClick((CertMobileVerifyActivity) this.first, (String) this.second, dialogInterface, i);
                return;
            case 2:
                MessageComposeActivity.onNoAttachClick((MessageComposeActivity) this.first, (List) this.second, dialogInterface, i);
                return;
            // Kind 3 and every unlisted kind, negatives included, reach this branch.
            default:
                BlackWhiteListActivity.onAddItemClick((BlackWhiteListActivity) this.first, (String) this.second, dialogInterface, i);
                return;
        }
    }
}
