package com.netease.android.flamingo.mail.message.detail;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.netease.android.flamingo.mail.message.detail.presenter.MedalPresenter;
import com.netease.android.flamingo.mail.message.folder.FolderCreateOrEditActivity;
import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopNavViewPageAdapter;
import com.netease.android.flamingo.mail.message.writemessage.ChooseSenderDialog;
import com.netease.android.flamingo.mail.pushsetting.PushFolderSettingActivity;
import com.netease.android.flamingo.mail.signature.SignatureHtmlEditActivity;
import com.netease.android.flamingo.mail.signature.SignaturePreviewActivity;
import com.netease.android.flamingo.mail.stanger.DangerMailAlert;
import com.netease.android.flamingo.mail.template.EditTemplateFragment;
import com.netease.android.flamingo.resource.dialog.CommonDialogInputExtKt;
import com.netease.android.flamingo.setting.AccountActivity;
import com.netease.android.flamingo.setting.AppInfoDialog;
import com.netease.android.flamingo.setting.BottomSheetFwReSwitchDialog;
import com.netease.android.flamingo.setting.GeneralSettingActivity;
import com.netease.android.flamingo.setting.SettingActivity;
import com.netease.android.flamingo.setting.autoreply.MailAutoReplyActivity;
import com.netease.android.flamingo.task.CreateTaskActivity;
import com.netease.android.flamingo.todo.databinding.TodoActivityCreateTaskBinding;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerContainer;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the route in onClick; values 0 to 18 each have their own case and every other int,
     * negative ones included, falls to the last one.
     */
    public final int actionId;
    /**
     * Object the chosen handler acts on; its runtime type must match the cast for actionId, for
     * example a MedalPresenter when actionId is 1.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Runs one handler and returns; a mismatched target throws ClassCastException from the cast
     * here, not at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MessageDetailMenuView.onActionClick((MessageDetailMenuView) this.target, view);
                return;
            case 1:
                MedalPresenter.onActionClick((MedalPresenter) this.target, view);
                return;
            case 2:
                FolderCreateOrEditActivity.onActionClick((FolderCreateOrEditActivity) this.target, view);
                return;
            case 3:
                FolderManagementActivity.onActionClick((FolderManagementActivity) this.target, view);
                return;
            case 4:
                TopNavViewPageAdapter.onActionClick((TopNavViewPageAdapter) this.target, view);
                return;
            case 5:
                ChooseSenderDialog.onActionClick((ChooseSenderDialog) this.target, view);
                return;
            case 6:
                PushFolderSettingActivity.onActionClick((PushFolderSettingActivity) this.target, view);
                return;
            case 7:
                SignatureHtmlEditActivity.onActionClick((SignatureHtmlEditActivity) this.target, view);
                return;
            case 8:
                SignaturePreviewActivity.onActionClick((SignaturePreviewActivity) this.target, view);
                return;
            // This route only needs a Context, so any activity or other Context subclass may be
            // the target.
            case 9:
                DangerMailAlert.onActionClick((Context) this.target, view);
                return;
            case 10:
                EditTemplateFragment.onActionClick((EditTemplateFragment) this.target, view);
                return;
            // Here the target is the EditText itself, not a screen or dialog that owns it.
            case 11:
                CommonDialogInputExtKt.onActionClick((EditText) this.target, view);
                return;
            // Unlike its neighbours, this route calls a handler named onBindPhoneClicked.
            case 12:
                AccountActivity.onBindPhoneClicked((AccountActivity) this.target, view);
                return;
            case 13:
                AppInfoDialog.onDismissClick((AppInfoDialog) this.target, view);
                return;
            case 14:
                BottomSheetFwReSwitchDialog.onActionClick((BottomSheetFwReSwitchDialog) this.target, view);
                return;
            case 15:
                GeneralSettingActivity.onActionClick((GeneralSettingActivity) this.target, view);
                return;
            case 16:
                SettingActivity.onActionClick((SettingActivity) this.target, view);
                return;
            case 17:
                MailAutoReplyActivity.onActionClick((MailAutoReplyActivity) this.target, view);
                return;
            case 18:
                CreateTaskActivity.onActionClick((TodoActivityCreateTaskBinding) this.target, view);
                return;
            // Reached for actionId 19 and any value outside 0 to 18, so an unexpected id still
            // casts the target to AlertTimePickerContainer.
            default:
                AlertTimePickerContainer.onAlertTimeClick((AlertTimePickerContainer) this.target, view);
                return;
        }
    }
}
