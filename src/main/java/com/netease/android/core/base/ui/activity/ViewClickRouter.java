package com.netease.android.core.base.ui.activity;

import android.view.View;

import com.netease.android.flamingo.calender.ui.create.NewDescActivity;
import com.netease.android.flamingo.calender.ui.create.dialog.CalendarModifyMemberDialog;
import com.netease.android.flamingo.calender.ui.detail.BusyPattenActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.SubscribeCalendarActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.view.CloudRenameDialog;
import com.netease.android.flamingo.clouddisk.ui.view.RefreshTipView;
import com.netease.android.flamingo.common.account.AvatarFragment;
import com.netease.android.flamingo.common.dialog.SiriusActionBottomDialog;
import com.netease.android.flamingo.common.dialog.bubble.IKnowBubble;
import com.netease.android.flamingo.common.ui.SiriusWebViewActivity;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.contact.ContactSelectActivity;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.group.ContactGroupMoreDialog;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.customer.business.cardcase.CardDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.cardcase.CardScanResultActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.CustomerHomeFragment;
import com.netease.android.flamingo.customer.business.ui.CustomerTitleMenuView;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;
import com.netease.android.flamingo.login.FirstLoginVerifyFragment;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.mail.calendar.CalendarIcsView;
import com.netease.android.flamingo.mail.medal.CommendatoryComposeActivity;

/**
 * Routes one click to a static handler chosen by a fixed index, passing along a stored target
 * object that the handler receives first. One router class serves many screens, each built with
 * its own index and target.
 */
public final class ViewClickRouter implements View.OnClickListener {
    // selects which screen's click handler receives the click
    public final int index;
    /**
     * Must be an instance of the class whose handler the index selects; the constructor does not
     * check, so a mismatch throws ClassCastException only when the view is clicked.
     */
    public final Object target;

    /**
     * Argument order is object then index, the reverse of the field order.
     */
    public ViewClickRouter(Object obj, int idx) {
        index = idx;
        target = obj;
    }

    @Override
    public void onClick(View view) {
        // Indices 0 to 28 each have their own case; any other value, including negatives and 29 or
        // more, reaches the default branch.
        switch (index) {
            case 0:
                // Index 0 expects the target to be a BaseTitleActivity.
                BaseTitleActivity.onTitleBarClick((BaseTitleActivity) target, view);
                // Each case returns right after its handler, so exactly one handler runs per click
                // and none fall through.
                return;
            case 1:
                // Cases 1 to 6 cast the target to calendar screen and dialog types.
                NewDescActivity.onDescViewClick((NewDescActivity) target, view);
                return;
            case 2:
                CalendarModifyMemberDialog.onMemberDialogClick((CalendarModifyMemberDialog) target, view);
                return;
            case 3:
                BusyPattenActivity.onBusyPatternClick((BusyPattenActivity) target, view);
                return;
            case 4:
                CalendarSettingActivity.onSettingClick((CalendarSettingActivity) target, view);
                return;
            case 5:
                CalendarTabFragment.onCalendarTabClick((CalendarTabFragment) target, view);
                return;
            case 6:
                SubscribeCalendarActivity.onSubscribeClick((SubscribeCalendarActivity) target, view);
                return;
            case 7:
                // Cases 7 to 9 cast the target to cloud disk fragment, dialog and view types.
                CloudDiskHomeTabFragment.onCloudDiskTabClick((CloudDiskHomeTabFragment) target, view);
                return;
            case 8:
                CloudRenameDialog.onRenameDialogClick((CloudRenameDialog) target, view);
                return;
            case 9:
                RefreshTipView.onRefreshTipClick((RefreshTipView) target, view);
                return;
            case 10:
                // Cases 10 to 14 cast the target to shared account, dialog, bubble, web view and
                // view types.
                AvatarFragment.onAvatarClick((AvatarFragment) target, view);
                return;
            case 11:
                SiriusActionBottomDialog.onActionDialogClick((SiriusActionBottomDialog) target, view);
                return;
            case 12:
                IKnowBubble.onBubbleClick((IKnowBubble) target, view);
                return;
            case 13:
                SiriusWebViewActivity.onWebViewTitleClick((SiriusWebViewActivity) target, view);
                return;
            case 14:
                CreateActionView.onCreateActionClick((CreateActionView) target, view);
                return;
            case 15:
                // Cases 15 to 18 cast the target to contact screen and dialog types.
                ContactSelectActivity.onContactSelectClick((ContactSelectActivity) target, view);
                return;
            case 16:
                ContactDetailsActivity.onContactDetailsClick((ContactDetailsActivity) target, view);
                return;
            case 17:
                ContactGroupMoreDialog.onGroupMoreClick((ContactGroupMoreDialog) target, view);
                return;
            case 18:
                StarContactManagerActivity.onStarContactClick((StarContactManagerActivity) target, view);
                return;
            case 19:
                // Cases 19 to 23 cast the target to customer and card screen types.
                CardDetailTitleMenuView.onCardMenuClick((CardDetailTitleMenuView) target, view);
                return;
            case 20:
                CardScanResultActivity.onScanResultClick((CardScanResultActivity) target, view);
                return;
            case 21:
                CustomerDetailTitleMenuView.onCustomerDetailMenuClick((CustomerDetailTitleMenuView) target, view);
                return;
            case 22:
                CustomerHomeFragment.onCustomerHomeClick((CustomerHomeFragment) target, view);
                return;
            case 23:
                CustomerTitleMenuView.onCustomerMenuClick((CustomerTitleMenuView) target, view);
                return;
            case 24:
                // Index 24 casts the target to Df.
                Df.onDevelopClick((Df) target, view);
                return;
            case 25:
                // Cases 25 to 28 cast the target to chat, login and mail calendar types.
                IMTabFragment.onImTabClick((IMTabFragment) target, view);
                return;
            case 26:
                FirstLoginVerifyFragment.onVerifyClick((FirstLoginVerifyFragment) target, view);
                return;
            case 27:
                LoginFragment.onLoginViewClick((LoginFragment) target, view);
                return;
            case 28:
                CalendarIcsView.onIcsViewClick((CalendarIcsView) target, view);
                return;
            default:
                // Any unmatched index casts the target to CommendatoryComposeActivity, so an
                // out-of-range index paired with another target type throws ClassCastException on
                // click.
                CommendatoryComposeActivity.onComposeClick((CommendatoryComposeActivity) target, view);
                return;
        }
    }
}
