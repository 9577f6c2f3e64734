/*
 * Routes a view click to one of nineteen static handlers chosen by an integer kind, passing two
 * stored objects and the clicked view. The objects are stored untyped and cast only inside
 * onClick, so the kind and the objects must be chosen together when the listener is created. A
 * mismatch fails with a ClassCastException on click. Every branch passes first, then second, then
 * the view, in that order.
 */
package com.netease.android.flamingo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.netease.android.flamingo.calender.adapter.ChooseRuleAdapter;
import com.netease.android.flamingo.calender.adapter.CustomRuleModel;
import com.netease.android.flamingo.calender.adapter.WeekRuleChooseAdapter;
import com.netease.android.flamingo.calender.model.BaseSelectModel;
import com.netease.android.flamingo.clouddisk.databinding.CloudFragmentRenameBinding;
import com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentListAdapter;
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData;
import com.netease.android.flamingo.clouddisk.ui.view.CloudRenameDialog;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.common.model.MailAddress;
import com.netease.android.flamingo.common.ui.BaseFilePreviewActivity;
import com.netease.android.flamingo.contact.CustomerSelectAdapter;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.GroupHolder;
import com.netease.android.flamingo.contact.data.ContactGroup;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseModel;
import com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity;
import com.netease.android.flamingo.customer.business.databinding.CusbCardDetailsBinding;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.customer.business.ui.widget.ListPopupWindow;
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.mail.data.waimao.WaimaoMessageReceiverHelper;
import com.netease.android.flamingo.mail.views.OuterMailErrorDialog;
import com.netease.android.flamingo.mail.views.TranslateView;
import com.netease.android.flamingo.task.TaskDeadlinePickerContainer;
import com.netease.android.flamingo.todo.databinding.TaskLayoutDeadlineTimeContainerBinding;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Shared click listener that dispatches to one of several handlers chosen by kind. */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * The handler's first argument. Its type varies by kind, for example an EntryActivity for kind
     * 0 or a Function1 callback for kind 1.
     */
    public final Object first;
    /**
     * The handler's second argument. Depending on kind it may be a callback (kind 17), a data
     * object such as a Team (kind 14), or a layout (kind 15).
     */
    public final Object second;
    /**
     * Values 0 to 17 each map to their own branch; any other value goes to the default branch.
     */
    public final int kind;

    /**
     * Performs no validation. Null objects survive the casts and are handed on as null.
     */
    public ViewClickListener(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EntryActivity.onLaunchPictureClick((EntryActivity) this.first, (LaunchPageManager.LaunchPicture) this.second, view);
                return;
            case 1:
                MoreEditPresenter.onMoreEditClick((Function1) this.first, (MoreEditPresenter) this.second, view);
                return;
            case 2:
                ChooseRuleAdapter.onRuleClick((ChooseRuleAdapter) this.first, (BaseSelectModel) this.second, view);
                return;
            case 3:
                WeekRuleChooseAdapter.onRuleClick((WeekRuleChooseAdapter) this.first, (CustomRuleModel) this.second, view);
                return;
            case 4:
                AttachmentListAdapter.AttachmentHolder.onAttachmentClick((AttachmentListAdapter) this.first, (FileShowData) this.second, view);
                return;
            case 5:
                // Kind 5 gives the handler both the rename binding (from first) and the dialog
                // (from second), so it needs to look up neither from the clicked view.
                CloudRenameDialog.onRenameClick((CloudFragmentRenameBinding) this.first, (CloudRenameDialog) this.second, view);
                return;
            case 6:
                SiriusDialog.onAlertButtonClick((DialogInterface.OnClickListener) this.first, (AlertDialog) this.second, view);
                return;
            case 7:
                BaseFilePreviewActivity.onFileClick((BaseFilePreviewActivity) this.first, (File) this.second, view);
                return;
            // Kind 8 puts the item model in first and its adapter in second, the reverse of kinds
            // 2 to 4, where the adapter comes first.
            case 8:
                CustomerSelectAdapter.onCustomerClick((CustomerUiModel) this.first, (CustomerSelectAdapter) this.second, view);
                return;
            case 9:
                ContactDetailsActivity.onContactClick((ContactDetailsActivity) this.first, (ContactUiModel) this.second, view);
                return;
            case 10:
                GroupHolder.onGroupClick((GroupHolder) this.first, (ContactGroup) this.second, view);
                return;
            case 11:
                CardDetailsActivity.onActionBarClick((CardCaseModel) this.first, (CusbCardDetailsBinding) this.second, view);
                return;
            case 12:
                CustomerDetailsFragment.onDetailsClick((String) this.first, (CustomerDetailsFragment) this.second, view);
                return;
            case 13:
                ListPopupWindow.onPopupClick((Function0) this.first, (ListPopupWindow) this.second, view);
                return;
            case 14:
                TeamSettingFragment.onTeamClick((TeamSettingFragment) this.first, (Team) this.second, view);
                return;
            // Kind 15 supplies a ViewGroup from second, which is separate from the clicked view
            // passed last.
            case 15:
                WaimaoMessageReceiverHelper.onReceiverClick((MailAddress) this.first, (ViewGroup) this.second, view);
                return;
            case 16:
                OuterMailErrorDialog.onErrorDialogClick((Function0) this.first, (Dialog) this.second, view);
                return;
            // Kind 17 carries a Function0 in second; the cast does not check the function's return
            // type.
            case 17:
                TranslateView.onTranslateActionClick((TranslateView) this.first, (Function0) this.second, view);
                return;
            // Kind 18 and any out-of-range kind, such as 19 or -1, land here and expect a
            // TaskDeadlinePickerContainer in first and its binding in second.
            default:
                TaskDeadlinePickerContainer.onDeadlineTimeClick((TaskDeadlinePickerContainer) this.first, (TaskLayoutDeadlineTimeContainerBinding) this.second, view);
                return;
        }
    }
}
