/*
 * Routes a click to one static handler per selector, passing a single target and the view. Each
 * instance keeps its target and selector in final fields set by the constructor. onClick casts the
 * target to the type the selected case expects, and each case returns right after its call.
 * Several targets also appear in WebViewClickListener with the same handler, so the same click
 * behaviour can be built through either class with different selector numbers.
 */
package com.netease.android.flamingo;

import android.view.View;
import android.widget.EditText;

import com.netease.android.flamingo.calender.ui.create.ChooseCalendarActivity;
import com.netease.android.flamingo.calender.ui.create.RuleCustomActivity;
import com.netease.android.flamingo.calender.ui.create.dialog.ScheduleSendDialog;
import com.netease.android.flamingo.calender.ui.create.meetingroom.MeetingDetailActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.views.dialog.RuleEndTimeDialog;
import com.netease.android.flamingo.clouddisk.databinding.CloudFragmentCreateDirBinding;
import com.netease.android.flamingo.clouddisk.ui.adapter.DetailHolder;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocMovementHomeFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CreateDirDialogFragment;
import com.netease.android.flamingo.clouddisk.ui.view.ConfirmOptBottomDialog;
import com.netease.android.flamingo.clouddisk.ui.view.ShareRoleInfoBottomDialog;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.common.tbs.VideoPlayerActivity;
import com.netease.android.flamingo.common.ui.calender_widget.TodoCalendarChooseVIew;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.contact.business.ContactTitleMenuView;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseToBeConfirmActivity;
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.customer.business.model.ContactContent;
import com.netease.android.flamingo.customer.business.ui.CustomerAdapter;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.ui.DateSelectActivity;
import com.netease.android.flamingo.im.ui.view.MsgOperateDialog;
import com.netease.android.flamingo.login.ChangePwdFragment;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.login.verify.MobileVerifyActivity;
import com.netease.android.flamingo.login.verify.SecondSignInVerificationActivity;
import com.netease.android.flamingo.mail.debugtest.ConfigTestActivity;
import com.netease.android.flamingo.mail.medal.MedalListActivity;

public final class FlamingoViewClickListener implements View.OnClickListener{
    // Selects which click handler this listener forwards to
    public final int kind;
    /**
     * Must match the cast in the selected case. In most cases it is a screen or dialog, but some
     * cases expect a binding, an EditText or a ContactContent instead.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second, the same order as WebViewClickListener.
     */
    public FlamingoViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 to 28 are explicit, and anything else, such as 29, takes the default branch to
        // MedalListActivity.
        switch (kind) {
            case 0:
                BoxMenuFragment.handleClick((BoxMenuFragment) this.target, view);
                return;
            case 1:
                ChooseCalendarActivity.handleClick((ChooseCalendarActivity) this.target, view);
                return;
            case 2:
                RuleCustomActivity.handleClick((RuleCustomActivity) this.target, view);
                return;
            case 3:
                ScheduleSendDialog.handleClick((ScheduleSendDialog) this.target, view);
                return;
            case 4:
                MeetingDetailActivity.handleClick((MeetingDetailActivity) this.target, view);
                return;
            case 5:
                CalendarSettingActivity.handleClick((CalendarSettingActivity) this.target, view);
                return;
            case 6:
                RuleEndTimeDialog.handleClick((RuleEndTimeDialog) this.target, view);
                return;
            case 7:
                DetailHolder.handleClick((DetailHolder) this.target, view);
                return;
            case 8:
                CloudDocMovementHomeFragment.handleClick((CloudDocMovementHomeFragment) this.target, view);
                return;
            case 9:
                // The target is the CloudFragmentCreateDirBinding, not the
                // CreateDirDialogFragment, so the handler works only through the binding's views.
                CreateDirDialogFragment.handleClick((CloudFragmentCreateDirBinding) this.target, view);
                return;
            case 10:
                ConfirmOptBottomDialog.handleClick((ConfirmOptBottomDialog) this.target, view);
                return;
            case 11:
                ShareRoleInfoBottomDialog.handleClick((ShareRoleInfoBottomDialog) this.target, view);
                return;
            case 12:
                // Here the target is the EditText itself, so the handler has no access to the
                // surrounding dialog.
                SiriusDialog.onEditTextClick((EditText) this.target, view);
                return;
            case 13:
                VideoPlayerActivity.handleClick((VideoPlayerActivity) this.target, view);
                return;
            case 14:
                TodoCalendarChooseVIew.handleClick((TodoCalendarChooseVIew) this.target, view);
                return;
            case 15:
                // CreateActionView gets onScheduleClick here, while WebViewClickListener case 10
                // gives it onScanClick.
                CreateActionView.onScheduleClick((CreateActionView) this.target, view);
                return;
            case 16:
                // Duplicates WebViewClickListener case 11, which calls the same handler for the
                // same target type.
                ContactTitleMenuView.handleClick((ContactTitleMenuView) this.target, view);
                return;
            case 17:
                StarContactManagerActivity.handleClick((StarContactManagerActivity) this.target, view);
                return;
            case 18:
                CardCaseToBeConfirmActivity.onAddCardClick((CardCaseToBeConfirmActivity) this.target, view);
                return;
            case 19:
                // Calls handleAltClick, while WebViewClickListener case 16 calls handleClick on
                // the same OcrActivity type. The two selectors lead to different handlers.
                OcrActivity.handleAltClick((OcrActivity) this.target, view);
                return;
            case 20:
                // The target is a ContactContent data item, so the handler gets the item and the
                // view but not the adapter.
                CustomerAdapter.onContactClick((ContactContent) this.target, view);
                return;
            case 21:
                CustomerDetailTitleMenuView.handleClick((CustomerDetailTitleMenuView) this.target, view);
                return;
            case 22:
                DateSelectActivity.handleClick((DateSelectActivity) this.target, view);
                return;
            case 23:
                MsgOperateDialog.handleClick((MsgOperateDialog) this.target, view);
                return;
            case 24:
                ChangePwdFragment.handleClick((ChangePwdFragment) this.target, view);
                return;
            case 25:
                // Calls onLoginClick, the fragment's named login action.
                LoginFragment.onLoginClick((LoginFragment) this.target, view);
                return;
            case 26:
                MobileVerifyActivity.onVerifyButtonClick((MobileVerifyActivity) this.target, view);
                return;
            case 27:
                SecondSignInVerificationActivity.handleClick((SecondSignInVerificationActivity) this.target, view);
                return;
            case 28:
                // Calls showLocalConfig instead of a generic handler, so this selector triggers
                // exactly one action.
                ConfigTestActivity.showLocalConfig((ConfigTestActivity) this.target, view);
                return;
            // Reached for 29 and for any selector outside 0 to 28. The target is then cast to
            // MedalListActivity.
            default:
                MedalListActivity.handleClick((MedalListActivity) this.target, view);
                return;
        }
    }
}
