/*
 * Dispatches a click to one of fifteen static handlers, chosen by clickType, with the two stored
 * objects cast to that handler's parameter types and the clicked view appended. Every branch
 * passes f before s, so a caller stores the objects in the order the chosen handler declares them.
 * The listener holds no other state and never changes it, so repeated clicks repeat the same call.
 */
package com.netease.android.flamingo.calender.adapter;

import android.view.View;

/**
 * Shared click listener; {@code clickType} selects which handler receives the two captured objects.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Its type is fixed by the branch's cast; a mismatch throws ClassCastException when clicked,
     * not when constructed.
     */
    public final Object f;
    /**
     * In case 11 this is cast to the raw java.util.List, which checks only that it is a List and
     * not the type of its elements.
     */
    public final Object s;
    /**
     * Values 0 to 13 pick the numbered cases; any other value falls to the default
     * PushFolderHolder handler.
     */
    public final int clickType;

    /**
     * No validation happens here, so objects that do not match clickType are accepted and only
     * fail on the first click.
     */
    public ItemClickListener(Object f, Object s, int clickType) {
        this.clickType = clickType;
        this.f = f;
        this.s = s;
    }

    @Override
    public final void onClick(View param) {
        switch (this.clickType) {
            case 0:
                com.netease.android.flamingo.calender.adapter.MeetingLocationAdapter.onLocationItemClick((com.netease.android.flamingo.calender.adapter.MeetingLocationAdapter) this.f, (com.netease.android.flamingo.calender.model.LocationListItem) s, param);
                break;
            case 1:
                com.netease.android.flamingo.calender.ui.create.dialog.ScheduleSendDialog.DialogAdapter.onMenuItemClick((com.netease.android.flamingo.calender.ui.create.dialog.ScheduleSendDialog) this.f, (com.netease.android.flamingo.common.dialog.MenuItem) s, param);
                break;
            case 2:
                com.netease.android.flamingo.common.ui.views.AttachedLayout.handleAttachClick((com.netease.android.flamingo.common.ui.views.AttachedLayout) this.f, (com.netease.android.flamingo.common.ui.views.AttachedLayout.FileData) s, param);
                break;
            case 3:
                // Cases 3 and 4 both take a PersonalContactAction as f but call different classes:
                // case 3 expects an ActionHolder in s, case 4 a CbItemActionBinding.
                com.netease.android.flamingo.contact.business.ActionHolder.onActionClick((com.netease.android.flamingo.contact.business.group.PersonalContactAction) this.f, (com.netease.android.flamingo.contact.business.ActionHolder) s, param);
                break;
            case 4:
                com.netease.android.flamingo.contact.business.PersonalContactActionAdapter.onActionClick((com.netease.android.flamingo.contact.business.group.PersonalContactAction) this.f, (com.netease.android.flamingo.contact.business.databinding.CbItemActionBinding) s, param);
                break;
            case 5:
                com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity.onCardActionClick((com.netease.android.flamingo.customer.business.cardcase.CardCaseModel) this.f, (com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity) s, param);
                break;
            case 6:
                com.netease.android.flamingo.customer.business.ui.CustomerAdapter.onCustomerItemClick((com.netease.android.flamingo.customer.business.ui.CustomerAdapter) this.f, (com.netease.android.flamingo.customer.business.model.CustomerModel) s, param);
                break;
            case 7:
                com.netease.android.flamingo.im.adapter.holder.SessionListHolder.onSessionClick((com.netease.android.flamingo.im.adapter.holder.SessionListHolder) this.f, (com.netease.android.flamingo.im.bean.SessionItem) s, param);
                break;
            case 8:
                com.netease.android.flamingo.im.ui.activity.SearchActivity.onAssistantItemClick((com.netease.android.flamingo.im.ui.activity.SearchActivity) this.f, (com.netease.android.flamingo.im.bean.SearchAssistantItem) s, param);
                break;
            case 9:
                com.netease.android.flamingo.mail.message.detail.SingleMessageFragment.onCancelSendClick((com.netease.android.flamingo.mail.message.writemessage.CancelEmailTaskManager.CancelEmailTask) this.f, (com.netease.android.flamingo.mail.message.detail.SingleMessageFragment) s, param);
                break;
            case 10:
                com.netease.android.flamingo.mail.message.detail.attachment.MailAttachmentInCloudDiskPreviewActivity.onInitViewClick((com.netease.android.flamingo.mail.message.detail.attachment.MailAttachmentInCloudDiskPreviewActivity) this.f, (com.netease.android.flamingo.common.export.mail.EmailsAttachment) s, param);
                break;
            case 11:
                com.netease.android.flamingo.mail.message.detail.presenter.MessageReadStatusPresenter.onReadStatusClick((com.netease.android.flamingo.mail.message.detail.presenter.MessageReadStatusPresenter) this.f, (java.util.List) s, param);
                break;
            case 12:
                com.netease.android.flamingo.mail.message.folder.FolderManageFragment.FolderAdapter.onFolderItemClick((com.netease.android.flamingo.mail.message.folder.FolderManageFragment) this.f, (com.netease.android.flamingo.mail.message.detail.Category) s, param);
                break;
            case 13:
                com.netease.android.flamingo.mail.message.mailsearch.DefaultSearchHolder.onSearchItemClick((com.netease.android.flamingo.mail.message.mailsearch.DefaultSearchHolder) this.f, (com.netease.android.flamingo.mail.message.mailsearch.DefaultSearchItem) s, param);
                break;
            default:
                // Reached for every clickType outside 0 to 13, for example 14 or -1, so the casts
                // to PushFolderHolder and PushFolderItem must hold in those cases too.
                com.netease.android.flamingo.mail.pushsetting.PushFolderHolder.onPushFolderClick((com.netease.android.flamingo.mail.pushsetting.PushFolderHolder) this.f, (com.netease.android.flamingo.mail.pushsetting.PushFolderItem) s, param);
                break;
        }
    }
}
