/*
 * Forwards LiveData changes from seven different screens to their static result handlers, each
 * paired with one object captured at construction. caseIndex fixes how owner, data and the new
 * value are cast. Most cases read the value as a Resource, but case 2 reads a LiveDataResult and
 * the default case a Boolean. Case 5 and the default case also change the argument order, so owner
 * and data must be filled with the slot layout of the chosen case.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.config.model.DefaultCcBcc;
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.im.bean.ChatMsgItem;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity$initUploadFile$4;
import com.netease.android.flamingo.mail.message.writemessage.view.EditAttachment;
import com.netease.android.flamingo.setting.DefaultCcBccSettingActivity;
import com.netease.android.flamingo.task.CreateTaskActivity;
import com.netease.android.flamingo.todo.databinding.TodoActivityCreateTaskBinding;

import java.util.List;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class MultiCaseObserver implements Observer {
    /**
     * Per-case argument: an upload callback, a List, a ChatMsgItem, an EditAttachment or a
     * DefaultCcBcc. In the default case it is the CreateTaskActivity.
     */
    public final Object data;

    public final Object owner;

    public final int caseIndex;

    public MultiCaseObserver(Object owner, Object data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.data = data;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // Cases 0 to 5 are matched. A value of 6, or any other value, takes the create-task path.
        switch (this.caseIndex) {
            case 0:
                CloudDocListFragment.onUploadResult((CloudDocListFragment) this.owner, (CloudDocListFragment.UploadCallback) this.data, (Resource) newValue);
                return;
            case 1:
                OcrActivity.onOcrResult((OcrActivity) this.owner, (List) this.data, (Resource) newValue);
                return;
            case 2:
                ReplyDetailActivity.onReplyResult((ReplyDetailActivity) this.owner, (ChatMsgItem) this.data, (LiveDataResult) newValue);
                return;
            case 3:
                MessageListFragment.onListResult((MessageListFragment) this.owner, (List) this.data, (Resource) newValue);
                return;
            case 4:
                MessageComposeActivity$initUploadFile$4.onUploadResult((MessageComposeActivity) this.owner, (EditAttachment) this.data, (Resource) newValue);
                return;
            case 5:
                // Here data is passed first, ahead of the activity, to match this handler's
                // parameter order.
                DefaultCcBccSettingActivity.onCcBccResult((DefaultCcBcc) this.data, (DefaultCcBccSettingActivity) this.owner, (Resource) newValue);
                return;
            default:
                // The roles flip in this case: owner is the view binding and data is the activity.
                // The value is read as a Boolean.
                CreateTaskActivity.onCreateResult((TodoActivityCreateTaskBinding) this.owner, (CreateTaskActivity) this.data, (Boolean) newValue);
                return;
        }
    }
}
