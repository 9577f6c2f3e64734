/*
 * Routes each value received by an androidx Observer to one of 25 static handlers, with the kind
 * number fixed at construction choosing which. The stored target is cast to the handler's owner
 * type. That is mostly a screen, but it can also be a dialog, a presenter, a helper or a view
 * binding. The value is cast to the payload the handler reads. Most branches carry a Resource
 * wrapper, so the kind, not the value type, tells them apart.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.ui.detail.ScheduleDetailFragment;
import com.netease.android.flamingo.clouddisk.ui.SpaceWarningDialog;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskFileFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment;
import com.netease.android.flamingo.clouddisk.ui.view.AttachmentCloudMoreBottomDialog;
import com.netease.android.flamingo.common.event.TeamCreateEvent;
import com.netease.android.flamingo.common.event.TimeZoneChangedEvent;
import com.netease.android.flamingo.contact.ContactSelectFragment;
import com.netease.android.flamingo.contact.business.ContactSearchFragment;
import com.netease.android.flamingo.contact.business.group.MyGroupFragment;
import com.netease.android.flamingo.contact.view.ContactSelectViewHelper;
import com.netease.android.flamingo.contact.view.ContactSelectViewHelper$textWatcher$1;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.event.StickTopChangeEvent;
import com.netease.android.flamingo.im.ui.activity.TeamAckDetailActivity;
import com.netease.android.flamingo.im.ui.fragment.BaseSessionListFragment;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.mail.medal.SingleMedalActivity;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMailListActivity;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMailResponse;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.presenter.MedalPresenter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment$initThreadMsgOpt$1;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.writemessage.ManagerSenderFragment;
import com.netease.android.flamingo.mail.signature.SignatureActivity;
import com.netease.android.flamingo.mail.signature.SignaturePreviewActivity;
import com.netease.android.flamingo.setting.SettingActivity;
import com.netease.android.flamingo.task.CreateTaskActivity;
import com.netease.android.flamingo.todo.databinding.TodoActivityCreateTaskBinding;

import java.util.List;

public final class ResourceObserverRouter implements Observer {
    public final int kind;
    /**
     * Typed as Object since its class changes with kind. It must be an instance of the type the
     * selected branch casts to, or delivery throws ClassCastException.
     */
    public final Object target;

    public ResourceObserverRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Null values survive every cast below and reach the handler; only a non-null value of
        // another class throws.
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 3, 4, 5, 8, 10, 14, 18, 19, 20, 21 and 22 all take a Resource, so
                // only the target cast separates them.
                NewSchedulerActivity.onResource((NewSchedulerActivity) this.target, (Resource) obj);
                return;
            case 1:
                // Kinds 1, 12, 16 and 17 deliver event objects, each cast to its own event class.
                ScheduleDetailFragment.onTimeZoneChanged((ScheduleDetailFragment) this.target, (TimeZoneChangedEvent) obj);
                return;
            case 2:
                // Kinds 2 and 5 target dialogs rather than activities or fragments.
                SpaceWarningDialog.onResource((SpaceWarningDialog) this.target, (Resource) obj);
                return;
            case 3:
                CloudDiskFileFragment.onResource((CloudDiskFileFragment) this.target, (Resource) obj);
                return;
            case 4:
                // RecentlyFilesFragment gets file-action results here and loaded files through
                // ObserverRouter kind 8. The two registrations use different kinds on different
                // routers.
                RecentlyFilesFragment.onFileActionResult((RecentlyFilesFragment) this.target, (Resource) obj);
                return;
            case 5:
                AttachmentCloudMoreBottomDialog.onResource((AttachmentCloudMoreBottomDialog) this.target, (Resource) obj);
                return;
            case 6:
                // Kind 6 receives paged data as PagingData, while kind 7 receives a complete List.
                ContactSelectFragment.onPagingData((ContactSelectFragment) this.target, (PagingData) obj);
                return;
            case 7:
                ContactSearchFragment.onListChanged((ContactSearchFragment) this.target, (List) obj);
                return;
            case 8:
                MyGroupFragment.onResource((MyGroupFragment) this.target, (Resource) obj);
                return;
            case 9:
                // For kind 9 the target is a ContactSelectViewHelper, and the handler sits on a
                // separately named watcher class.
                ContactSelectViewHelper$textWatcher$1.onListChanged((ContactSelectViewHelper) this.target, (List) obj);
                return;
            case 10:
                CustomerDetailsFragment.onResource((CustomerDetailsFragment) this.target, (Resource) obj);
                return;
            case 11:
                // Kind 11 takes a LiveDataResult rather than a Resource.
                TeamAckDetailActivity.onLiveDataResult((TeamAckDetailActivity) this.target, (LiveDataResult) obj);
                return;
            case 12:
                BaseSessionListFragment.onStickTopChanged((BaseSessionListFragment) this.target, (StickTopChangeEvent) obj);
                return;
            case 13:
                // Kinds 13 and 24 both expect a Boolean; kind 13 targets a fragment, while the
                // default targets a view binding.
                TeamSettingFragment.onFlagChanged((TeamSettingFragment) this.target, (Boolean) obj);
                return;
            case 14:
                SingleMedalActivity.onResource((SingleMedalActivity) this.target, (Resource) obj);
                return;
            case 15:
                ContactMailListActivity.onContactMailResponse((ContactMailListActivity) this.target, (ContactMailResponse) obj);
                return;
            case 16:
                MessageDetailActivity.onTeamCreate((MessageDetailActivity) this.target, (TeamCreateEvent) obj);
                return;
            case 17:
                // SingleMessageFragment is also a target of ObserverDispatcher kind 15 and
                // ObserverRouter kind 18, with one observer per event type.
                SingleMessageFragment.onMessageEvent((SingleMessageFragment) this.target, (MessageEvent) obj);
                return;
            case 18:
                // For kind 18 the target is a presenter object, not a screen.
                MedalPresenter.onResource((MedalPresenter) this.target, (Resource) obj);
                return;
            case 19:
                ThreadMessageFragment$initThreadMsgOpt$1.onResource((ThreadMessageFragment) this.target, (Resource) obj);
                return;
            case 20:
                ManagerSenderFragment.onSenderActionResult((ManagerSenderFragment) this.target, (Resource) obj);
                return;
            case 21:
                SignatureActivity.onResource((SignatureActivity) this.target, (Resource) obj);
                return;
            case 22:
                SignaturePreviewActivity.onResource((SignaturePreviewActivity) this.target, (Resource) obj);
                return;
            case 23:
                // Kind 23 is the only branch taking a Long.
                SettingActivity.onValueChanged((SettingActivity) this.target, (Long) obj);
                return;
            default:
                // Reached by kind 24 and by any other kind outside 0 to 23. The target here is the
                // create-task view binding, not the activity itself.
                CreateTaskActivity.onFlagChanged((TodoActivityCreateTaskBinding) this.target, (Boolean) obj);
                return;
        }
    }
}
