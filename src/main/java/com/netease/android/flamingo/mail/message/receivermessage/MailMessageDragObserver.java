/*
 * Receives a Resource emission for one list row and forwards it to the static drag-result handler,
 * along with the model, holder and adapter captured when the observer was built.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.mail.data.model.MessageListModel;

public final class MailMessageDragObserver implements Observer {
    public final BaseViewHolder holder;
    public final MailMessageAdapter adapter;
    public final MessageListModel model;

    /**
     * The constructor takes the model before the adapter, while onDragResult expects model,
     * holder, adapter, so the named fields keep the two orders from being mixed up.
     */
    public MailMessageDragObserver(BaseViewHolder baseViewHolder, MessageListModel messageListModel, MailMessageAdapter mailMessageAdapter) {
        this.model = messageListModel;
        this.adapter = mailMessageAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onChanged(Object object) {
        MessageListModel messageListModel = this.model;
        MailMessageAdapter mailMessageAdapter = this.adapter;
        BaseViewHolder baseViewHolder = this.holder;
        // Casting to Resource means a non-Resource emission fails with ClassCastException.
        MailMessageAdapter$dragFromLeftToRight$1.onDragResult(messageListModel, baseViewHolder, mailMessageAdapter, (Resource)object);
    }
}
