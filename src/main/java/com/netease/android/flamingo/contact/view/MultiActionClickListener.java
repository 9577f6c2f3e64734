/*
 * One click listener class serves seven unrelated click targets: the kind code picks a static
 * handler, which gets up to three captured objects plus the clicked view. The constructors store
 * the objects in target, second and third, and onClick casts them to the types the chosen handler
 * expects. The caller must therefore pair each kind with objects of those types, or the click
 * throws ClassCastException. Kinds 0 to 5 each have their own case, and any other value, not only
 * 6, lands on the stranger-dialog action.
 */
package com.netease.android.flamingo.contact.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.netease.android.core.views.recycleritem.SwipeMenuLayoutAndRight;
import com.netease.android.flamingo.customer.business.databinding.CusbItemCustomerContactBinding;
import com.netease.android.flamingo.customer.business.model.ContactContent;
import com.netease.android.flamingo.customer.business.ui.CustomerContactAdapter;
import com.netease.android.flamingo.im.mail_team.bean.MailInTeam;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.mail.data.waimao.WaimaoMessageAttachmentHelper;
import com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentItem;
import com.netease.android.flamingo.mail.message.detail.threadmsg.MsgInThreadAdapter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMsgViewHolder;
import com.netease.android.flamingo.mail.message.receivermessage.senderror.MultiDialog;
import com.netease.android.flamingo.mail.message.receivermessage.senderror.SendErrorView;
import com.netease.android.flamingo.mail.stanger.ActionOnStrangerDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object second;
    public final Object target;
    public final Object third;

    /**
     * Generic constructor whose argument order is target, second, kind, third, so kind sits
     * between the second and third captured objects.
     */
    public MultiActionClickListener(Object obj, Object obj2, int kind, Object obj3) {
        this.kind = kind;
        this.target = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DynamicPhoneLayout.onPhoneItemClick((DynamicPhoneLayout) this.target, (SwipeMenuLayoutAndRight) this.second, (String) this.third, view);
                return;
            case 1:
                CustomerContactAdapter.onContactItemClick((CusbItemCustomerContactBinding) this.target, (CustomerContactAdapter) this.second, (ContactContent) this.third, view);
                return;
            case 2:
                ChatFragment.onMailInTeamClick((Function4) this.target, (View) this.second, (MailInTeam) this.third, view);
                return;
            case 3:
                // Case 3 passes third before second. This matches the dedicated constructor below,
                // which stores the string in third and the attachment item in second.
                WaimaoMessageAttachmentHelper.onCloudAttachmentClick((Context) this.target, (String) this.third, (CloudAttachmentItem) this.second, view);
                return;
            case 4:
                MsgInThreadAdapter.onMsgItemClick((ThreadMsgViewHolder.ConvMsgItemWrapper) this.target, (ThreadMsgViewHolder) this.second, (MsgInThreadAdapter) this.third, view);
                return;
            case 5:
                MultiDialog.onDeleteClick((Dialog) this.target, (SendErrorView) this.second, (List) this.third, view);
                return;
            default:
                ActionOnStrangerDialogKt.onActionClick((Function1) this.target, (CheckedTextView) this.second, (AlertDialog) this.third, view);
                return;
        }
    }

    /**
     * Fixed to kind 3 for cloud attachment clicks. The string goes into third and the item into
     * second, so the casts in case 3 of onClick line up.
     */
    public MultiActionClickListener(Context context, String str, CloudAttachmentItem cloudAttachmentItem) {
        this.kind = 3;
        this.target = context;
        this.third = str;
        this.second = cloudAttachmentItem;
    }
}
