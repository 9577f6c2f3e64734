/*
 * Routes a view click to one of twenty-five static handlers, chosen by the integer kind fixed at
 * construction, so one listener class serves adapters, fragments, activities, dialogs and custom
 * views alike. The creator stores a target and an item. On each click, onClick casts both to the
 * types its case expects and passes them on with the clicked view. Nothing is checked when the
 * listener is built, so a kind paired with objects of the wrong types fails only when the view is
 * clicked, as a ClassCastException from the cast.
 */
package com.netease.android.flamingo.calender.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.netease.android.flamingo.calender.model.SharedMemberModel;
import com.netease.android.flamingo.calender.ui.create.meetingroom.AvailableRoomListFragment;
import com.netease.android.flamingo.calender.ui.create.meetingroom.PageOwner;
import com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentCloudListAdapter;
import com.netease.android.flamingo.clouddisk.ui.adapter.CloudDocListAdapter;
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.common.commweb.DevicesModel;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.ContactPagingAdapter;
import com.netease.android.flamingo.contact.business.DepartmentAdapter;
import com.netease.android.flamingo.contact.business.PersonalContactHolder;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.contact.data.ItemDepartment;
import com.netease.android.flamingo.contact.view.HorizontalPersonLayout;
import com.netease.android.flamingo.customer.business.cardcase.CardPreviewActivity;
import com.netease.android.flamingo.customer.model.ui.WorkBenchListItem;
import com.netease.android.flamingo.customer.ui.WorkBenchAdapter;
import com.netease.android.flamingo.mail.data.db.entity.MessageUiModel;
import com.netease.android.flamingo.mail.data.db.entity.MessageWithAttachment;
import com.netease.android.flamingo.mail.databinding.MailActivityPushFolderSettingBinding;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageSenderPresenter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.event.TranslateEvent;
import com.netease.android.flamingo.mail.message.tag.TagManagementActivity;
import com.netease.android.flamingo.mail.message.tag.TagManagementFragment;
import com.netease.android.flamingo.mail.message.writemessage.CancelEmailTaskManager;
import com.netease.android.flamingo.mail.pushsetting.PushFolderSettingActivity;
import com.netease.android.flamingo.mail.signature.SignatureListAdapter;
import com.netease.android.flamingo.mail.signature.model.SignatureListItemModel;
import com.netease.android.flamingo.mail.views.TranslateView;
import com.netease.android.flamingo.resource.dialog.CommonAlertDialogExtKt;
import com.netease.android.flamingo.resource.dialog.DialogPara;
import com.netease.android.flamingo.setting.CustomLocalMedia;
import com.netease.android.flamingo.setting.LoginDeviceFragment;
import com.netease.android.flamingo.setting.MediaAdapter;
import com.netease.android.flamingo.task.FollowerTaskCard;
import com.netease.android.flamingo.task.TaskDeadlinePickerContainer;
import com.netease.android.flamingo.todo.adapter.TodoAdapter;
import com.netease.android.flamingo.todo.databinding.TaskLayoutDeadlineTimeContainerBinding;
import com.netease.android.flamingo.todo.videomodel.FooterState;
import com.netease.android.flamingo.todo.videomodel.TodoDetailModel;

// Shared click listener: kind selects the handler, which receives target, item and the clicked view.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Usually the host that owns the handler, but the required type depends on kind. For kinds 5
     * and 8 it holds a ContactUiModel, for kind 14 a CancelEmailTask, and for kind 4 a
     * DialogInterface.OnClickListener. The casts in onClick are the only statement of what each
     * kind needs.
     */
    public final Object target;
    /**
     * Usually the model or view binding the handler acts on. For kinds 5, 8, 14 and 15 it holds
     * the host object instead, and for kind 10 it must be a String.
     */
    public final Object item;
    /**
     * Values 0 through 23 each select a named case. Any other value, including negatives, reaches
     * the default footer handler.
     */
    public final int kind;

    /**
     * All three fields are final, so a listener cannot be retargeted. Pointing a view at a
     * different item means setting a new listener.
     */
    public DispatchClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Every case ends in break, so exactly one handler runs per click.
        switch (kind) {
            case 0:
                NewCalendarMemberAdapter.onSharedMemberClick((NewCalendarMemberAdapter) target, (SharedMemberModel) item, v);
                break;
            case 1:
                AvailableRoomListFragment.onPageOwnerClick((AvailableRoomListFragment) target, (PageOwner) item, v);
                break;
            case 2:
                AttachmentCloudListAdapter.AttachmentHolder.onAttachmentClick((AttachmentCloudListAdapter) target, (FileShowData) item, v);
                break;
            case 3:
                CloudDocListAdapter.CloudDocHolder.onListItemClick((CloudDocListAdapter) target, (ListShowItem) item, v);
                break;
            case 4:
                // Here the target slot carries a DialogInterface.OnClickListener rather than a
                // host, and the item slot carries the Dialog. Both go to SiriusDialog's
                // positive-button handler. DispatchClickListenerTwo kind 6 is the negative-button
                // counterpart.
                SiriusDialog.onPositiveButtonClick((DialogInterface.OnClickListener) target, (Dialog) item, v);
                break;
            case 5:
                // The slots are reversed relative to most cases: item must be the
                // ContactDetailsActivity and target the ContactUiModel. Building the listener with
                // them the other way round compiles but throws on the first click.
                ContactDetailsActivity.onContactClick((ContactDetailsActivity) item, (ContactUiModel) target, v);
                break;
            case 6:
                ContactPagingAdapter.onContactItemClick((ContactPagingAdapter) target, (ContactUiModel) item, v);
                break;
            case 7:
                DepartmentAdapter.onDepartmentClick((DepartmentAdapter) target, (ItemDepartment) item, v);
                break;
            case 8:
                // Reversed like kind 5: the model goes in target and the PersonalContactHolder in
                // item.
                PersonalContactHolder.onPersonalContactClick((ContactUiModel) target, (PersonalContactHolder) item, v);
                break;
            case 9:
                HorizontalPersonLayout.ItemHolder.onPersonClick((HorizontalPersonLayout) target, (HorizontalPersonLayout.Person) item, v);
                break;
            case 10:
                // A null item passes the String cast unchanged. Any non-String item throws here.
                CardPreviewActivity.onPreviewClick((CardPreviewActivity) target, (String) item, v);
                break;
            case 11:
                WorkBenchAdapter.onItemButtonClick((WorkBenchAdapter) target, (WorkBenchListItem) item, v);
                break;
            case 12:
                SingleMessageFragment.onMessageClick((SingleMessageFragment) target, (MessageWithAttachment) item, v);
                break;
            case 13:
                MessageSenderPresenter.onSenderClick((MessageSenderPresenter) target, (MessageUiModel) item, v);
                break;
            case 14:
                // The task being cancelled is the target and the fragment is the item, the reverse
                // of most cases.
                ThreadMessageFragment.onCancelSendClick((CancelEmailTaskManager.CancelEmailTask) target, (ThreadMessageFragment) item, v);
                break;
            case 15:
                // Both slots hold hosts. The fragment goes in target and the activity in item, and
                // the handler lives on the activity.
                TagManagementActivity.onActionClick((TagManagementFragment) target, (TagManagementActivity) item, v);
                break;
            case 16:
                // The item is the screen's view binding, not a data model, so the handler reaches
                // views through it.
                PushFolderSettingActivity.onSettingClick((PushFolderSettingActivity) target, (MailActivityPushFolderSettingBinding) item, v);
                break;
            case 17:
                SignatureListAdapter.NormalViewHolder.onSignatureClick((SignatureListAdapter.NormalViewHolder) target, (SignatureListItemModel) item, v);
                break;
            case 18:
                TranslateView.onTranslateClick((TranslateView) target, (TranslateEvent) item, v);
                break;
            case 19:
                CommonAlertDialogExtKt.onDialogButtonClick((DialogPara) target, (Dialog) item, v);
                break;
            case 20:
                LoginDeviceFragment.LoginDeviceAdapter.onDeviceClick((LoginDeviceFragment.LoginDeviceAdapter) target, (DevicesModel) item, v);
                break;
            case 21:
                MediaAdapter.onMediaClick((MediaAdapter) target, (CustomLocalMedia) item, v);
                break;
            case 22:
                FollowerTaskCard.onTaskClick((FollowerTaskCard) target, (TodoDetailModel) item, v);
                break;
            case 23:
                TaskDeadlinePickerContainer.onDeadlineClick((TaskDeadlinePickerContainer) target, (TaskLayoutDeadlineTimeContainerBinding) item, v);
                break;
            default:
                // Catches every kind outside 0–23, so a mistyped kind never falls through
                // silently. For example, kind 24 built with a WorkBenchAdapter target lands here
                // and throws at the FooterHolder cast when clicked.
                TodoAdapter.FooterHolder.onFooterClick((TodoAdapter.FooterHolder) target, (FooterState) item, v);
                break;
        }
    }
}
