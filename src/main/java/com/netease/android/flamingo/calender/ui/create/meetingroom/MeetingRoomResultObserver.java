/*
 * LiveData observer that passes each emitted value to one of four static result handlers, chosen
 * by the integer code fixed at construction. The activity and extra object are captured once. On
 * each emission they are cast, together with the value, to the types the chosen handler takes.
 */
package com.netease.android.flamingo.calender.ui.create.meetingroom;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.activity.BaseActivity;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.adapter.MeetingDetailAdapter;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.mail.data.model.OldCloudAttachmentDownloadInfo;
import com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentItem;
import com.netease.android.flamingo.mail.message.detail.otherdetail.attachpreview.MailInTeamCloudAttachPreviewActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MeetingRoomResultObserver implements Observer {
    /**
     * Selects the handler: 0 is meeting detail, 1 is contact details and 2 is reply detail. Every
     * other value, including negatives, falls to the cloud attachment preview branch.
     */
    public final int type;
    public final BaseActivity activity;
    /**
     * Second argument handed to the handler. Its runtime class must match the branch chosen by
     * type, for example a MeetingDetailAdapter for type 0, or the cast in onChanged throws
     * ClassCastException.
     */
    public final Object extra;

    public MeetingRoomResultObserver(BaseActivity baseActivity, Object extra, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        Object extra = this.extra;
        // Casts are not checked at construction, so a mismatched activity, extra or value fails
        // only here, when a value is first emitted. A null value passes any cast and reaches the
        // handler as null.
        switch (type) {
            case 0:
                MeetingDetailActivity.onMeetingDetailResult((MeetingDetailActivity) baseActivity, (MeetingDetailAdapter) extra, (Resource) value);
                return;
            case 1:
                ContactDetailsActivity.onContactResult((ContactDetailsActivity) baseActivity, (ContactUiModel) extra, (Resource) value);
                return;
            case 2:
                ReplyDetailActivity.onReplyResult((ReplyDetailActivity) baseActivity, (IMMessage) extra, (LiveDataResult) value);
                return;
            // Reached by every type other than 0 to 2, for example 3 or -1. Unlike the other
            // branches, the value here is cast to OldCloudAttachmentDownloadInfo, not a Resource
            // or LiveDataResult.
            default:
                MailInTeamCloudAttachPreviewActivity.onDownloadInfo((MailInTeamCloudAttachPreviewActivity) baseActivity, (CloudAttachmentItem) extra, (OldCloudAttachmentDownloadInfo) value);
                return;
        }
    }
}
