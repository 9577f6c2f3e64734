/*
 * Handles a click on a message cell by passing MessageCellHelper.onCellClick the click position,
 * the row's holder and model, the view model, lifecycle owner, stick-top listener and adapter, all
 * fixed at construction. One instance carries the state for one bound row, so every click reports
 * the values captured when the listener was made.
 */
package com.netease.android.flamingo.mail.message.receivermessage;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.viewmodels.MailInfoViewModel;

public final class MessageCellClickListener implements View.OnClickListener {
    /**
     * Captured once when the listener is created. If the list shifts afterwards without rebinding,
     * this stale value is what reaches onCellClick.
     */
    public final int position;
    public final LifecycleOwner lifecycleOwner;
    public final MessageListModel model;
    public final BaseViewHolder holder;
    public final MessageCellHelper.StickTopListener listener;
    public final MailInfoViewModel viewModel;
    public final MailMessageAdapter adapter;

    /**
     * The parameter order here has the adapter first and the position in the middle. It differs
     * from the field order and from onCellClick's order, which puts the position first and the
     * adapter next to last.
     */
    public MessageCellClickListener(MailMessageAdapter mailMessageAdapter, LifecycleOwner lifecycleOwner, MailInfoViewModel mailInfoViewModel, int n10, BaseViewHolder baseViewHolder, MessageListModel messageListModel, MessageCellHelper.StickTopListener stickTopListener) {
        this.position = n10;
        this.holder = baseViewHolder;
        this.viewModel = mailInfoViewModel;
        this.model = messageListModel;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = stickTopListener;
        this.adapter = mailMessageAdapter;
    }

    @Override
    public final void onClick(View view) {
        MailMessageAdapter mailMessageAdapter = this.adapter;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        MailInfoViewModel mailInfoViewModel = this.viewModel;
        int n10 = this.position;
        BaseViewHolder baseViewHolder = this.holder;
        MessageListModel messageListModel = this.model;
        MessageCellHelper.StickTopListener stickTopListener = this.listener;
        // The clicked view is appended last, after all captured state.
        MessageCellHelper.onCellClick(n10, baseViewHolder, mailInfoViewModel, messageListModel, lifecycleOwner, stickTopListener, mailMessageAdapter, view);
    }
}
