/*
 * Acts as a LiveData Observer that forwards each emitted value to one of ten static handlers,
 * picked by the kind given at construction. target and arg are stored as plain objects and cast in
 * onChanged to what the chosen handler takes, with the emitted value cast and passed last. What
 * each slot holds changes with the kind, so the constructor call must supply the pair that case
 * reads.
 */
package com.netease.android.flamingo.clouddisk.ui.activity;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.databinding.CloudActivityApplyAuthBinding;
import com.netease.android.flamingo.clouddisk.modeldata.UpLoadStateData;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile;
import com.netease.android.flamingo.common.innershare.Role;
import com.netease.android.flamingo.login.verify.SecondSignInVerificationActivity;
import com.netease.android.flamingo.mail.calendar.ReplyRequestModel;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageIcsPresenter;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageIcsPresenter$setIcsListener$1;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity$initUploadFile$4;
import com.netease.android.flamingo.mail.message.writemessage.view.EditAttachment;
import com.netease.android.flamingo.task.TaskCardView;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;
import com.netease.android.flamingo.todo.videomodel.TodoActionResult;
import com.netease.android.flamingo.todo.videomodel.TodoDetailModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BoundObserver implements Observer {

    // Selects which handler receives the value.
    public final int kind;

    /**
     * Usually the owning activity, fragment, adapter or view. Case 0 keeps a binding here and case
     * 1 keeps a CloudDiskFile, with the activity in arg.
     */
    public final Object target;

    /**
     * Extra context captured when the observer is built, such as a request model, a list, a
     * Context or, in the default case, a Function0 callback.
     */
    public final Object arg;

    /**
     * No checks are made; kinds outside 0 to 8 are accepted and later go to the default branch.
     */
    public BoundObserver(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object value) {
        // One handler runs per emission. If the LiveData emits a type other than the one the case
        // casts to, the cast throws here; null values pass the casts unchanged.
        switch (this.kind) {
            case 0:
                // The binding comes from target and the activity from arg, the reverse of most
                // cases.
                CloudApplyAuthActivity.onRoleChanged((CloudActivityApplyAuthBinding) this.target, (CloudApplyAuthActivity) this.arg, (Role) value);
                return;
            case 1:
                // Here arg holds the activity and target holds the file, and the handler takes
                // them in that order.
                CloudDiskFilePreviewActivity.onFileResourceChanged((CloudDiskFilePreviewActivity) this.arg, (CloudDiskFile) this.target, (Resource) value);
                return;
            case 2:
                CloudDocListFragment.onUploadStateChanged((CloudDocListFragment) this.target, (CloudDocListFragment.UploadCallback) this.arg, (UpLoadStateData) value);
                return;
            case 3:
                SecondSignInVerificationActivity.onVerifyResult((SecondSignInVerificationActivity) this.target, (String) this.arg, (Resource) value);
                return;
            case 4:
                MessageIcsPresenter$setIcsListener$1.onReplyResult((MessageIcsPresenter) this.target, (ReplyRequestModel) this.arg, (Boolean) value);
                return;
            case 5:
                MailMessageAdapter.onMessageResult((MailMessageAdapter) this.target, (MessageListModel) this.arg, (Resource) value);
                return;
            case 6:
                MessageListFragment.onMessagesResult((MessageListFragment) this.target, (List) this.arg, (Resource) value);
                return;
            case 7:
                MessageComposeActivity$initUploadFile$4.onAttachmentUploadResult((MessageComposeActivity) this.target, (EditAttachment) this.arg, (Resource) value);
                return;
            case 8:
                TaskCardView.onTodoDetailLoaded((TaskCardView) this.target, (Context) this.arg, (TodoDetailModel) value);
                return;
            default:
                // Any kind outside 0 to 8 ends here, so kind 9 and kind 12 behave the same.
                TodoDetailActivity.onTodoActionResult((TodoDetailActivity) this.target, (Function0) this.arg, (TodoActionResult) value);
                return;
        }
    }
}
