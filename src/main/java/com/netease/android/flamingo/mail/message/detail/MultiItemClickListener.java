/*
 * Item-level click dispatcher shared by twenty-one screens and views: an instance stores a target
 * object and an id, and each click is forwarded with the view to the static handler that id
 * selects, after casting the target to that handler's parameter type. Cases 0 to 19 are explicit
 * and all other ids share the final route. Because the target is held as Object, a wrong pairing
 * of id and target only shows up as a ClassCastException when the view is tapped.
 */
package com.netease.android.flamingo.mail.message.detail;

import android.view.View;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.mail.databinding.MailActivityPushFolderSettingBinding;
import com.netease.android.flamingo.mail.message.detail.presenter.MedalPresenter;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageSenderPresenter;
import com.netease.android.flamingo.mail.message.folder.FolderCreateOrEditActivity;
import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopNavViewPageAdapter;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.view.TimePickerSheetDialog;
import com.netease.android.flamingo.mail.pushsetting.PushFolderSettingActivity;
import com.netease.android.flamingo.mail.template.EditTemplateFragment;
import com.netease.android.flamingo.mail.template.TemplateFragment;
import com.netease.android.flamingo.mail.views.NotifyPriorityView;
import com.netease.android.flamingo.mail.views.TranslateView;
import com.netease.android.flamingo.resource.showcase.UIComponentActivity;
import com.netease.android.flamingo.setting.AccountSecurityActivity;
import com.netease.android.flamingo.setting.GeneralSettingActivity;
import com.netease.android.flamingo.setting.SettingActivity;
import com.netease.android.flamingo.setting.autoreply.MailAutoReplyActivity;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerContainer;

import kotlin.jvm.functions.Function0;

public final class MultiItemClickListener implements View.OnClickListener {
    /**
     * Route key read on every click; 20 or any other value not listed reaches the
     * AlertTimePickerContainer handler.
     */
    public final int actionId;
    /**
     * Owner passed to the handler; for example, id 0 needs a MoveMessageBottomSheetDialog and id
     * 13 a Function0.
     */
    public final Object target;

    /**
     * Arguments come as target first, then id; the id is not range-checked, so any int is
     * accepted.
     */
    public MultiItemClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Each branch returns right after its handler, so exactly one handler runs per click.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MoveMessageBottomSheetDialog.onItemClick((MoveMessageBottomSheetDialog) this.target, view);
                return;
            case 1:
                MedalPresenter.onItemClick((MedalPresenter) this.target, view);
                return;
            case 2:
                MessageSenderPresenter.onItemClick((MessageSenderPresenter) this.target, view);
                return;
            case 3:
                FolderCreateOrEditActivity.onItemClick((FolderCreateOrEditActivity) this.target, view);
                return;
            case 4:
                FolderManagementActivity.onItemClick((FolderManagementActivity) this.target, view);
                return;
            case 5:
                MailSearchActivity.onSearchCancelClick((MailSearchActivity) this.target, view);
                return;
            case 6:
                MessageListFragment.onItemClick((MessageListFragment) this.target, view);
                return;
            // The target here is a BaseViewHolder, not the adapter whose static method handles it;
            // the handler receives the holder.
            case 7:
                TopNavViewPageAdapter.onItemClick((BaseViewHolder) this.target, view);
                return;
            case 8:
                MessageComposeActivity.onItemClick((MessageComposeActivity) this.target, view);
                return;
            case 9:
                TimePickerSheetDialog.onItemClick((TimePickerSheetDialog) this.target, view);
                return;
            // Route 10 passes the push-folder-setting view binding instead of
            // PushFolderSettingActivity itself.
            case 10:
                PushFolderSettingActivity.onItemClick((MailActivityPushFolderSettingBinding) this.target, view);
                return;
            case 11:
                EditTemplateFragment.onItemClick((EditTemplateFragment) this.target, view);
                return;
            case 12:
                TemplateFragment.onItemClick((TemplateFragment) this.target, view);
                return;
            // The target is a Kotlin Function0, so any no-argument function can be stored; the
            // handler gets it together with the view.
            case 13:
                NotifyPriorityView.onItemClick((Function0) this.target, view);
                return;
            case 14:
                TranslateView.onItemClick((TranslateView) this.target, view);
                return;
            case 15:
                UIComponentActivity.onItemClick((UIComponentActivity) this.target, view);
                return;
            case 16:
                AccountSecurityActivity.onLogoutTipsClick((AccountSecurityActivity) this.target, view);
                return;
            case 17:
                GeneralSettingActivity.onItemClick((GeneralSettingActivity) this.target, view);
                return;
            case 18:
                SettingActivity.onItemClick((SettingActivity) this.target, view);
                return;
            case 19:
                MailAutoReplyActivity.onItemClick((MailAutoReplyActivity) this.target, view);
                return;
            // Default branch: casts to AlertTimePickerContainer for any id other than 0 to 19, the
            // same handler MultiActionClickListener uses as its fallback.
            default:
                AlertTimePickerContainer.onAlertTimeClick((AlertTimePickerContainer) this.target, view);
                return;
        }
    }
}
