/*
 * Forwards each LiveData value to one of six static handlers chosen by kind, casting the stored
 * target and arg to that handler's types and passing the value as a Resource. The general
 * constructor takes any kind. The typed constructor fixes kind 1 for a CloudMoreOptionFragment and
 * a ListShowItem.
 */
package com.netease.android.flamingo.clouddisk.ui.activity;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudMoreOptionFragment;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentItem;
import com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentPreviewActivity;
import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;
import com.netease.android.flamingo.mail.task.InProgressTaskActivity;

public final class ShowItemObserver implements Observer {

    // Selects which handler receives the value.
    public final int kind;

    public final Object arg;

    public final Object target;

    public ShowItemObserver(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Stores the fragment in arg and the item in target, the layout case 1 reads. So new
     * ShowItemObserver(fragment, item) calls the fragment handler with the fragment first.
     */
    public ShowItemObserver(CloudMoreOptionFragment target, ListShowItem arg) {
        this.kind = 1;
        this.arg = target;
        this.target = arg;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // Here the ListShowItem is read from target and the activity from arg. Cases 2 and
                // 5 do the same with a MessageListModel.
                CloudLxPreviewActivity.onItemResult((ListShowItem) this.target, (CloudLxPreviewActivity) this.arg, (Resource) value);
                return;
            case 1:
                CloudMoreOptionFragment.onItemResult((CloudMoreOptionFragment) this.arg, (ListShowItem) this.target, (Resource) value);
                return;
            case 2:
                MessageDetailActivity.onMessageResult((MessageListModel) this.target, (MessageDetailActivity) this.arg, (Resource) value);
                return;
            case 3:
                // Cases 3 and 4 keep the activity in target and the data in arg instead.
                CloudAttachmentPreviewActivity.onAttachmentResult((CloudAttachmentPreviewActivity) this.target, (CloudAttachmentItem) this.arg, (Resource) value);
                return;
            case 4:
                MailSearchActivity.onDraftRestored((MailSearchActivity) this.target, (MessageListModel) this.arg, (Resource) value);
                return;
            default:
                // Every kind other than 0 to 4 ends here.
                InProgressTaskActivity.onMessageResult((MessageListModel) this.target, (InProgressTaskActivity) this.arg, (Resource) value);
                return;
        }
    }
}
