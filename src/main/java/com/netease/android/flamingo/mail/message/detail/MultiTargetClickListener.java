package com.netease.android.flamingo.mail.message.detail;

import android.app.Dialog;
import android.view.View;

import com.netease.android.flamingo.mail.message.detail.otherdetail.SimpleMailDetailActivity;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageSenderPresenter;
import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.receivermessage.top.MailFoldSelectorListHelper;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopNavViewPageAdapter;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.view.recentimg.BottomSheetRecentDialogFragment;
import com.netease.android.flamingo.mail.pushsetting.PushFolderSettingActivity;
import com.netease.android.flamingo.mail.signature.SignatureHtmlEditActivity;
import com.netease.android.flamingo.mail.stanger.DangerMailAlert;
import com.netease.android.flamingo.mail.template.EditTemplateFragment;
import com.netease.android.flamingo.mail.views.OuterMailErrorDialog;
import com.netease.android.flamingo.mail.views.TranslateView;
import com.netease.android.flamingo.qrcode.activity.ScanNonLxResultActivity;
import com.netease.android.flamingo.resource.commonres.ComponentTestActivity;
import com.netease.android.flamingo.setting.AboutActivity;
import com.netease.android.flamingo.setting.GeneralSettingActivity;
import com.netease.android.flamingo.setting.autoreply.MailAutoReplyActivity;
import com.netease.android.flamingo.todo.adapter.DetailInfoHolder;
import com.netease.android.flamingo.todo.databinding.TodoItemDetailInfoBinding;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerContainer;
import com.netease.android.flamingo.todo.ui.view.MailTodoView;

public final class MultiTargetClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; unlike the sibling dispatchers, the AlertTimePickerContainer route here
     * has its own id, 22, instead of being the fallback.
     */
    public final int routeId;
    /**
     * Cast on every click to the type of the selected route, so it must match routeId, e.g. a
     * MailReportActivity for 0.
     */
    public final Object target;

    /**
     * Both values are stored without checks; the target may be any object and is tested only by
     * the cast at click time.
     */
    public MultiTargetClickListener(Object target, int routeId) {
        this.routeId = routeId;
        this.target = target;
    }

    /**
     * Exactly one handler runs per click; each case returns at once, so no branch falls through.
     */
    @Override
    public final void onClick(View view) {
        switch (this.routeId) {
            // Routes 0 to 2 target classes in this same package, which is why they need no import.
            case 0:
                MailReportActivity.onTargetClick((MailReportActivity) this.target, view);
                return;
            case 1:
                MessageDetailMenuView.onTargetClick((MessageDetailMenuView) this.target, view);
                return;
            case 2:
                ReadStatusDialogFragment.onTargetClick((ReadStatusDialogFragment) this.target, view);
                return;
            case 3:
                SimpleMailDetailActivity.onTargetClick((SimpleMailDetailActivity) this.target, view);
                return;
            case 4:
                MessageSenderPresenter.onTargetClick((MessageSenderPresenter) this.target, view);
                return;
            case 5:
                FolderManagementActivity.onTargetClick((FolderManagementActivity) this.target, view);
                return;
            // The handler sits on the nested MenuAdapter class yet receives the outer
            // MailFoldSelectorListHelper instance.
            case 6:
                MailFoldSelectorListHelper.MenuAdapter.onTargetClick((MailFoldSelectorListHelper) this.target, view);
                return;
            case 7:
                TopNavViewPageAdapter.onTargetClick((TopNavViewPageAdapter) this.target, view);
                return;
            case 8:
                MessageComposeActivity.onTargetClick((MessageComposeActivity) this.target, view);
                return;
            case 9:
                BottomSheetRecentDialogFragment.onTargetClick((BottomSheetRecentDialogFragment) this.target, view);
                return;
            case 10:
                PushFolderSettingActivity.onTargetClick((PushFolderSettingActivity) this.target, view);
                return;
            case 11:
                SignatureHtmlEditActivity.onTargetClick((SignatureHtmlEditActivity) this.target, view);
                return;
            case 12:
                DangerMailAlert.onTargetClick((DangerMailAlert) this.target, view);
                return;
            case 13:
                EditTemplateFragment.onTargetClick((EditTemplateFragment) this.target, view);
                return;
            // Only a plain Dialog is required here, so any Dialog can be the target, not just one
            // built by OuterMailErrorDialog.
            case 14:
                OuterMailErrorDialog.onTargetClick((Dialog) this.target, view);
                return;
            case 15:
                TranslateView.onTargetClick((TranslateView) this.target, view);
                return;
            case 16:
                ScanNonLxResultActivity.onTargetClick((ScanNonLxResultActivity) this.target, view);
                return;
            case 17:
                ComponentTestActivity.onTargetClick((ComponentTestActivity) this.target, view);
                return;
            case 18:
                AboutActivity.onServiceTermClick((AboutActivity) this.target, view);
                return;
            case 19:
                GeneralSettingActivity.onTargetClick((GeneralSettingActivity) this.target, view);
                return;
            case 20:
                MailAutoReplyActivity.onTargetClick((MailAutoReplyActivity) this.target, view);
                return;
            case 21:
                DetailInfoHolder.onTargetClick((TodoItemDetailInfoBinding) this.target, view);
                return;
            case 22:
                AlertTimePickerContainer.onAlertTimeClick((AlertTimePickerContainer) this.target, view);
                return;
            // Any routeId not in 0 through 22 ends here and requires a MailTodoView target.
            default:
                MailTodoView.onTargetClick((MailTodoView) this.target, view);
                return;
        }
    }
}
