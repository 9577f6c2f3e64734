/*
 * Turns a click into a call to a static handler that needs two objects as well as the view. Each
 * instance holds a target, an argument and a selector set once by the constructor. onClick casts
 * both objects to the types the selected case expects and passes them on in that order. In some
 * cases the target is the data item and the argument is its container, so the two are not always
 * ordered owner first.
 */
package com.netease.android.flamingo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import cn.brametra.sdk.openadsdk.bean.AdvertItem;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.calender.adapter.ListCalendarAdapter;
import com.netease.android.flamingo.calender.model.ScheduleListItem;
import com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentListAdapter;
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.contact.view.capsule.CapsuleLayout;
import com.netease.android.flamingo.contact.view.capsule.CapsuleTextView;
import com.netease.android.flamingo.customer.business.model.ContactContent;
import com.netease.android.flamingo.customer.business.model.ContactSelectorModel;
import com.netease.android.flamingo.customer.business.model.WaContact;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity$searchAdapter$1;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.customer.business.ui.wa.WaContactsAdapter;
import com.netease.android.flamingo.mail.message.detail.Category;
import com.netease.android.flamingo.mail.message.event.TranslateEvent;
import com.netease.android.flamingo.mail.message.folder.FolderManageFragment;
import com.netease.android.flamingo.mail.views.TranslateView;
import com.netease.android.flamingo.resource.dialog.CommonInfoDialogExtKt;
import com.netease.android.flamingo.resource.dialog.InfoDialogPara;

public final class FlamingoClickListener implements View.OnClickListener{
    // Selects which click handler this listener forwards to
    public final int kind;
    public final Object target;
    /**
     * Second object handed to the handler. It is cast independently of the target, so each must
     * match its own case's type.
     */
    public final Object argument;

    /**
     * Arguments arrive as target, argument, selector. Both objects are typed Object, so swapping
     * them compiles and only fails at click time.
     */
    public FlamingoClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppCenterFragment.onAdvertClick((AppCenterFragment) this.target, (AdvertItem) this.argument, view);
                return;
            case 1:
                // The target here is the ScheduleListItem and the argument is the BaseViewHolder,
                // so the clicked item comes first and its holder second.
                ListCalendarAdapter.onScheduleItemClick((ScheduleListItem) this.target, (BaseViewHolder) this.argument, view);
                return;
            case 2:
                AttachmentListAdapter.AttachmentHolder.invokeMoreClick((AttachmentListAdapter) this.target, (FileShowData) this.argument, view);
                return;
            case 3:
                // The target is typed as the DialogInterface.OnClickListener interface, and the
                // AlertDialog travels in the argument slot.
                SiriusDialog.onButtonClick((DialogInterface.OnClickListener) this.target, (AlertDialog) this.argument, view);
                return;
            case 4:
                CapsuleLayout.onCapsuleClick((CapsuleLayout) this.target, (CapsuleTextView) this.argument, view);
                return;
            case 5:
                // The selected model is the target and the ContactSelectorActivity is the
                // argument, the reverse of cases such as 7 where the owner comes first.
                ContactSelectorActivity$searchAdapter$1.onItemSelectClick((ContactSelectorModel) this.target, (ContactSelectorActivity) this.argument, view);
                return;
            case 6:
                // The ContactContent goes in the target and the fragment in the argument.
                CustomerDetailsFragment.onContactClick((ContactContent) this.target, (CustomerDetailsFragment) this.argument, view);
                return;
            case 7:
                WaContactsAdapter.onContactClick((WaContactsAdapter) this.target, (WaContact) this.argument, view);
                return;
            case 8:
                FolderManageFragment.FolderAdapter.onFolderClick((FolderManageFragment) this.target, (Category) this.argument, view);
                return;
            case 9:
                TranslateView.onTranslateClick((TranslateView) this.target, (TranslateEvent) this.argument, view);
                return;
            // Any selector other than 0 to 9, for example 10 or -1, arrives here. It needs an
            // InfoDialogPara target and a Dialog argument.
            default:
                CommonInfoDialogExtKt.onDialogButtonClick((InfoDialogPara) this.target, (Dialog) this.argument, view);
                return;
        }
    }
}
