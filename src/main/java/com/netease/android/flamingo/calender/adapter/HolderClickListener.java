/*
 * Dispatches a click to one of eight static handlers, picked by clickType, passing three stored
 * objects cast to the types each handler declares plus the clicked view. The branches do not all
 * pass the objects in field order, so the position of f, s and t in each handler call is set per
 * case. All four fields are final, so the routing is decided once, at construction.
 */
package com.netease.android.flamingo.calender.adapter;

import android.view.View;

/**
 * Shared click listener; {@code clickType} selects which handler receives the three captured objects.
 */
public final class HolderClickListener implements View.OnClickListener {

    public final Object f;
    public final Object s;
    public final Object t;
    /**
     * Values 0 to 6 select the numbered cases; every other value reaches the default branch.
     */
    public final int clickType;

    /**
     * The third object comes after clickType in the parameter list, so callers pass (f, s, type,
     * t), not (f, s, t, type).
     */
    public HolderClickListener(Object f, Object s, int clickType, Object t) {
        this.clickType = clickType;
        this.f = f;
        this.s = s;
        this.t = t;
    }

    @Override
    public final void onClick(View param) {
        switch (this.clickType) {
            case 0:
                com.netease.android.flamingo.calender.adapter.ListCalendarAdapter.onScheduleItemClick((com.netease.android.flamingo.calender.model.ScheduleListItem) this.f, (com.netease.android.flamingo.calender.model.ScheduleRealItem) s, (com.netease.android.core.base.ui.adapter.BaseViewHolder) t, param);
                break;
            case 1:
                com.netease.android.flamingo.clouddisk.ui.view.DetailInfoBottomDialog.DialogAdapter.onDetailItemClick((com.netease.android.flamingo.clouddisk.ui.view.DetailInfoBottomDialog) this.f, (com.netease.android.flamingo.clouddisk.ui.model.DetailInfoData) s, (com.netease.android.flamingo.clouddisk.ui.view.DetailInfoBottomDialog.DialogAdapter) t, param);
                break;
            case 2:
                // Case 2 takes a String in t; a null there passes the cast and reaches the handler
                // as null.
                com.netease.android.flamingo.contact.business.ContactDetailsActivity.onContactInfoClick((com.netease.android.flamingo.contact.business.ContactDetailsActivity) this.f, (com.netease.android.flamingo.contact.data.ContactUiModel) s, (java.lang.String) t, param);
                break;
            case 3:
                com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity.onCardDetailsClick((com.netease.android.flamingo.customer.business.cardcase.CardCaseModel) this.f, (com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity) s, (com.netease.android.flamingo.customer.business.databinding.CusbCardDetailsBinding) t, param);
                break;
            case 4:
                com.netease.android.flamingo.im.mail_team.MailTeamCreatorKt.onCreateTeamClick((android.app.Dialog) this.f, (kotlin.jvm.functions.Function0) s, (com.netease.android.flamingo.im.databinding.ImTeamCreateDialogBinding) t, param);
                break;
            case 5:
                com.netease.android.flamingo.mail.message.detail.otherdetail.SimpleMessageAttachmentHelper.onCloudAttachmentClick((android.content.Context) this.f, (java.lang.String) s, (com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentItem) t, param);
                break;
            case 6:
                // t, the BaseViewHolder, is passed first here, ahead of f and s.
                com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter.onMessageItemClick((com.netease.android.core.base.ui.adapter.BaseViewHolder) t, (com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter) this.f, (com.netease.android.flamingo.mail.data.model.MessageListModel) s, param);
                break;
            default:
                // Argument order here is f, t, s: the RelatedAccount sits in t and the
                // SenderAdapter in s, the reverse of the field order. Any clickType outside 0 to 6
                // ends up here.
                com.netease.android.flamingo.mail.message.writemessage.ManagerSenderFragment.SenderAdapter.onSenderItemClick((com.netease.android.flamingo.mail.databinding.MailItemSenderBinding) this.f, (com.netease.android.flamingo.common.account.db.RelatedAccount) t, (com.netease.android.flamingo.mail.message.writemessage.ManagerSenderFragment.SenderAdapter) s, param);
                break;
        }
    }
}
