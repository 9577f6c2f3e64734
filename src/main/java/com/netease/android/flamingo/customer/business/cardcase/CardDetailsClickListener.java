/*
 * Sends clicks to one of four static handlers chosen by the state code: card details, a contact
 * message item, or a mail folder category menu entry, with the stranger tip taking any state other
 * than 0 to 2. The three captured objects are kept as target, situation and model. onClick casts
 * them to the handler's parameter types and passes them along with the clicked view.
 */
package com.netease.android.flamingo.customer.business.cardcase;

import android.view.View;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.customer.business.databinding.CusbCardDetailsBinding;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMessageAdapter;
import com.netease.android.flamingo.mail.message.detail.Category;
import com.netease.android.flamingo.mail.message.receivermessage.top.MailFoldSelectorListHelper;
import com.netease.android.flamingo.mail.stanger.StrangerInReceiverTip;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class CardDetailsClickListener implements View.OnClickListener {
    public final Object model;
    public final Object situation;
    public final int state;
    public final Object target;

    /**
     * Arguments arrive as target, situation, state, model. An object of the wrong type for the
     * chosen state makes the click throw ClassCastException.
     */
    public CardDetailsClickListener(Object obj, Object obj2, int state, Object obj3) {
        this.state = state;
        this.target = obj;
        this.situation = obj2;
        this.model = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.state) {
            case 0:
                CardDetailsActivity.onCardDetailsClick((CardCaseModel) this.target, (CardDetailsActivity) this.situation, (CusbCardDetailsBinding) this.model, view);
                return;
            case 1:
                // The slot meaning differs by case: here situation holds the message model and
                // model holds the view holder.
                ContactMessageAdapter.onMessageItemClick((ContactMessageAdapter) this.target, (MessageListModel) this.situation, (BaseViewHolder) this.model, view);
                return;
            case 2:
                MailFoldSelectorListHelper.MenuAdapter.onCategoryClick((Category) this.target, (MailFoldSelectorListHelper.MenuAdapter) this.situation, (BaseViewHolder) this.model, view);
                return;
            default:
                StrangerInReceiverTip.onTipClick((Collection) this.target, (StrangerInReceiverTip) this.situation, (Function1) this.model, view);
                return;
        }
    }
}
