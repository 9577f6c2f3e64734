/*
 * Sends each observed value to one of seven static handlers picked by kind, giving each the stored
 * target and arg cast to its parameter types. Case 1 is the only case that passes the value on
 * uncast. The other cases first cast it to Resource or to an event or result type.
 */
package com.netease.android.flamingo.clouddisk.ui.activity;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.event.TodoUpdateEvent;
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile;
import com.netease.android.flamingo.feedback.LogUploadResult;
import com.netease.android.flamingo.mail.data.NetworkBoundResource;
import com.netease.android.flamingo.mail.data.http.MailApiResponse;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.receivermessage.event.MessageEventDispatcher;
import com.netease.android.flamingo.mail.template.TemplateFragment;
import com.netease.android.flamingo.mail.template.model.TemplateListModel;
import com.netease.android.flamingo.setting.FeedBackActivity;

import java.io.File;
import java.util.List;

public final class ResourceObserver implements Observer {

    // Selects which handler receives the value.
    public final int kind;

    /**
     * Usually the object that owns the handler. In case 3 it is a MessageListModel and in case 4 a
     * MailMessageAdapter instead.
     */
    public final Object target;

    public final Object arg;

    /**
     * No validation; a kind above 5 or below 0 is sent to the default branch.
     */
    public ResourceObserver(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                CloudDiskFilePreviewActivity.onFileResourceReturned((CloudDiskFilePreviewActivity) this.target, (CloudDiskFile) this.arg, (Resource) value);
                return;
            case 1:
                // The value is passed as a plain Object, so this case accepts whatever the source
                // emits, including null.
                NetworkBoundResource.onSourceChanged((NetworkBoundResource) this.target, (MailApiResponse) this.arg, value);
                return;
            case 2:
                MessageDetailActivity.onMessagesResult((MessageDetailActivity) this.target, (List) this.arg, (Resource) value);
                return;
            case 3:
                // The model comes from target and the fragment from arg, the reverse of most
                // cases.
                ConvMessageListFragment.onMessageResult((MessageListModel) this.target, (ConvMessageListFragment) this.arg, (Resource) value);
                return;
            case 4:
                MessageEventDispatcher.onTodoUpdate((MailMessageAdapter) this.target, (MessageEventDispatcher.ITrimFilterMessage) this.arg, (TodoUpdateEvent) value);
                return;
            case 5:
                TemplateFragment.onTemplateResult((TemplateFragment) this.target, (TemplateListModel) this.arg, (Resource) value);
                return;
            default:
                // Reached for every unmatched kind, with arg cast to File.
                FeedBackActivity.onLogFileUploaded((FeedBackActivity) this.target, (File) this.arg, (LogUploadResult) value);
                return;
        }
    }
}
