/*
 * Routes a view click to one of fifteen static handlers, chosen by an integer kind fixed at
 * construction. Each instance keeps two untyped references, target and arg. onClick casts them to
 * the types the chosen handler expects and passes them on with the clicked view. Which object goes
 * in which slot depends on the kind, so the constructor call must supply the pair that case reads;
 * nothing is checked until the click arrives.
 */
package com.netease.android.flamingo.clouddisk.ui.activity;

import android.view.View;

import com.netease.android.flamingo.clouddisk.ui.view.ShareRoleInfoBottomDialog;
import com.netease.android.flamingo.common.account.db.User;
import com.netease.android.flamingo.common.export.clouddiskservice.model.AttachmentMailCloudModel;
import com.netease.android.flamingo.common.model.MailAddress;
import com.netease.android.flamingo.contact.business.ContactAdapter;
import com.netease.android.flamingo.contact.business.PersonalContactAdapter;
import com.netease.android.flamingo.contact.business.star.ContactViewBindingHolder;
import com.netease.android.flamingo.contact.business.star.InAdapterModel;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.customer.model.ui.DateRangeUiModel;
import com.netease.android.flamingo.customer.ui.DateSelectActivity;
import com.netease.android.flamingo.im.adapter.holder.SessionListHolder;
import com.netease.android.flamingo.im.bean.SessionItem;
import com.netease.android.flamingo.im.ui.activity.TeamInfoActivity;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvHeadAdapter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.MsgInThreadAdapter;
import com.netease.android.flamingo.mail.message.mailsearch.HistorySearchHolder;
import com.netease.android.flamingo.mail.message.mailsearch.HistorySearchItem;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeHeaderView;
import com.netease.android.flamingo.setting.AccountActivity;
import com.netease.android.flamingo.task.ExecutorTaskCard;
import com.netease.android.flamingo.task.TaskDeadlinePickerContainer;
import com.netease.android.flamingo.todo.databinding.TaskLayoutDeadlineTimeContainerBinding;
import com.netease.android.flamingo.todo.videomodel.TodoDetailModel;
import com.netease.nimlib.sdk.team.model.Team;

public final class BoundClickListener implements View.OnClickListener {

    // Selects which handler receives the click.
    public final int kind;

    /**
     * First object for most handlers, usually the screen, adapter or holder that owns the handler.
     * Case 4 and case 8 keep the data model here instead, and the default case keeps the view
     * binding here.
     */
    public final Object target;

    /**
     * Second object, usually the clicked item's model. Casting null succeeds, so a null arg
     * reaches the handler unchanged.
     */
    public final Object arg;

    /**
     * Stores the three values without checks. A kind outside 0 to 13, including a negative one, is
     * not rejected and later falls through to the default handler.
     */
    public BoundClickListener(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts, forwards and returns, so only one handler runs per click. If target and
        // arg are paired wrongly for the kind, the error shows up here as a ClassCastException
        // rather than at construction.
        switch (this.kind) {
            case 0:
                CloudAttachmentInDiskPreviewActivity.onAttachmentClick((CloudAttachmentInDiskPreviewActivity) this.target, (AttachmentMailCloudModel) this.arg, view);
                return;
            case 1:
                ShareRoleInfoBottomDialog.DialogAdapter.onItemClick((ShareRoleInfoBottomDialog) this.target, (View) this.arg, view);
                return;
            case 2:
                ContactAdapter.onContactClick((ContactAdapter) this.target, (ContactUiModel) this.arg, view);
                return;
            case 3:
                PersonalContactAdapter.onContactClick((PersonalContactAdapter) this.target, (ContactUiModel) this.arg, view);
                return;
            case 4:
                // The roles are reversed here: target holds the InAdapterModel and arg holds the
                // ContactViewBindingHolder, even though the handler is declared on the holder.
                ContactViewBindingHolder.onContactClick((InAdapterModel) this.target, (ContactViewBindingHolder) this.arg, view);
                return;
            case 5:
                DateSelectActivity.DateRangeAdapter.onDateRangeClick((DateSelectActivity.DateRangeAdapter) this.target, (DateRangeUiModel) this.arg, view);
                return;
            case 6:
                SessionListHolder.onSessionClick((SessionListHolder) this.target, (SessionItem) this.arg, view);
                return;
            case 7:
                TeamInfoActivity.onTeamClick((TeamInfoActivity) this.target, (Team) this.arg, view);
                return;
            case 8:
                // Also reversed: the MessageListModel is read from target and the ConvHeadAdapter
                // from arg.
                ConvHeadAdapter.onMessageClick((MessageListModel) this.target, (ConvHeadAdapter) this.arg, view);
                return;
            case 9:
                MsgInThreadAdapter.onAddressClick((MsgInThreadAdapter) this.target, (MailAddress) this.arg, view);
                return;
            case 10:
                HistorySearchHolder.onHistoryItemClick((HistorySearchHolder) this.target, (HistorySearchItem) this.arg, view);
                return;
            case 11:
                MessageComposeHeaderView.onUserClick((MessageComposeHeaderView) this.target, (User) this.arg, view);
                return;
            case 12:
                AccountActivity.onAccountItemClicked((AccountActivity) this.target, (User) this.arg, view);
                return;
            case 13:
                ExecutorTaskCard.onTodoClick((ExecutorTaskCard) this.target, (TodoDetailModel) this.arg, view);
                return;
            default:
                // Catches every kind not matched above, so kind 14 and kind -1 both reach this
                // handler. It takes the container from arg first, then the binding from target.
                TaskDeadlinePickerContainer.forwardTimeContainerClick((TaskDeadlinePickerContainer) this.arg, (TaskLayoutDeadlineTimeContainerBinding) this.target, view);
                return;
        }
    }
}
