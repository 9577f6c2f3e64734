/*
 * Routes a view click to one of four static handlers, chosen by an action code fixed at
 * construction, and passes along three untyped objects captured with it. The constructor stores
 * the objects without checks. Each branch casts host, textArg and extraArg to the types its
 * handler expects, so whoever creates the listener must pair each code with matching objects, or
 * the click throws ClassCastException.
 */
package com.netease.android.flamingo.mail.message.detail.attachment;

import android.content.Context;
import android.view.View;

import com.netease.android.flamingo.common.account.db.User;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageContentPresenter;
import com.netease.android.flamingo.setting.AccountActivity;
import com.netease.android.flamingo.setting.BottomSheetCancelTimeDialog;

import java.io.Serializable;

public final class AttachmentActionClickListener
implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Serializable textArg;
    public final Object extraArg;

    public AttachmentActionClickListener(Object object, Serializable serializable, Object object2, int action) {
        this.action = action;
        this.host = object;
        this.textArg = serializable;
        this.extraArg = object2;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes to the attachment preview handler and 1 to the cloud attachment handler. Any
        // value other than 0, 1 or 2 goes to the cancel-time dialog's item handler.
        switch (this.action) {
            default: {
                BottomSheetCancelTimeDialog.TimeAdapter.onTimeItemClick((BottomSheetCancelTimeDialog.TimeAdapter)this.host, (BottomSheetCancelTimeDialog.TimeItem)this.textArg, (BottomSheetCancelTimeDialog)this.extraArg, view);
                return;
            }
            case 1: {
                MessageContentPresenter.onCloudAttachmentClick((Context)this.host, (String)this.textArg, (CloudAttachmentItem)this.extraArg, view);
                return;
            }
            case 0: {
                AttachmentPreviewActivity.onPreviewActionClick((AttachmentPreviewActivity)this.host, (String)this.textArg, (String)this.extraArg, view);
                return;
            }
            // Code 2 has no body, so it leaves the switch and reaches the account item call below;
            // no other code gets there.
            case 2: 
        }
        AccountActivity.onAccountItemClick((AccountActivity)this.host, (User)this.textArg, (User)this.extraArg, view);
    }
}
