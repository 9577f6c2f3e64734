/*
 * Forwards each LiveData emission to one of seven static handlers chosen by kind. It passes the
 * two stored objects, cast to the handler's parameter types, together with the emitted value.
 * Which object sits in target and which in arg depends on the case, so construction must match the
 * case that will read them.
 */
package com.netease.android.flamingo.clouddisk.ui.activity;

import android.content.Context;

import androidx.collection.ArraySet;
import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.activity.ForwardActivity;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.mail.calendar.CalendarInfoModel;
import com.netease.android.flamingo.mail.export.clientwanglai.ClientMailEventRegisity;
import com.netease.android.flamingo.mail.export.clientwanglai.CustomerMailAdapter;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageIcsPresenter;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.setting.PushSettingActivity;
import com.netease.android.flamingo.task.TaskCardView;
import com.netease.android.flamingo.todo.videomodel.FailResult;

import java.util.List;

public final class LiveDataObserver implements Observer {

    // Selects which handler receives the value.
    public final int kind;

    public final Object target;

    public final Object arg;

    /**
     * Stores the values unchecked; any kind other than 0 to 5 reaches the default branch.
     */
    public LiveDataObserver(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // Unlike the other cases, the activity is read from arg and the CloudDiskFile from
                // target.
                CloudDiskFilePreviewActivity.onFileResourceUpdated((CloudDiskFilePreviewActivity) this.arg, (CloudDiskFile) this.target, (Resource) value);
                return;
            case 1:
                ForwardActivity.onForwardResult((ForwardActivity) this.target, (List) this.arg, (LiveDataResult) value);
                return;
            case 2:
                // The emitted value itself is cast to List, so the observed source must emit a
                // list or null.
                ReplyDetailActivity.onRepliesChanged((ReplyDetailActivity) this.target, (List) this.arg, (List) value);
                return;
            case 3:
                ClientMailEventRegisity.onMessageEvent((CustomerMailAdapter) this.target, (ClientMailEventRegisity.ITrimFilterMessage) this.arg, (MessageEvent) value);
                return;
            case 4:
                MessageIcsPresenter.onCalendarInfo((MessageIcsPresenter) this.target, (String) this.arg, (CalendarInfoModel) value);
                return;
            case 5:
                PushSettingActivity.onSettingsChanged((PushSettingActivity) this.target, (ArraySet) this.arg, (List) value);
                return;
            default:
                // Every kind outside 0 to 5 lands here, with arg cast to Context.
                TaskCardView.onTodoFailed((TaskCardView) this.target, (Context) this.arg, (FailResult) value);
                return;
        }
    }
}
