/*
 * One OnClickListener that routes a click to one of five static handlers, picked by kind, passing
 * along three objects captured at construction plus the clicked view. The handlers cover cloud
 * disk attachment sheets, customer details, mail attachments, the message list and sender
 * management. Each branch casts the stored objects to its own types when the click happens, so a
 * wrong pairing fails only then.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.content.Context;
import android.view.View;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.common.account.db.RelatedAccount;
import com.netease.android.flamingo.common.export.clouddiskservice.model.MoreSheetData;
import com.netease.android.flamingo.customer.business.model.ContactContent;
import com.netease.android.flamingo.customer.business.model.CustomerModel;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.databinding.MailItemSenderBinding;
import com.netease.android.flamingo.mail.message.detail.otherdetail.SimpleMessageAttachmentHelper;
import com.netease.android.flamingo.mail.message.detail.otherdetail.bean.MailAttachmentWrapper;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.writemessage.ManagerSenderFragment;

public final class MixedClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind sits third in the parameter list, between second and third.
     */
    public MixedClickDispatcher(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AttachmentMoreBottomDialog.DialogAdapter.onMoreSheetItemClick((AttachmentMoreBottomDialog) this.first, (AttachmentMoreBottomDialog.DialogAdapter) this.second, (MoreSheetData) this.third, view);
                return;
            case 1:
                CustomerDetailsFragment.onContactClick((CustomerDetailsFragment) this.first, (CustomerModel) this.second, (ContactContent) this.third, view);
                return;
            case 2:
                SimpleMessageAttachmentHelper.onAttachmentClick((Context) this.first, (MailAttachmentWrapper) this.second, (SimpleMessageAttachmentHelper) this.third, view);
                return;
            // Kind 3 passes third, the view holder, ahead of first and second, unlike the other
            // branches.
            case 3:
                MailMessageAdapter.onMessageItemClick((BaseViewHolder) this.third, (MailMessageAdapter) this.first, (MessageListModel) this.second, view);
                return;
            // Kind 4 and every other value, negatives included, reach the sender handler, where
            // first holds a binding rather than an owning component.
            default:
                ManagerSenderFragment.SenderAdapter.onSenderItemClick((MailItemSenderBinding) this.first, (RelatedAccount) this.second, (ManagerSenderFragment.SenderAdapter) this.third, view);
                return;
        }
    }
}
