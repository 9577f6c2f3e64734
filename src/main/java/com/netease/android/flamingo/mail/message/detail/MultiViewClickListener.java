package com.netease.android.flamingo.mail.message.detail;

import android.view.View;

import com.netease.android.flamingo.mail.databinding.MailFragmentCreateFolderBinding;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageBottomToolbarPresenter;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageReadStatusPresenter;
import com.netease.android.flamingo.mail.message.folder.CreateFolderDialogFragment;
import com.netease.android.flamingo.mail.message.mailthumbs.ThumbsLayout;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopReceiveAndSentSwitcherPopupWindow;
import com.netease.android.flamingo.mail.message.waimao.CustomerExchangesActivity;
import com.netease.android.flamingo.mail.message.writemessage.view.recentimg.PictureImageAdapter;
import com.netease.android.flamingo.mail.signature.SignatureHtmlEditActivity;
import com.netease.android.flamingo.mail.signature.SignatureStyleBottomDialog;
import com.netease.android.flamingo.mail.stanger.ActionOnStrangerDialog;
import com.netease.android.flamingo.mail.stanger.StrangerInReceiverTip;
import com.netease.android.flamingo.mail.template.TemplatePreviewFragment;
import com.netease.android.flamingo.resource.commonres.ComponentTestActivity;
import com.netease.android.flamingo.resource.notice.NoticePrompt;
import com.netease.android.flamingo.setting.AboutActivity;
import com.netease.android.flamingo.setting.LanguageActivity;
import com.netease.android.flamingo.setting.MailSettingActivity;
import com.netease.android.flamingo.setting.PushSettingActivity;
import com.netease.android.flamingo.setting.autoreply.DatePickDialog;
import com.netease.android.flamingo.todo.adapter.DetailInfoHolder;
import com.netease.android.flamingo.todo.ui.activity.FollowerManageActivity;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;
import com.netease.android.flamingo.todo.ui.view.CheckTodoItem;

public final class MultiViewClickListener implements View.OnClickListener {
    /**
     * Branch selector; no range check is done, so a mistyped id is not caught here and lands in
     * the default case, where the cast decides.
     */
    public final int actionId;
    /**
     * Passed to the handler after a cast chosen by actionId, e.g. a ThumbsLayout for 4 or a
     * DatePickDialog for 19.
     */
    public final Object target;

    /**
     * Arguments come as target, then id; both are stored as given.
     */
    public MultiViewClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Each click runs exactly one handler; a target of the wrong type makes the cast throw
     * ClassCastException before the handler is entered.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MessageDetailMenuView.onViewClick((MessageDetailMenuView) this.target, view);
                return;
            case 1:
                MessageBottomToolbarPresenter.onViewClick((MessageBottomToolbarPresenter) this.target, view);
                return;
            case 2:
                MessageReadStatusPresenter.onViewClick((MessageReadStatusPresenter) this.target, view);
                return;
            // Route 3 expects the create-folder fragment's view binding, not the
            // CreateFolderDialogFragment instance.
            case 3:
                CreateFolderDialogFragment.onViewClick((MailFragmentCreateFolderBinding) this.target, view);
                return;
            case 4:
                ThumbsLayout.onViewClick((ThumbsLayout) this.target, view);
                return;
            case 5:
                TopReceiveAndSentSwitcherPopupWindow.onViewClick((TopReceiveAndSentSwitcherPopupWindow) this.target, view);
                return;
            case 6:
                CustomerExchangesActivity.onViewClick((CustomerExchangesActivity) this.target, view);
                return;
            // The handler lives on the nested TakePhotoViewHolder and the target is that holder
            // itself.
            case 7:
                PictureImageAdapter.TakePhotoViewHolder.onViewClick((PictureImageAdapter.TakePhotoViewHolder) this.target, view);
                return;
            case 8:
                SignatureHtmlEditActivity.onViewClick((SignatureHtmlEditActivity) this.target, view);
                return;
            case 9:
                SignatureStyleBottomDialog.onViewClick((SignatureStyleBottomDialog) this.target, view);
                return;
            case 10:
                ActionOnStrangerDialog.onViewClick((ActionOnStrangerDialog) this.target, view);
                return;
            case 11:
                StrangerInReceiverTip.onViewClick((StrangerInReceiverTip) this.target, view);
                return;
            case 12:
                TemplatePreviewFragment.onViewClick((TemplatePreviewFragment) this.target, view);
                return;
            case 13:
                ComponentTestActivity.onViewClick((ComponentTestActivity) this.target, view);
                return;
            case 14:
                NoticePrompt.onViewClick((NoticePrompt) this.target, view);
                return;
            // The About screen reaches its app-icon handler through this route and its
            // service-terms handler through MultiTargetClickListener route 18.
            case 15:
                AboutActivity.onAppIconClick((AboutActivity) this.target, view);
                return;
            case 16:
                LanguageActivity.onViewClick((LanguageActivity) this.target, view);
                return;
            case 17:
                MailSettingActivity.onViewClick((MailSettingActivity) this.target, view);
                return;
            case 18:
                PushSettingActivity.onViewClick((PushSettingActivity) this.target, view);
                return;
            case 19:
                DatePickDialog.onViewClick((DatePickDialog) this.target, view);
                return;
            // This route hands over the DetailInfoHolder instance itself, while
            // MultiTargetClickListener route 21 hands over that holder's item binding.
            case 20:
                DetailInfoHolder.onViewClick((DetailInfoHolder) this.target, view);
                return;
            case 21:
                FollowerManageActivity.onViewClick((FollowerManageActivity) this.target, view);
                return;
            case 22:
                TodoDetailActivity.onViewClick((TodoDetailActivity) this.target, view);
                return;
            // Default for every id other than 0 to 22; the target must then be a CheckTodoItem.
            default:
                CheckTodoItem.onViewClick((CheckTodoItem) this.target, view);
                return;
        }
    }
}
