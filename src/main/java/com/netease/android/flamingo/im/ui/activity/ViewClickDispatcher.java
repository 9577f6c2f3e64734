/*
 * Forwards a view click to one of twenty-five static handlers, chosen by the kind fixed at
 * construction, and passes the clicked view through unchanged. The targets span IM, login, mail,
 * settings and to-do screens, views, dialogs and fragments. Each handler lives on the class it
 * serves, and this class only does the routing.
 */
package com.netease.android.flamingo.im.ui.activity;

import android.view.View;

import com.netease.android.flamingo.im.ui.fragment.EditInfoFragment;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.im.ui.view.LaterDealTipView;
import com.netease.android.flamingo.im.ui.view.TeamMailTipView;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.login.verify.CertMobileVerifyActivity;
import com.netease.android.flamingo.mail.medal.CommendatoryComposeActivity;
import com.netease.android.flamingo.mail.medal.MultiMedalActivity;
import com.netease.android.flamingo.mail.message.detail.MessageDetailMenuView;
import com.netease.android.flamingo.mail.message.detail.SelectMessageBottomSheetDialog;
import com.netease.android.flamingo.mail.message.detail.presenter.EmoticonPresenter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.MsgInThreadAdapter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;
import com.netease.android.flamingo.mail.message.tag.MailTagSelectActivity;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeHeaderView;
import com.netease.android.flamingo.mail.message.writemessage.view.EditAttachmentItemLayout;
import com.netease.android.flamingo.mail.views.TranslateView;
import com.netease.android.flamingo.mail.views.later.DeferListDialog;
import com.netease.android.flamingo.resource.commonres.ComponentTestActivity;
import com.netease.android.flamingo.setting.AccountActivity;
import com.netease.android.flamingo.setting.AccountPhoneBindActivity;
import com.netease.android.flamingo.setting.SettingActivity;
import com.netease.android.flamingo.todo.ui.view.AllDayAlertTimePickerContainer;

/**
 * View click listener shared by several screens; {@code kind} selects the target handler.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Kinds 0 to 23 each map to their own case below. Any other value, negatives included, reaches
     * the AllDayAlertTimePickerContainer handler.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments arrive as target, then kind, the reverse of the field order.
     */
    public ViewClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case casts target, without a check, to the type its handler takes. The kind and the
        // target must therefore be created as a matching pair. A mismatch throws
        // ClassCastException on the first click, not at construction.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 target IM classes: JoinTeamActivity, the EditInfoFragment and
                // TeamSettingFragment fragments, and the two tip views.
                JoinTeamActivity.handleViewClick((JoinTeamActivity) this.target, view);
                return;
            case 1:
                EditInfoFragment.handleViewClick((EditInfoFragment) this.target, view);
                return;
            case 2:
                TeamSettingFragment.handleViewClick((TeamSettingFragment) this.target, view);
                return;
            case 3:
                LaterDealTipView.handleViewClick((LaterDealTipView) this.target, view);
                return;
            case 4:
                TeamMailTipView.handleViewClick((TeamMailTipView) this.target, view);
                return;
            case 5:
                // Kinds 5 and 6 target LoginFragment and CertMobileVerifyActivity.
                LoginFragment.handleViewClick((LoginFragment) this.target, view);
                return;
            case 6:
                CertMobileVerifyActivity.handleViewClick((CertMobileVerifyActivity) this.target, view);
                return;
            case 7:
                // Kinds 7 to 19 all target mail classes, which mix activities, views, dialogs, a
                // presenter and a fragment.
                CommendatoryComposeActivity.handleViewClick((CommendatoryComposeActivity) this.target, view);
                return;
            case 8:
                MultiMedalActivity.handleViewClick((MultiMedalActivity) this.target, view);
                return;
            case 9:
                MessageDetailMenuView.handleViewClick((MessageDetailMenuView) this.target, view);
                return;
            case 10:
                SelectMessageBottomSheetDialog.handleViewClick((SelectMessageBottomSheetDialog) this.target, view);
                return;
            case 11:
                EmoticonPresenter.handleViewClick((EmoticonPresenter) this.target, view);
                return;
            case 12:
                // The handler is declared on MsgInThreadAdapter but takes a ThreadMessageFragment,
                // so the target for this kind must be the fragment, not the adapter.
                MsgInThreadAdapter.handleViewClick((ThreadMessageFragment) this.target, view);
                return;
            case 13:
                MailSearchActivity.handleViewClick((MailSearchActivity) this.target, view);
                return;
            case 14:
                MailTagSelectActivity.handleViewClick((MailTagSelectActivity) this.target, view);
                return;
            case 15:
                MessageComposeActivity.handleViewClick((MessageComposeActivity) this.target, view);
                return;
            case 16:
                MessageComposeHeaderView.handleViewClick((MessageComposeHeaderView) this.target, view);
                return;
            case 17:
                EditAttachmentItemLayout.handleViewClick((EditAttachmentItemLayout) this.target, view);
                return;
            case 18:
                TranslateView.handleViewClick((TranslateView) this.target, view);
                return;
            case 19:
                DeferListDialog.handleViewClick((DeferListDialog) this.target, view);
                return;
            case 20:
                // Kinds 20 to 23 target ComponentTestActivity and three screens from the setting
                // package.
                ComponentTestActivity.handleViewClick((ComponentTestActivity) this.target, view);
                return;
            case 21:
                AccountActivity.handleViewClick((AccountActivity) this.target, view);
                return;
            case 22:
                AccountPhoneBindActivity.handleViewClick((AccountPhoneBindActivity) this.target, view);
                return;
            case 23:
                SettingActivity.handleViewClick((SettingActivity) this.target, view);
                return;
            default:
                // Fallback for every kind outside 0 to 23. Any other value also lands here, so a
                // wrong kind shows up as a cast failure in this branch.
                AllDayAlertTimePickerContainer.handleViewClick((AllDayAlertTimePickerContainer) this.target, view);
                return;
        }
    }
}
