/*
 * A single Observer that forwards each emitted value to one of three static handlers, chosen by
 * kind, together with three objects captured at construction. The handler casts the stored objects
 * only when a value arrives, so a mismatched object surfaces as a ClassCastException at delivery,
 * not at construction.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.contact.CreateContactActivity;
import com.netease.android.flamingo.mail.data.db.entity.MessageWithAttachment;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachment;
import com.netease.android.flamingo.mail.message.event.TranslateEvent;
import com.netease.android.flamingo.resource.dialog.InputViewHandle;

import kotlin.jvm.functions.Function1;

public final class LiveResultDispatcher implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the third parameter here, though it is declared as the first field.
     */
    public LiveResultDispatcher(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MoreBottomDialog.onMoreActionResult((MoreBottomDialog) this.first, (Function1) this.second, (ListShowItem) this.third, (Resource) obj);
                return;
            case 1:
                CreateContactActivity.onCreateContactResult((CreateContactActivity) this.first, (Dialog) this.second, (InputViewHandle) this.third, (Resource) obj);
                return;
            // Kind 2 and any value other than 0 or 1 go to the translate handler, which expects a
            // TranslateEvent rather than a Resource.
            default:
                SingleMessageFragment.onTranslateEvent((SingleMessageFragment) this.first, (MessageWithAttachment) this.second, (CloudAttachment) this.third, (TranslateEvent) obj);
                return;
        }
    }
}
