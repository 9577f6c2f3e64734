/*
 * Serves as one View.OnClickListener for many screens and widgets. Each instance holds a target
 * and a selector fixed at construction. On each click, the switch picks a case by selector, casts
 * the target to that case's type, and calls one static handler with the target and the clicked
 * view. Nothing is shared between instances, and the listener keeps no state beyond the two final
 * fields. The same class can therefore stand in for many small listeners: the code that builds it
 * chooses the behaviour by the number it passes.
 */
package com.netease.android.core.webview;

import android.view.View;

import com.netease.android.flamingo.calender.ui.detail.ScheduleDetailFragment;
import com.netease.android.flamingo.calender.views.MeetingFilterLayout;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocMovementSecondaryFragment;
import com.netease.android.flamingo.clouddisk.ui.view.CloudDocErrorDialog;
import com.netease.android.flamingo.clouddisk.ui.view.RecentlyCreateGuideView;
import com.netease.android.flamingo.common.dialog.CancelDialogCallBack;
import com.netease.android.flamingo.common.dialog.WithCancelDialog;
import com.netease.android.flamingo.common.ui.SiriusLeftTitleActivity;
import com.netease.android.flamingo.common.ui.calender_widget.TodoCalendarChooseVIew;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.contact.business.ContactTitleMenuView;
import com.netease.android.flamingo.contact.view.ContactMoreDialog;
import com.netease.android.flamingo.contact.view.HorizontalPersonLayout;
import com.netease.android.flamingo.customer.business.NewContactBottomSheetDialogFragment;
import com.netease.android.flamingo.customer.business.cardcase.CardPreviewActivity;
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.customer.business.ui.CustomerTitleMenuView;
import com.netease.android.flamingo.im.mail_team.CreateTeamExcludeContactBottomDialog;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.im.ui.view.stickerinput.StickerInputView;
import com.netease.android.flamingo.login.FirstBindFragment;
import com.netease.android.flamingo.login.verify.CertMobileVerifyActivity;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageSenderPresenter;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopSelectorPopupWindow;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;

public final class WebViewClickListener implements View.OnClickListener{
    // Selects which click handler this listener forwards to
    public final int kind;
    /**
     * Passed as the first argument to the selected handler. Its runtime type must match the cast
     * in that case; a mismatch surfaces as ClassCastException at click time, not at construction.
     */
    public final Object target;

    /**
     * Arguments come in the order target, selector, the reverse of the field declarations.
     * Swapping them is caught by the compiler only because the selector is an int.
     */
    public WebViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 to 28 each name a handler. Every other value, for example 29, 100 or -1, falls
        // to the default branch.
        switch (kind) {
            case 0:
                DefaultWebViewTitleBar.handleClick((DefaultWebViewTitleBar) this.target, view);
                // Each case returns right after its call, so a click never falls through into the
                // next case's handler.
                return;
            case 1:
                ScheduleDetailFragment.handleClick((ScheduleDetailFragment) this.target, view);
                return;
            case 2:
                MeetingFilterLayout.handleClick((MeetingFilterLayout) this.target, view);
                return;
            case 3:
                CloudDiskHomeTabFragment.handleClick((CloudDiskHomeTabFragment) this.target, view);
                return;
            case 4:
                CloudDocMovementSecondaryFragment.handleClick((CloudDocMovementSecondaryFragment) this.target, view);
                return;
            case 5:
                CloudDocErrorDialog.handleClick((CloudDocErrorDialog) this.target, view);
                return;
            case 6:
                // This case calls handleIKnowClick rather than a handler named handleClick, so a
                // search for handleClick alone misses it.
                RecentlyCreateGuideView.handleIKnowClick((RecentlyCreateGuideView) this.target, view);
                return;
            case 7:
                // The target is cast to the CancelDialogCallBack type, not to WithCancelDialog.
                // Any object of that type can be used here, while the handler itself lives on
                // WithCancelDialog.
                WithCancelDialog.onCancelButtonClick((CancelDialogCallBack) this.target, view);
                return;
            case 8:
                SiriusLeftTitleActivity.handleClick((SiriusLeftTitleActivity) this.target, view);
                return;
            case 9:
                TodoCalendarChooseVIew.handleClick((TodoCalendarChooseVIew) this.target, view);
                return;
            case 10:
                // Calls onScanClick. The same CreateActionView type reaches onScheduleClick
                // through case 15 of FlamingoViewClickListener, so the selector decides which
                // action a click triggers.
                CreateActionView.onScanClick((CreateActionView) this.target, view);
                return;
            case 11:
                ContactTitleMenuView.handleClick((ContactTitleMenuView) this.target, view);
                return;
            case 12:
                ContactMoreDialog.handleClick((ContactMoreDialog) this.target, view);
                return;
            case 13:
                // The target must be a HorizontalPersonLayout, even though the called handler
                // belongs to its nested ItemAdapter class.
                HorizontalPersonLayout.ItemAdapter.handleClick((HorizontalPersonLayout) this.target, view);
                return;
            case 14:
                NewContactBottomSheetDialogFragment.handleClick((NewContactBottomSheetDialogFragment) this.target, view);
                return;
            case 15:
                CardPreviewActivity.handleClick((CardPreviewActivity) this.target, view);
                return;
            case 16:
                OcrActivity.handleClick((OcrActivity) this.target, view);
                return;
            case 17:
                // Calls onComposeMailClick on the activity rather than a generic handleClick.
                ContactSelectorActivity.onComposeMailClick((ContactSelectorActivity) this.target, view);
                return;
            case 18:
                CustomerDetailTitleMenuView.handleClick((CustomerDetailTitleMenuView) this.target, view);
                return;
            case 19:
                CustomerDetailsFragment.handleClick((CustomerDetailsFragment) this.target, view);
                return;
            case 20:
                // Calls onCreateCustomerClick, a named action handler, not a general click
                // handler.
                CustomerTitleMenuView.onCreateCustomerClick((CustomerTitleMenuView) this.target, view);
                return;
            case 21:
                CreateTeamExcludeContactBottomDialog.handleClick((CreateTeamExcludeContactBottomDialog) this.target, view);
                return;
            case 22:
                TeamSettingFragment.handleClick((TeamSettingFragment) this.target, view);
                return;
            case 23:
                StickerInputView.handleClick((StickerInputView) this.target, view);
                return;
            case 24:
                // Calls onCleanPwdClick, so this listener serves one specific button of the
                // fragment.
                FirstBindFragment.onCleanPwdClick((FirstBindFragment) this.target, view);
                return;
            case 25:
                CertMobileVerifyActivity.handleClick((CertMobileVerifyActivity) this.target, view);
                return;
            case 26:
                MessageSenderPresenter.handleClick((MessageSenderPresenter) this.target, view);
                return;
            case 27:
                MailMessageAdapter.handleClick((MailMessageAdapter) this.target, view);
                return;
            case 28:
                TopSelectorPopupWindow.handleClick((TopSelectorPopupWindow) this.target, view);
                return;
            // Catches 29 and every value outside 0 to 28. An unexpected selector therefore does
            // not fail silently: it casts the target to MessageComposeActivity, which throws if
            // the target is anything else.
            default:
                MessageComposeActivity.handleClick((MessageComposeActivity) this.target, view);
                return;
        }
    }
}
