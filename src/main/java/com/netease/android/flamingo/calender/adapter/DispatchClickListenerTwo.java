/*
 * Works like DispatchClickListener: kind picks one of twenty-three static handlers, and onClick
 * casts the stored target and item to that case's types and passes them with the clicked view.
 * Kind numbers are independent between the two classes. Kind 6 here is SiriusDialog's negative
 * button, while kind 6 in DispatchClickListener is ContactPagingAdapter, so a kind only has
 * meaning together with the class it is given to. Type mismatches surface only on click, as a
 * ClassCastException.
 */
package com.netease.android.flamingo.calender.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.netease.android.flamingo.calender.model.BaseSelectModel;
import com.netease.android.flamingo.clouddisk.modeldata.LocalFileInfo;
import com.netease.android.flamingo.clouddisk.modeldata.RecentlyUseDir;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity;
import com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentListAdapter;
import com.netease.android.flamingo.clouddisk.ui.adapter.CloudMoveHomeListAdapter;
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData;
import com.netease.android.flamingo.clouddisk.ui.view.CloudDocErrorDialog;
import com.netease.android.flamingo.common.account.AreaCodeSelectActivity;
import com.netease.android.flamingo.common.account.model.PhoneAreaCode;
import com.netease.android.flamingo.common.commweb.data.Member;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.common.innershare.Role;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel;
import com.netease.android.flamingo.customer.model.ui.WorkBenchListItem;
import com.netease.android.flamingo.customer.ui.WorkBenchAdapter;
import com.netease.android.flamingo.im.adapter.SearchMoreChatAdapter;
import com.netease.android.flamingo.im.adapter.holder.chat.robot.ChatItemHolderQuestionnaire;
import com.netease.android.flamingo.im.bean.SearchChatItem;
import com.netease.android.flamingo.im.custommsg.questionnaire.AttQuestionnaireItem;
import com.netease.android.flamingo.im.ui.activity.JoinTeamActivity;
import com.netease.android.flamingo.im.ui.fragment.TeamAckDetailFragment;
import com.netease.android.flamingo.im.viewmodel.JoinTeamViewModel;
import com.netease.android.flamingo.mail.data.model.MailDetailsModel;
import com.netease.android.flamingo.mail.data.waimao.WaimaoMessageHeaderHelper;
import com.netease.android.flamingo.mail.databinding.ActivityMailReportBinding;
import com.netease.android.flamingo.mail.databinding.MailMessageDetailsTitleBinding;
import com.netease.android.flamingo.mail.message.detail.MailReportActivity;
import com.netease.android.flamingo.mail.message.detail.otherdetail.MessageHeaderHelper;
import com.netease.android.flamingo.mail.message.detail.threadmsg.MsgInThreadAdapter$bindCellAndFragment$1;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMsgViewHolder;
import com.netease.android.flamingo.mail.message.receivermessage.top.CusRecyclerViewAdapter;
import com.netease.android.flamingo.mail.message.tag.CreateTagActivity;
import com.netease.android.flamingo.mail.message.tag.CreateTagFragment;
import com.netease.android.flamingo.mail.message.tag.TagManagementFragment;
import com.netease.android.flamingo.mail.message.tag.TagModel;
import com.netease.android.flamingo.task.CreatorTaskCard;
import com.netease.android.flamingo.todo.adapter.TodoAdapter;
import com.netease.android.flamingo.todo.databinding.TodoLayoutDeadlineTimeContainerBinding;
import com.netease.android.flamingo.todo.ui.view.DeadlinePickerContainer;
import com.netease.android.flamingo.todo.videomodel.TodoDetailModel;
import com.netease.android.flamingo.todo.videomodel.TodoListItem;

// Shared click listener: kind selects the handler, which receives target, item and the clicked view.
public final class DispatchClickListenerTwo implements View.OnClickListener {
    /**
     * Usually the host owning the handler. Exceptions: kind 11 expects a TeamMemberWrapper, kind
     * 15 a plain View, kind 3 an ItemClickListener, and kind 6 a DialogInterface.OnClickListener.
     */
    public final Object target;
    /**
     * Usually a model. Kinds 14 and 15 expect view bindings, kind 6 the Dialog, kind 11 the
     * JoinTeamActivity, and the default case a deadline container binding.
     */
    public final Object item;
    /**
     * Values 0 through 21 select a named case. Anything else goes to the DeadlinePickerContainer
     * handler in default.
     */
    public final int kind;

    /**
     * The fields are stored without checks and never change, so each bound item needs its own
     * listener instance.
     */
    public DispatchClickListenerTwo(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Only one case runs per click, since each ends in break.
        switch (kind) {
            case 0:
                ScheduleSubOptionAdapter.onOptionClick((ScheduleSubOptionAdapter) target, (BaseSelectModel) item, v);
                break;
            case 1:
                CloudApplyAuthActivity.onRoleClick((CloudApplyAuthActivity) target, (Role) item, v);
                break;
            case 2:
                AttachmentListAdapter.AttachmentHolder.onAttachmentClick((AttachmentListAdapter) target, (FileShowData) item, v);
                break;
            case 3:
                // The target is the click-listener interface of CloudMoveHomeListAdapter, not the
                // adapter itself. Passing the adapter works only if it implements that interface.
                CloudMoveHomeListAdapter.onRecentDirClick((CloudMoveHomeListAdapter.ItemClickListener) target, (RecentlyUseDir) item, v);
                break;
            case 4:
                CloudDocErrorDialog.DialogAdapter.onFileClick((CloudDocErrorDialog.DialogAdapter) target, (LocalFileInfo) item, v);
                break;
            case 5:
                AreaCodeSelectActivity.AreaCodeAdapter.onAreaCodeClick((AreaCodeSelectActivity.AreaCodeAdapter) target, (PhoneAreaCode) item, v);
                break;
            case 6:
                // Mirrors DispatchClickListener kind 4 but calls the negative-button handler.
                // Mixing up the two kinds between classes sends the click to the wrong button's
                // handler.
                SiriusDialog.onNegativeButtonClick((DialogInterface.OnClickListener) target, (Dialog) item, v);
                break;
            case 7:
                ContactDetailsActivity.onMemberClick((ContactDetailsActivity) target, (Member) item, v);
                break;
            case 8:
                WorkBenchAdapter.onItemClick((WorkBenchAdapter) target, (WorkBenchListItem) item, v);
                break;
            case 9:
                SearchMoreChatAdapter.onChatItemClick((SearchMoreChatAdapter) target, (SearchChatItem) item, v);
                break;
            case 10:
                ChatItemHolderQuestionnaire.onQuestionnaireClick((ChatItemHolderQuestionnaire) target, (AttQuestionnaireItem) item, v);
                break;
            case 11:
                // The slots are reversed: the TeamMemberWrapper is in target and the
                // JoinTeamActivity in item.
                JoinTeamActivity.onTeamMemberClick((JoinTeamViewModel.TeamMemberWrapper) target, (JoinTeamActivity) item, v);
                break;
            case 12:
                TeamAckDetailFragment.MHolder.onItemClick((TeamAckDetailFragment) target, (TeamAckDetailFragment.Item) item, v);
                break;
            case 13:
                WaimaoMessageHeaderHelper.onHeaderClick((WaimaoMessageHeaderHelper) target, (MailDetailsModel) item, v);
                break;
            case 14:
                MailReportActivity.onReportClick((MailReportActivity) target, (ActivityMailReportBinding) item, v);
                break;
            case 15:
                // The target is cast only to View, so any view passes. The handler gets the title
                // binding alongside it.
                MessageHeaderHelper.onTitleClick((View) target, (MailMessageDetailsTitleBinding) item, v);
                break;
            case 16:
                // Reversed again: the fragment is the target and the wrapped thread message the
                // item, and the handler is the static method on
                // MsgInThreadAdapter$bindCellAndFragment$1.
                MsgInThreadAdapter$bindCellAndFragment$1.onCellClick((ThreadMessageFragment) target, (ThreadMsgViewHolder.ConvMsgItemWrapper) item, v);
                break;
            case 17:
                CusRecyclerViewAdapter.onCustomerClick((CusRecyclerViewAdapter) target, (CustomerUiModel) item, v);
                break;
            case 18:
                // The handler sits on CreateTagActivity but receives the CreateTagFragment as
                // target together with the TagModel.
                CreateTagActivity.onCreateTagClick((CreateTagFragment) target, (TagModel) item, v);
                break;
            case 19:
                // Shares the TagModel item type with kind 18. Only the kind and target type
                // separate a tag-row click from a create-tag click.
                TagManagementFragment.TagAdapter.onTagClick((TagManagementFragment.TagAdapter) target, (TagModel) item, v);
                break;
            case 20:
                CreatorTaskCard.onTaskClick((CreatorTaskCard) target, (TodoDetailModel) item, v);
                break;
            case 21:
                TodoAdapter.TodoHolder.onTodoClick((TodoAdapter.TodoHolder) target, (TodoListItem) item, v);
                break;
            default:
                // Reached by every kind other than 0–21. For example, kind 22 with a
                // DeadlinePickerContainer target and its binding works, while kind 99 with a
                // CreatorTaskCard throws at the cast when clicked.
                DeadlinePickerContainer.onDeadlineClick((DeadlinePickerContainer) target, (TodoLayoutDeadlineTimeContainerBinding) item, v);
                break;
        }
    }
}
