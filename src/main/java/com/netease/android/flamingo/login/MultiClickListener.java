package com.netease.android.flamingo.login;

import android.view.View;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.login.verify.CompletionSecondSignInActivity;
import com.netease.android.flamingo.mail.databinding.MailCcBccGuideLayoutBinding;
import com.netease.android.flamingo.mail.medal.SingleMedalActivity;
import com.netease.android.flamingo.mail.message.detail.MessageDetailMenuView;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageBottomToolbarPresenter;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageReadStatusPresenter;
import com.netease.android.flamingo.mail.message.detail.previewwebimg.ImageViewerActivity;
import com.netease.android.flamingo.mail.message.folder.CreateFolderDialogFragment;
import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;
import com.netease.android.flamingo.mail.message.mailthumbs.ThumbsLayout;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopNavViewPageAdapter;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeHeaderView;
import com.netease.android.flamingo.mail.message.writemessage.view.recentimg.BottomSheetRecentDialogFragment;
import com.netease.android.flamingo.mail.views.TranslateLanguageDialog;
import com.netease.android.flamingo.resource.commonres.ComponentTestActivity;
import com.netease.android.flamingo.task.ExecutorListActivity;
import com.netease.android.flamingo.todo.adapter.DetailInfoHolder;
import com.netease.android.flamingo.todo.ui.view.CheckTodoItem;
import com.netease.android.flamingo.todo.ui.view.TodoDetailMenuView;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind ;
    /**
     * Held as Object so one field serves every handler; its real type is checked only by the cast
     * in onClick.
     */
    public final Object target;

    /**
     * No type check happens here, so the caller must pair kind with a target of the matching type.
     */
    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FirstLoginVerifyFragment.togglePasswordVisibility((FirstLoginVerifyFragment)this.target,v);
                break;
            case 1:
                LoginFragment.onCancelClick((LoginFragment)this.target,v);
                break;
            case 2:
                CompletionSecondSignInActivity.onViewClick((CompletionSecondSignInActivity)this.target,v);
                break;
            case 3:
                SingleMedalActivity.onViewClick((SingleMedalActivity)this.target,v);
                break;
            case 4:
                MessageDetailMenuView.onViewClick((MessageDetailMenuView)this.target,v);
                break;
            case 5:
                MessageBottomToolbarPresenter.onViewClick((MessageBottomToolbarPresenter)this.target,v);
                break;
            case 6:
                MessageReadStatusPresenter.onViewClick((MessageReadStatusPresenter)this.target,v);
                break;
            case 7:
                ImageViewerActivity.onViewClick((ImageViewerActivity)this.target,v);
                break;
            case 8:
                CreateFolderDialogFragment.onViewClick((CreateFolderDialogFragment)this.target,v);
                break;
            case 9:
                FolderManagementActivity.onViewClick((FolderManagementActivity)this.target,v);
                break;
            case 10:
                MailSearchActivity.onContactCloseClick((MailSearchActivity)this.target,v);
                break;
            case 11:
                ThumbsLayout.onViewClick((ThumbsLayout)this.target,v);
                break;
            case 12:
                // Here the target is a BaseViewHolder rather than an adapter, matching the
                // parameter of onItemClick.
                TopNavViewPageAdapter.onItemClick((BaseViewHolder)this.target,v);
                break;
            case 13:
                // Here the target is a MailCcBccGuideLayoutBinding, not a view or screen.
                MessageComposeHeaderView.onGuideClick((MailCcBccGuideLayoutBinding)this.target,v);
                break;
            case 14:
                BottomSheetRecentDialogFragment.onViewClick((BottomSheetRecentDialogFragment)this.target,v);
                break;
            case 15:
                TranslateLanguageDialog.onViewClick((TranslateLanguageDialog)this.target,v);
                break;
            case 16:
                ComponentTestActivity.onViewClick((ComponentTestActivity)this.target,v);
                break;
            case 17:
                ExecutorListActivity.onViewClick((ExecutorListActivity)this.target,v);
                break;
            case 18:
                DetailInfoHolder.onViewClick((DetailInfoHolder)this.target,v);
                break;
            case 19:
                CheckTodoItem.onViewClick((CheckTodoItem)this.target,v);
                break;
            // The default catches every unlisted kind, so a new handler needs its own case before
            // this one.
            default:
                TodoDetailMenuView.onViewClick((TodoDetailMenuView)this.target,v);
        }
    }
}
