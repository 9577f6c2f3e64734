/*
 * Routes a dialog button click to one of three static handlers by kind, passing the dialog and the
 * pressed button index: 0 goes to LoginFragment$accountListener$1, 1 to BlackWhiteListActivity,
 * and any other value to PushSettingActivity. It holds no target, so the handlers receive only
 * dialog and which.
 */
package com.netease.android.flamingo.login;

import android.content.DialogInterface;

import com.netease.android.flamingo.setting.BlackWhiteListActivity;
import com.netease.android.flamingo.setting.PushSettingActivity;

public final class MultiDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public MultiDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                LoginFragment$accountListener$1.onDialogClick(dialog,which);
                break;
            case 1:
                BlackWhiteListActivity.onDialogClick(dialog,which);
                break;
            default:
                PushSettingActivity.onDialogClick(dialog,which);
        }
    }
}
