/*
 * Turns a view click into a call to one of fourteen static handlers, each taking two objects
 * captured at construction plus the clicked view. The final index picks the handler. Target and
 * arg are stored untyped and cast on each click, so a wrong pairing throws ClassCastException only
 * when the view is tapped. Which object is the owner varies by case: sometimes target holds the
 * screen and arg the item, sometimes the reverse, and some cases capture neither a screen nor a
 * fragment.
 */
package com.netease.android.flamingo.calender.ui.create;

import android.view.View;

/**
 * Click listener that forwards the click and two captured values to the handler chosen by {@code index}.
 */
public final class ViewClickPairDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 12 select named cases, and any other value runs the task-creation handler in the
     * default branch.
     */
    public final int index;
    public final Object target;

    public final Object arg;

    public ViewClickPairDispatcher(Object target, Object arg, int index) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        // Example: new ViewClickPairDispatcher(adapter, item, 7) makes a click call
        // MenuAdapter.handleMenuItemClick(adapter, item, v). Index 13 or -1 runs
        // CreateTaskActivity.handleClick.
        switch (this.index){
            case 0: {
                // The handler sits on the invitees activity, but target must be a
                // ModifyInviteeFragment and arg the activity.
                com.netease.android.flamingo.calender.ui.create.ModifyInviteesActivity.handleInviteeClick((com.netease.android.flamingo.calender.ui.create.ModifyInviteeFragment) this.target, (com.netease.android.flamingo.calender.ui.create.ModifyInviteesActivity) this.arg, v);
                break;
            }
            case 1: {
                com.netease.android.flamingo.clouddisk.ui.view.BreadcrumbsLayout.handleBreadItemClick((com.netease.android.flamingo.clouddisk.ui.view.BreadcrumbsLayout) this.target, (com.netease.android.flamingo.clouddisk.ui.view.BreadItem) this.arg, v);
                break;
            }
            case 2: {
                com.netease.android.flamingo.contact.business.ContactDetailsActivity.handleContactClick((com.netease.android.flamingo.contact.business.ContactDetailsActivity) this.target, (com.netease.android.flamingo.contact.data.ContactUiModel) this.arg, v);
                break;
            }
            case 3: {
                // Here target is the text and arg the activity, reversing case 2, which takes the
                // same activity first.
                com.netease.android.flamingo.contact.business.ContactDetailsActivity.handleTextClick((java.lang.CharSequence) this.target, (com.netease.android.flamingo.contact.business.ContactDetailsActivity) this.arg, v);
                break;
            }
            case 4: {
                com.netease.android.flamingo.contact.business.star.GroupViewBindingHolder.handleItemClick((com.netease.android.flamingo.contact.business.star.InAdapterModel) this.target, (com.netease.android.flamingo.contact.business.star.GroupViewBindingHolder) this.arg, v);
                break;
            }
            case 5: {
                // Neither object is a screen: target is an item view binding and arg the contact
                // content it shows.
                com.netease.android.flamingo.customer.business.ui.CustomerContactAdapter.handleContactClick((com.netease.android.flamingo.customer.business.databinding.CusbItemCustomerContactBinding) this.target, (com.netease.android.flamingo.customer.business.model.ContactContent) this.arg, v);
                break;
            }
            case 6: {
                com.netease.android.flamingo.customer.business.ui.CustomerDetailsActivity.handleCustomerClick((com.netease.android.flamingo.customer.business.ui.CustomerDetailsActivity) this.target, (com.netease.android.flamingo.customer.business.model.CustomerModel) this.arg, v);
                break;
            }
            case 7: {
                com.netease.android.flamingo.mail.message.detail.moremenu.MenuAdapter.handleMenuItemClick((com.netease.android.flamingo.mail.message.detail.moremenu.MenuAdapter) this.target, (com.netease.android.flamingo.mail.message.detail.moremenu.MailMenuItem) this.arg, v);
                break;
            }
            case 8: {
                // Here the captured address is target and the presenter is arg, so the data item
                // comes first.
                com.netease.android.flamingo.mail.message.detail.presenter.MessageReceiverPresenter.handleAddressClick((com.netease.android.flamingo.common.model.MailAddress) this.target, (com.netease.android.flamingo.mail.message.detail.presenter.MessageReceiverPresenter) this.arg, v);
                break;
            }
            case 9: {
                // Target is cast to Context, so any Context passes, and the search view is arg.
                com.netease.android.flamingo.mail.message.mailsearch.PreSearchView.handleClick((android.content.Context) this.target, (com.netease.android.flamingo.mail.message.mailsearch.PreSearchView) this.arg, v);
                break;
            }
            case 10: {
                // The contact item is target and the adapter is arg, the reverse of case 11, where
                // the adapter comes first.
                com.netease.android.flamingo.mail.message.receivermessage.top.StarRecyclerViewAdapter.handleContactClick((com.netease.android.flamingo.common.export.ContactItemType) this.target, (com.netease.android.flamingo.mail.message.receivermessage.top.StarRecyclerViewAdapter) this.arg, v);
                break;
            }
            case 11: {
                com.netease.android.flamingo.mail.message.waimao.ExchangerMailAdapter.handleMessageClick((com.netease.android.flamingo.mail.message.waimao.ExchangerMailAdapter) this.target, (com.netease.android.flamingo.mail.data.model.MessageListModel) this.arg, v);
                break;
            }
            case 12: {
                com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity.handleCommendClick((com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity) this.target, (com.netease.android.flamingo.mail.medal.CommendModel) this.arg, v);
                break;
            }
            default:
                // Default: target must be a OnceRunner and arg the task-creation view binding,
                // with no activity captured.
                com.netease.android.flamingo.task.CreateTaskActivity.handleClick((com.netease.android.core.runners.OnceRunner) this.target, (com.netease.android.flamingo.todo.databinding.TodoActivityCreateTaskBinding) this.arg, v);
                break;
        }
    }
}
