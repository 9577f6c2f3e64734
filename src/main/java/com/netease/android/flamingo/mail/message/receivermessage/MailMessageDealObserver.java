/*
 * Observes a result stream and hands each emitted Resource to the static deal-later result
 * handler, together with the row's holder, adapter, model and view captured at construction.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.mail.data.model.MessageListModel;

public final class MailMessageDealObserver implements Observer {
    public final BaseViewHolder holder;
    public final MailMessageAdapter adapter;
    public final MessageListModel model;
    public final View view;

    public MailMessageDealObserver(BaseViewHolder baseViewHolder, MailMessageAdapter mailMessageAdapter, MessageListModel messageListModel, View view) {
        this.holder = baseViewHolder;
        this.adapter = mailMessageAdapter;
        this.model = messageListModel;
        this.view = view;
    }

    @Override
    public final void onChanged(Object object) {
        // The emitted value is cast to Resource, so the observed source must emit Resource
        // objects. The handler takes the model first, which is not the constructor's order.
        MailMessageAdapter$dealLater$2$1.onDealLaterResult(this.model, this.holder, this.adapter, this.view, (Resource)object);
    }
}
