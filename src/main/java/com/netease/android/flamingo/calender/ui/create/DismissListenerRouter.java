/*
 * Forwards a dialog's dismissal to one of three static handlers, chosen by the kind number fixed
 * at construction. The stored target is cast to the type the chosen handler expects and passed on
 * with the dismissed dialog.
 */
package com.netease.android.flamingo.calender.ui.create;

import android.content.DialogInterface;

import com.netease.android.flamingo.common.account.LoginTipsHelper;
import com.netease.android.flamingo.login.verify.CertMobileVerifyActivity;
import com.netease.android.flamingo.login.verify.CertMobileVerifyActivity$accountListener$1;

import kotlin.jvm.functions.Function0;

public final class DismissListenerRouter implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListenerRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                NewSchedulerActivity.onDialogDismiss((NewSchedulerActivity) this.target, dialogInterface);
                return;
            case 1:
                // For kind 1 the target is a Kotlin Function0 rather than a screen object.
                LoginTipsHelper.onDialogDismiss((Function0) this.target, dialogInterface);
                return;
            // Any kind other than 0 or 1, including negative ones, reaches this branch.
            default:
                CertMobileVerifyActivity$accountListener$1.onDialogDismiss((CertMobileVerifyActivity) this.target, dialogInterface);
                return;
        }
    }
}
