package com.netease.android.flamingo.mail.message.detail.presenter;

import android.view.View;

import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.mailthumbs.ThumbsLayout;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopNavViewPageAdapter;
import com.netease.android.flamingo.mail.message.tag.CreateTagFragment;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeHeaderView;
import com.netease.android.flamingo.mail.message.writemessage.view.recentimg.BottomSheetRecentDialogFragment;
import com.netease.android.flamingo.mail.signature.SignatureHtmlEditActivity;
import com.netease.android.flamingo.mail.stanger.ActionOnStrangerDialog;
import com.netease.android.flamingo.mail.stanger.DangerMailAlert;
import com.netease.android.flamingo.qrcode.activity.ScanNonLxResultActivity;
import com.netease.android.flamingo.resource.commonres.ComponentTestActivity;
import com.netease.android.flamingo.setting.autoreply.MailAutoReplyActivity;
import com.netease.android.flamingo.todo.adapter.DetailInfoHolder;
import com.netease.android.flamingo.todo.ui.view.TodoDetailMenuView;

public final class MessageDetailMenuClickListener
implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MessageDetailMenuClickListener(Object object, int action) {
        this.action = action;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                TodoDetailMenuView.onMenuClick((TodoDetailMenuView)this.target, view);
                return;
            }
            case 13: {
                DetailInfoHolder.onDetailItemClick((DetailInfoHolder)this.target, view);
                return;
            }
            case 12: {
                MailAutoReplyActivity.onAutoReplyClick((MailAutoReplyActivity)this.target, view);
                return;
            }
            case 11: {
                ComponentTestActivity.onTestItemClick((ComponentTestActivity)this.target, view);
                return;
            }
            case 10: {
                ScanNonLxResultActivity.onScanResultClick((ScanNonLxResultActivity)this.target, view);
                return;
            }
            case 9: {
                DangerMailAlert.onAlertClick((DangerMailAlert)this.target, view);
                return;
            }
            case 8: {
                ActionOnStrangerDialog.onStrangerActionClick((ActionOnStrangerDialog)this.target, view);
                return;
            }
            case 7: {
                SignatureHtmlEditActivity.onSignatureEditClick((SignatureHtmlEditActivity)this.target, view);
                return;
            }
            case 6: {
                BottomSheetRecentDialogFragment.onRecentClick((BottomSheetRecentDialogFragment)this.target, view);
                return;
            }
            case 5: {
                MessageComposeHeaderView.onHeaderClick((MessageComposeHeaderView)this.target, view);
                return;
            }
            case 4: {
                CreateTagFragment.onCreateTagClick((CreateTagFragment)this.target, view);
                return;
            }
            case 3: {
                TopNavViewPageAdapter.onTopNavClick((TopNavViewPageAdapter)this.target, view);
                return;
            }
            case 2: {
                ThumbsLayout.onThumbsClick((ThumbsLayout)this.target, view);
                return;
            }
            case 1: {
                FolderManagementActivity.onFolderManageClick((FolderManagementActivity)this.target, view);
                return;
            }
            // Code 0 is the only path that exits the switch, reaching the sender presenter call
            // below.
            case 0: 
        }
        MessageSenderPresenter.onSenderClick((MessageSenderPresenter)this.target, view);
    }
}
