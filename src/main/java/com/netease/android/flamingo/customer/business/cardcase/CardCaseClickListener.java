/*
 * Dispatches clicks to six static handlers, chosen by the kind code set at construction: card
 * cases, attachment preview, mail lists, the send-error dialog and the stranger dialog. Three
 * captured objects, stored as adapter, situation and model, are cast in each case to the handler's
 * parameter types and passed on together with the clicked view. Any kind other than 0 to 4 uses
 * the task-mail handler.
 */
package com.netease.android.flamingo.customer.business.cardcase;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckedTextView;

import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter;
import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.data.waimao.WaimaoAttachmentPreviewActivity;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.receivermessage.senderror.MultiDialog;
import com.netease.android.flamingo.mail.message.receivermessage.senderror.SendErrorView;
import com.netease.android.flamingo.mail.stanger.ActionOnStrangerDialogKt;
import com.netease.android.flamingo.mail.task.TaskMailAdapter;

import java.util.List;

public final class CardCaseClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object model;
    public final Object situation;

    /**
     * Its argument types fit cases 2 and 5, which cast situation to a view holder, adapter to the
     * list adapter and model to a message model.
     */
    public CardCaseClickListener(BaseViewHolder baseViewHolder, BaseRecyclerAdapter baseRecyclerAdapter, MessageListModel messageListModel, int kind) {
        this.kind = kind;
        this.situation = baseViewHolder;
        this.adapter = baseRecyclerAdapter;
        this.model = messageListModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Case 0 casts adapter to a card model and model to the to-be-confirmed adapter.
                // Callers using kind 0 must therefore fill the slots in that order through the
                // generic constructor.
                CardCaseToBeConfirmAdapter.onCardItemClick((CardCaseModel) this.adapter, (BaseViewHolder) this.situation, (CardCaseToBeConfirmAdapter) this.model, view);
                return;
            case 1:
                WaimaoAttachmentPreviewActivity.onPreviewActionClick((WaimaoAttachmentPreviewActivity) this.adapter, (String) this.situation, (String) this.model, view);
                return;
            case 2:
                MailMessageAdapter.onMessageItemClick((BaseViewHolder) this.situation, (MailMessageAdapter) this.adapter, (MessageListModel) this.model, view);
                return;
            case 3:
                MultiDialog.onEditClick((Dialog) this.adapter, (SendErrorView) this.situation, (List) this.model, view);
                return;
            case 4:
                ActionOnStrangerDialogKt.onOptionClick((CheckedTextView) this.adapter, (View) this.situation, (CheckedTextView) this.model, view);
                return;
            default:
                TaskMailAdapter.onTaskMailItemClick((BaseViewHolder) this.situation, (TaskMailAdapter) this.adapter, (MessageListModel) this.model, view);
                return;
        }
    }

    /**
     * Generic constructor whose arguments come in the order adapter, situation, kind, model.
     */
    public CardCaseClickListener(Object obj, Object obj2, int kind, Object obj3) {
        this.kind = kind;
        this.adapter = obj;
        this.situation = obj2;
        this.model = obj3;
    }
}
