/*
 * Turns one View.OnClickListener class into thirty distinct click behaviours by pairing a receiver
 * with an index fixed at construction. onClick casts the receiver to the class its case names and
 * passes it, together with the clicked View, to a static method on that class. The View is
 * forwarded unchanged, so a handler bound to several views can tell them apart by the one it
 * receives. Handler names vary by case, so the method actually called must be read from the case
 * rather than assumed.
 */
package com.netease.android.flamingo.calender.ui.create.dialog;

import android.view.View;

import com.netease.android.flamingo.calender.ui.detail.BusyPattenActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.views.FilterPopWindow;
import com.netease.android.flamingo.clouddisk.ui.SpaceWarningDialog;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.view.AttachmentCloudMoreBottomDialog;
import com.netease.android.flamingo.clouddisk.ui.view.RefreshTipView;
import com.netease.android.flamingo.common.dialog.bubble.IKnowBubble;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.common.ui.views.GuideTipsView;
import com.netease.android.flamingo.contact.ContactSelectActivity;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.group.ContactGroupMoreDialog;
import com.netease.android.flamingo.contact.business.group.MyGroupActivity;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.customer.business.ui.CustomerTitleMenuView;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.im.ui.activity.TeamAckDetailActivity;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;
import com.netease.android.flamingo.im.ui.helper.ImgTxtMixHelper;
import com.netease.android.flamingo.im.ui.view.MsgOpItemView;
import com.netease.android.flamingo.im.ui.view.stickerinput.StickerInputView;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.mail.calendar.CalendarIcsView;
import com.netease.android.flamingo.mail.databinding.MailItemCalendarBinding;
import com.netease.android.flamingo.mail.medal.CommendatoryComposeActivity;

// Shared click listener that dispatches to a target's click handler selected by caseIndex.
public final class CreateDialogClickListener implements View.OnClickListener {


    /**
     * Fixed for the life of the listener. Values 0 to 28 select named cases; any other value,
     * including negatives, reaches the default, so 29 and -5 both call
     * CommendatoryComposeActivity.
     */
    public final int caseIndex;
    /**
     * Cast in onClick to the type of the selected case. A mismatch, such as an IMTabFragment with
     * index 2, throws ClassCastException on the first click rather than at construction.
     */
    public final Object target;

    /**
     * No validation happens here; the pairing of receiver and index is not checked until a click
     * arrives.
     */
    public CreateDialogClickListener(Object target, int index) {
        this.caseIndex = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Each case breaks after its call, so exactly one handler runs per click. Dropping a break
        // would also run the next case and its unrelated cast.
        switch (caseIndex) {
            case 0:
                CalendarModifyMemberDialog.onViewClicked((CalendarModifyMemberDialog) target, view);
                break;
            case 1:
                BusyPattenActivity.onViewClicked((BusyPattenActivity) target, view);
                break;
            case 2:
                CalendarSettingActivity.onViewClicked((CalendarSettingActivity) target, view);
                break;
            case 3:
                CalendarTabFragment.onViewClicked((CalendarTabFragment) target, view);
                break;
            case 4:
                FilterPopWindow.onViewClicked((FilterPopWindow) target, view);
                break;
            case 5:
                SpaceWarningDialog.onViewClicked((SpaceWarningDialog) target, view);
                break;
            case 6:
                CloudDiskHomeTabFragment.onViewClicked((CloudDiskHomeTabFragment) target, view);
                break;
            case 7:
                AttachmentCloudMoreBottomDialog.onViewClicked((AttachmentCloudMoreBottomDialog) target, view);
                break;
            case 8:
                // This case and several others call methods not named onViewClicked, such as
                // handleRefreshClick, onIKnowClick and togglePasswordVisibility, so renaming a
                // handler means updating its case here.
                RefreshTipView.handleRefreshClick((RefreshTipView) target, view);
                break;
            case 9:
                IKnowBubble.onIKnowClick((IKnowBubble) target, view);
                break;
            case 10:
                CreateActionView.onScheduleClick((CreateActionView) target, view);
                break;
            case 11:
                GuideTipsView.onViewClicked((GuideTipsView) target, view);
                break;
            case 12:
                ContactSelectActivity.onViewClicked((ContactSelectActivity) target, view);
                break;
            case 13:
                ContactDetailsActivity.onViewClicked((ContactDetailsActivity) target, view);
                break;
            case 14:
                ContactGroupMoreDialog.onViewClicked((ContactGroupMoreDialog) target, view);
                break;
            case 15:
                MyGroupActivity.onViewClicked((MyGroupActivity) target, view);
                break;
            case 16:
                StarContactManagerActivity.onViewClicked((StarContactManagerActivity) target, view);
                break;
            case 17:
                ContactSelectorActivity.onAddContactClick((ContactSelectorActivity) target, view);
                break;
            case 18:
                CustomerDetailTitleMenuView.onViewClicked((CustomerDetailTitleMenuView) target, view);
                break;
            case 19:
                CustomerDetailsFragment.onViewClicked((CustomerDetailsFragment) target, view);
                break;
            case 20:
                CustomerTitleMenuView.onCreateCustomerClick((CustomerTitleMenuView) target, view);
                break;
            case 21:
                Df.openUiComponent((Df) target, view);
                break;
            case 22:
                TeamAckDetailActivity.onViewClicked((TeamAckDetailActivity) target, view);
                break;
            case 23:
                IMTabFragment.onViewClicked((IMTabFragment) target, view);
                break;
            case 24:
                ImgTxtMixHelper.onViewClicked((ImgTxtMixHelper) target, view);
                break;
            case 25:
                MsgOpItemView.onViewClicked((MsgOpItemView) target, view);
                break;
            case 26:
                StickerInputView.onViewClicked((StickerInputView) target, view);
                break;
            case 27:
                LoginFragment.togglePasswordVisibility((LoginFragment) target, view);
                break;
            case 28:
                // The receiver is a MailItemCalendarBinding, not a CalendarIcsView. The listener
                // must be built with the binding object, while the handler is looked up on
                // CalendarIcsView.
                CalendarIcsView.onViewClicked((MailItemCalendarBinding) target, view);
                break;

            default:
                // Also covers index 29 and any out-of-range value; with a receiver of another
                // class, the cast fails here.
                CommendatoryComposeActivity.onViewClicked((CommendatoryComposeActivity) target, view);
        }
    }
}
