/*
 * Dispatches a click to one of six static handlers chosen by clickType, passing three stored
 * objects cast to that handler's parameter types and the clicked view last. Values other than 0 to
 * 4 fall to the default handler, whose argument order differs from the field order.
 */
package com.netease.android.flamingo.calender.adapter;

import android.view.View;

/**
 * Shared click listener; {@code clickType} selects which handler receives the three captured objects.
 */
public final class MixedClickListener implements View.OnClickListener {

    public final Object f;
    public final Object s;
    public final Object t;
    public final int clickType;

    /**
     * t follows clickType in the parameter list, the same layout HolderClickListener uses.
     */
    public MixedClickListener(Object f, Object s, int clickType, Object t) {
        this.clickType = clickType;
        this.f = f;
        this.s = s;
        this.t = t;
    }

    @Override
    public final void onClick(View param) {
        switch (this.clickType) {
            case 0:
                com.netease.android.flamingo.calender.adapter.MeetingRoomAdapter.onMeetingRoomClick((com.netease.android.flamingo.calender.adapter.MeetingRoomAdapter) this.f, (com.netease.android.flamingo.calender.model.MeetingListItem) s, (java.lang.StringBuilder) t, param);
                break;
            case 1:
                // f must be an EditText, s a kotlin Function2 and t a Dialog for this branch's
                // casts to succeed.
                com.netease.android.flamingo.common.dialog.SiriusDialog.onEditConfirmClick((android.widget.EditText) this.f, (kotlin.jvm.functions.Function2) s, (android.app.Dialog) t, param);
                break;
            case 2:
                com.netease.android.flamingo.contact.view.DynamicEmailLayout.onSwipeMenuClick((com.netease.android.flamingo.contact.view.DynamicEmailLayout) this.f, (com.netease.android.core.views.recycleritem.SwipeMenuLayoutAndRight) s, (java.lang.String) t, param);
                break;
            case 3:
                com.netease.android.flamingo.customer.business.ui.CustomerAdapter.onCustomerSelectClick((com.netease.android.flamingo.customer.business.databinding.CusbItemCustomerBinding) this.f, (com.netease.android.flamingo.customer.business.ui.CustomerAdapter) s, (com.netease.android.flamingo.customer.business.model.CustomerModel) t, param);
                break;
            case 4:
                // Both s and t are Strings here, so storing them in swapped order would still pass
                // the casts and the handler would just receive them reversed.
                com.netease.android.flamingo.mail.message.detail.otherdetail.attachpreview.SimpleMailAttachmentPreviewActivity.onPreviewActionClick((com.netease.android.flamingo.mail.message.detail.otherdetail.attachpreview.SimpleMailAttachmentPreviewActivity) this.f, (java.lang.String) s, (java.lang.String) t, param);
                break;
            default:
                // t, the BaseViewHolder, is passed first and f second, the same order
                // HolderClickListener case 6 uses for a differently named handler on
                // MailMessageAdapter.
                com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter.onMessageActionClick((com.netease.android.core.base.ui.adapter.BaseViewHolder) t, (com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter) this.f, (com.netease.android.flamingo.mail.data.model.MessageListModel) s, param);
                break;
        }
    }
}
