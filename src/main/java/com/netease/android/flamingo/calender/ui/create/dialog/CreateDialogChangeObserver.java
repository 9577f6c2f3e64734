/*
 * Routes androidx lifecycle Observer notifications to one of twenty-five static handlers, chosen
 * by an index fixed at construction. An instance pairs a receiver object with that index. When the
 * observed value changes, onChanged casts both the receiver and the value to the types the
 * selected case expects, then passes them to a static method on the class that case names. One
 * class thus serves many observation sites. Whoever builds an instance must pick an index whose
 * case matches both the receiver supplied and the value type the observed source emits.
 */
package com.netease.android.flamingo.calender.ui.create.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.ui.home.ListCalendarFragment;
import com.netease.android.flamingo.calender.ui.home.ThreeDayCalendarFragment;
import com.netease.android.flamingo.calender.viewmodels.DataResult;
import com.netease.android.flamingo.clouddisk.modeldata.UpLoadStateData;
import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentCloudFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CreateDirDialogFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment;
import com.netease.android.flamingo.clouddisk.ui.model.CloudUploadUiModel;
import com.netease.android.flamingo.common.event.TeamCreateEvent;
import com.netease.android.flamingo.contact.ContactSelectHomeFragment;
import com.netease.android.flamingo.contact.business.group.MyGroupFragment;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity$onSearchListener$1;
import com.netease.android.flamingo.im.adapter.TeamMemberAdapter;
import com.netease.android.flamingo.im.adapter.holder.replydetail.ReplyDetailRootHolderTxt;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.event.ChatPageFinishingEvent;
import com.netease.android.flamingo.im.event.ForwardSuccEvent;
import com.netease.android.flamingo.im.event.MsgOpDismissEvent;
import com.netease.android.flamingo.im.ui.fragment.BaseSessionListFragment;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.im.viewmodel.ForwardViewModel;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentPreviewActivity;
import com.netease.android.flamingo.mail.message.detail.otherdetail.SimpleMailDetailActivity;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.writemessage.ManagerSenderFragment;
import com.netease.android.flamingo.mail.signature.SignatureEditActivity;
import com.netease.android.flamingo.mail.signature.SignaturePreviewActivity;
import com.netease.android.flamingo.mail.task.InProgressTaskActivity;
import com.netease.android.flamingo.mail.template.EditTemplateFragment;
import com.netease.android.flamingo.mail.template.TemplateEvent;
import com.netease.android.flamingo.task.TaskCardView;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;
import com.netease.android.flamingo.todo.videomodel.ActionResult;
import com.netease.android.flamingo.todo.videomodel.TodoActionResult;

import java.util.List;

/**
 * Implements the raw Observer type, so onChanged receives a plain Object and every value cast
 * below is checked only at run time. A value of the wrong type fails with ClassCastException when
 * its case runs, not when the observer is registered.
 */
public final class CreateDialogChangeObserver implements Observer {


    public final int caseIndex;
    /**
     * Handed to the selected handler as its first argument. Its run-time class must match the cast
     * in that case, for example a ChatFragment for index 12, or onChanged throws
     * ClassCastException. Not every case expects a screen class: index 13 expects a
     * MutableLiveData.
     */
    public final Object target;

    /**
     * Stores both arguments without checking them, so a mismatched receiver or index is only
     * detected on the first notification.
     */
    public CreateDialogChangeObserver(Object target, int index) {
        this.caseIndex = index;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        // Each case ends in break. Without it, control would fall into the next case and cast the
        // same receiver to an unrelated type.
        switch (caseIndex) {
            case 0:
                // Casting a null value succeeds in Java, so a null emission passes this cast and
                // reaches the handler as null.
                CalendarModifyMemberDialog.onResourceChanged((CalendarModifyMemberDialog) target, (Resource) o);
                break;
            case 1:
                ListCalendarFragment.onListChanged((ListCalendarFragment) target, (List) o);
                break;
            case 2:
                ThreeDayCalendarFragment.onDataResult((ThreeDayCalendarFragment) target, (DataResult) o);
                break;
            case 3:
                AttachmentCloudFragment.onUploadUiModelChanged((AttachmentCloudFragment) target, (CloudUploadUiModel) o);
                break;
            case 4:
                CreateDirDialogFragment.onResourceChanged((CreateDirDialogFragment) target, (Resource) o);
                break;
            case 5:
                RecentlyFilesFragment.onUploadStateChanged((RecentlyFilesFragment) target, (UpLoadStateData) o);
                break;
            case 6:
                ContactSelectHomeFragment.onResourceChanged((ContactSelectHomeFragment) target, (Resource) o);
                break;
            case 7:
                // The value is passed uncast, so this case accepts any emitted type unchecked.
                MyGroupFragment.onDataChanged((MyGroupFragment) target, o);
                break;
            case 8:
                // The handler is a static method on a different class from the receiver's type;
                // the receiver must still be a ContactSelectorActivity.
                ContactSelectorActivity$onSearchListener$1.onSearchResult((ContactSelectorActivity) target, (Resource) o);
                break;
            case 9:
                TeamMemberAdapter.onLiveDataResult((TeamMemberAdapter) target, (LiveDataResult) o);
                break;
            case 10:
                ReplyDetailRootHolderTxt.onMsgOpDismiss((ReplyDetailRootHolderTxt) target, (MsgOpDismissEvent) o);
                break;
            case 11:
                BaseSessionListFragment.onChatPageFinishing((BaseSessionListFragment) target, (ChatPageFinishingEvent) o);
                break;
            case 12:
                ChatFragment.onForwardSuccess((ChatFragment) target, (ForwardSuccEvent) o);
                break;
            case 13:
                // Here the receiver is the MutableLiveData itself rather than a screen or view, so
                // the instance must be built with that LiveData as its target.
                ForwardViewModel.onLiveDataResult((MutableLiveData) target, (LiveDataResult) o);
                break;
            case 14:
                MessageDetailActivity.onTeamCreate((MessageDetailActivity) target, (TeamCreateEvent) o);
                break;
            case 15:
                SingleMessageFragment.onMessageEvent((SingleMessageFragment) target, (MessageEvent) o);
                break;
            case 16:
                CloudAttachmentPreviewActivity.onResourceChanged((CloudAttachmentPreviewActivity) target, (Resource) o);
                break;
            case 17:
                SimpleMailDetailActivity.onResourceChanged((SimpleMailDetailActivity) target, (Resource) o);
                break;
            case 18:
                ManagerSenderFragment.onResourceChanged((ManagerSenderFragment) target, (Resource) o);
                break;
            case 19:
                SignatureEditActivity.onListChanged((SignatureEditActivity) target, (List) o);
                break;
            case 20:
                SignaturePreviewActivity.onResourceChanged((SignaturePreviewActivity) target, (Resource) o);
                break;
            case 21:
                InProgressTaskActivity.onResourceChanged((InProgressTaskActivity) target, (Resource) o);
                break;
            case 22:
                EditTemplateFragment.onTemplateEvent((EditTemplateFragment) target, (TemplateEvent) o);
                break;
            case 23:
                TaskCardView.onActionResult((TaskCardView) target, (ActionResult) o);
                break;

            default:
                TodoDetailActivity.onTodoActionResult((TodoDetailActivity) target, (TodoActionResult) o);
        }
    }
}
