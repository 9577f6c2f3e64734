/*
 * Routes LiveData emissions to fourteen static handlers spread across calendar, cloud disk,
 * customer, chat, mail, QR scanning, settings and task screens. Each instance is bound to one
 * handler by the final index given at construction. onChanged casts the two captured objects and
 * the value for that handler alone. A null target, arg or value passes any cast and reaches the
 * handler as null. A non-null object of the wrong type throws ClassCastException at emission time.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards each value and two captured values to the handler chosen by {@code index}.
 */
public final class MixedLiveDataDispatcher implements Observer {
    /**
     * Values 0 to 12 pick named cases, and anything else reaches the task-creation handler in the
     * default branch.
     */
    public final int index;
    public final Object target;

    public final Object arg;

    public MixedLiveDataDispatcher(Object target, Object arg, int index) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object t) {
        // Example: new MixedLiveDataDispatcher(activity, "abc", 12) followed by
        // onChanged(resource) casts "abc" to String and calls
        // BlackWhiteListActivity.onListResult(activity, "abc", resource).
        switch (this.index){
            case 0: {
                com.netease.android.flamingo.calender.ui.create.NewSchedulerActivity.onNewScheduleResult((com.netease.android.flamingo.calender.ui.create.NewSchedulerActivity) this.target, (com.netease.android.flamingo.calender.model.NewScheduleModel) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 1: {
                com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity.onItemResult((com.netease.android.flamingo.clouddisk.ui.model.ListShowItem) this.target, (com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 2: {
                com.netease.android.flamingo.customer.business.cardcase.OcrActivity.onOcrResult((com.netease.android.flamingo.customer.business.cardcase.OcrActivity) this.target, (java.lang.String) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 3: {
                com.netease.android.flamingo.customer.ui.WorkBenchFragment.onDateRangeResult((com.netease.android.flamingo.customer.ui.WorkBenchFragment) this.target, (com.netease.android.flamingo.customer.model.ui.DateRangeUiModel) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 4: {
                // This is the only case here that passes arg before target: the message item goes
                // first and the fragment second, yet the constructor still takes the fragment as
                // target.
                com.netease.android.flamingo.im.ui.fragment.ChatFragment.onMessageItemResult((com.netease.android.flamingo.im.bean.ChatMsgItem) this.arg, (com.netease.android.flamingo.im.ui.fragment.ChatFragment) this.target, (com.netease.android.flamingo.im.bean.LiveDataResult) t);
                break;
            }
            case 5: {
                // The value is a download-info model, not a Resource, so this observer must watch
                // a LiveData of OldCloudAttachmentDownloadInfo.
                com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentPreviewActivity.onDownloadInfoChanged((com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentPreviewActivity) this.target, (com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentItem) this.arg, (com.netease.android.flamingo.mail.data.model.OldCloudAttachmentDownloadInfo) t);
                break;
            }
            case 6: {
                com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment.onTranslateEvent((com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment) this.target, (com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachment) this.arg, (com.netease.android.flamingo.mail.message.event.TranslateEvent) t);
                break;
            }
            case 7: {
                // The handler takes the adapter as target, a filter interface instance as arg and
                // a raw MessageEvent as the value.
                com.netease.android.flamingo.mail.message.receivermessage.event.MessageEventDispatcher.onMessageEvent((com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter) this.target, (com.netease.android.flamingo.mail.message.receivermessage.event.MessageEventDispatcher.ITrimFilterMessage) this.arg, (com.netease.android.flamingo.mail.message.event.MessageEvent) t);
                break;
            }
            case 8: {
                // Indexes 8 and 9 both take the compose activity as target, but case 8 needs an
                // upload callback with a Resource value. Case 9 needs a List with an
                // UpLoadAttachStateData value, so the two indexes cannot be swapped.
                com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity.onAttachUploadResult((com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity) this.target, (com.netease.android.flamingo.mail.message.writemessage.AttachUploadCallback) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 9: {
                com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity.onAttachStateChanged((com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity) this.target, (java.util.List) this.arg, (com.netease.android.flamingo.mail.message.writemessage.view.UpLoadAttachStateData) t);
                break;
            }
            case 10: {
                // Here the list model is target and the activity is arg, unlike most cases in this
                // switch.
                com.netease.android.flamingo.mail.task.InProgressTaskActivity.onMessageResult((com.netease.android.flamingo.mail.data.model.MessageListModel) this.target, (com.netease.android.flamingo.mail.task.InProgressTaskActivity) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 11: {
                com.netease.android.flamingo.qrcode.activity.ScanQRCodeActivity.onScanResult((com.netease.android.flamingo.qrcode.activity.ScanQRCodeActivity) this.target, (java.lang.String) this.arg, (com.netease.android.flamingo.qrcode.tools.ScanQRResource) t);
                break;
            }
            case 12: {
                com.netease.android.flamingo.setting.BlackWhiteListActivity.onListResult((com.netease.android.flamingo.setting.BlackWhiteListActivity) this.target, (java.lang.String) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            default:
                // Default case: target must be the task-creation view binding, arg the activity,
                // and the value a TaskForCreate.
                com.netease.android.flamingo.task.CreateTaskActivity.onTaskForCreateChanged((com.netease.android.flamingo.todo.databinding.TodoActivityCreateTaskBinding) this.target, (com.netease.android.flamingo.task.CreateTaskActivity) this.arg, (com.netease.android.flamingo.task.TaskForCreate) t);
                break;
        }
    }

}
