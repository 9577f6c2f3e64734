package com.netease.android.flamingo.calender.ui.create;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.ListCalendarFragment;
import com.netease.android.flamingo.calender.ui.home.ThreeDayCalendarFragment;
import com.netease.android.flamingo.calender.viewmodels.DataResult;
import com.netease.android.flamingo.clouddisk.event.CreateDirEvent;
import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentCloudFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudMoreOptionFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment;
import com.netease.android.flamingo.common.event.TimeZoneChangedEvent;
import com.netease.android.flamingo.common.event.TodoUpdateEvent;
import com.netease.android.flamingo.common.export.clouddiskservice.PrivilegeArriveEvent;
import com.netease.android.flamingo.contact.ContactSelectHomeFragment;
import com.netease.android.flamingo.contact.CustomerSelectFragment;
import com.netease.android.flamingo.contact.TeamSelectFragment;
import com.netease.android.flamingo.contact.business.ContactFragment;
import com.netease.android.flamingo.contact.data.CreateTeamAction;
import com.netease.android.flamingo.contact.data.CreateTeamResult;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.event.ForwardSuccEvent;
import com.netease.android.flamingo.im.ui.fragment.BaseSessionListFragment;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.im.utils.IMInitializer;
import com.netease.android.flamingo.im.viewmodel.ForwardViewModel;
import com.netease.android.flamingo.mail.medal.MedalListActivity;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.otherdetail.SimpleMailDetailActivity;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;
import com.netease.android.flamingo.mail.message.event.MailTagUpDateEvent;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.tag.MailTagSelectActivity;
import com.netease.android.flamingo.mail.message.writemessage.ManagerSenderFragment;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.stanger.ActionOnStrangerDialog;
import com.netease.android.flamingo.setting.autoreply.MailAutoReplyActivity;
import com.netease.android.flamingo.task.TaskCardView;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;
import com.netease.android.flamingo.todo.videomodel.ActionResult;
import com.netease.android.flamingo.todo.videomodel.TodoActionResult;

import java.util.ArrayList;
import java.util.List;

public final class ObserverRouter implements Observer {
    public final int kind;
    /**
     * Usually a screen, but for kind 15 it is a Context and for kind 16 a MutableLiveData, so it
     * is typed as Object.
     */
    public final Object target;

    public ObserverRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value passes every cast here and reaches the handler as null; only a non-null
        // value of the wrong class throws.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 13 both take TimeZoneChangedEvent, for the new-schedule screen and
                // the session list respectively.
                NewSchedulerActivity.onTimeZoneChanged((NewSchedulerActivity) this.target, (TimeZoneChangedEvent) obj);
                return;
            case 1:
                // Kind 1 requires an ArrayList, whereas kinds 2, 4, 9, 23 and 24 accept any List.
                CalendarSettingActivity.onListChanged((CalendarSettingActivity) this.target, (ArrayList) obj);
                return;
            case 2:
                CalendarTabFragment.onListChanged((CalendarTabFragment) this.target, (List) obj);
                return;
            case 3:
                // Kind 3 takes a DataResult, not the Resource wrapper used by kinds 5, 8, 12, 17,
                // 19, 22 and 25.
                ListCalendarFragment.onDataResult((ListCalendarFragment) this.target, (DataResult) obj);
                return;
            case 4:
                ThreeDayCalendarFragment.onListChanged((ThreeDayCalendarFragment) this.target, (List) obj);
                return;
            case 5:
                AttachmentCloudFragment.onResource((AttachmentCloudFragment) this.target, (Resource) obj);
                return;
            case 6:
                // Kinds 6, 7, 14, 18, 20 and 21 also deliver event objects, each cast to its own
                // event class.
                CloudDocListFragment.onCreateDirEvent((CloudDocListFragment) this.target, (CreateDirEvent) obj);
                return;
            case 7:
                CloudMoreOptionFragment.onPrivilegeArrive((CloudMoreOptionFragment) this.target, (PrivilegeArriveEvent) obj);
                return;
            case 8:
                // Kind 8 feeds loaded files to RecentlyFilesFragment; that screen's file-action
                // results arrive through ResourceObserverRouter kind 4.
                RecentlyFilesFragment.onFilesLoaded((RecentlyFilesFragment) this.target, (Resource) obj);
                return;
            case 9:
                ContactSelectHomeFragment.onListChanged((ContactSelectHomeFragment) this.target, (List) obj);
                return;
            case 10:
                // Kind 10 receives paged data, so the handler gets PagingData rather than a
                // finished list.
                CustomerSelectFragment.onPagingData((CustomerSelectFragment) this.target, (PagingData) obj);
                return;
            case 11:
                TeamSelectFragment.onCreateTeamResult((TeamSelectFragment) this.target, (CreateTeamResult) obj);
                return;
            case 12:
                // ContactFragment also receives ArrayList updates through ObserverDispatcher kind
                // 10, so one screen can hold observers from both routers.
                ContactFragment.onResource((ContactFragment) this.target, (Resource) obj);
                return;
            case 13:
                // Handles the session list's time zone change. Its stick-top changes arrive
                // through ResourceObserverRouter kind 12.
                BaseSessionListFragment.onTimeZoneChanged((BaseSessionListFragment) this.target, (TimeZoneChangedEvent) obj);
                return;
            case 14:
                ChatFragment.onForwardSuccess((ChatFragment) this.target, (ForwardSuccEvent) obj);
                return;
            case 15:
                // For kind 15 the target only needs to be a Context, and the value is a
                // CreateTeamAction.
                IMInitializer.onCreateTeamAction((Context) this.target, (CreateTeamAction) obj);
                return;
            case 16:
                // For kind 16 the target is a MutableLiveData, so the handler receives a writable
                // holder alongside the incoming LiveDataResult.
                ForwardViewModel.onForwardResult((MutableLiveData) this.target, (LiveDataResult) obj);
                return;
            case 17:
                MedalListActivity.onResource((MedalListActivity) this.target, (Resource) obj);
                return;
            case 18:
                SingleMessageFragment.onTodoUpdate((SingleMessageFragment) this.target, (TodoUpdateEvent) obj);
                return;
            case 19:
                SimpleMailDetailActivity.onResource((SimpleMailDetailActivity) this.target, (Resource) obj);
                return;
            case 20:
                ConvMessageListFragment.onMessageEvent((ConvMessageListFragment) this.target, (MessageEvent) obj);
                return;
            case 21:
                MailTagSelectActivity.onMailTagUpdate((MailTagSelectActivity) this.target, (MailTagUpDateEvent) obj);
                return;
            case 22:
                ManagerSenderFragment.onSenderListResource((ManagerSenderFragment) this.target, (Resource) obj);
                return;
            case 23:
                MessageComposeActivity.onListChanged((MessageComposeActivity) this.target, (List) obj);
                return;
            case 24:
                // Kind 24 targets a dialog rather than an activity or fragment.
                ActionOnStrangerDialog.onListChanged((ActionOnStrangerDialog) this.target, (List) obj);
                return;
            case 25:
                MailAutoReplyActivity.onResource((MailAutoReplyActivity) this.target, (Resource) obj);
                return;
            case 26:
                TaskCardView.onActionResult((TaskCardView) this.target, (ActionResult) obj);
                return;
            default:
                // Reached by kind 27 and by any kind outside 0 to 26, including negatives.
                TodoDetailActivity.onTodoActionResult((TodoDetailActivity) this.target, (TodoActionResult) obj);
                return;
        }
    }
}
