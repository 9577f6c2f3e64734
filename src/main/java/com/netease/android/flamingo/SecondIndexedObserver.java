/*
 * Dispatches change notifications from one Observer class to 29 static handlers covering to-dos,
 * tasks, mail folders and messages, chat and teams, login, contacts, customers, cloud files and
 * calendar settings. Each instance is bound at construction to a target object and a route number,
 * and both are final. On each emission onChanged switches on the route, casts the target and value
 * to what that handler expects, and makes one call. Many routes take an activity or fragment as
 * target, but several bind an adapter, a file model or a view binding instead. Whoever subscribes
 * must therefore pass the object that the chosen route casts to.
 */
package com.netease.android.flamingo;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.PageStatus;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.ui.detail.AddressBookBusyPattenActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.viewmodels.DataResult;
import com.netease.android.flamingo.clouddisk.databinding.CloudActivityApplyAuthBinding;
import com.netease.android.flamingo.clouddisk.event.RenameLxFileEvent;
import com.netease.android.flamingo.clouddisk.modeldata.LxError;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudDiskFilePreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudShareActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment;
import com.netease.android.flamingo.clouddisk.vm.CloudDocViewModel;
import com.netease.android.flamingo.common.event.ThumbCountEvent;
import com.netease.android.flamingo.common.event.TimeZoneChangedEvent;
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile;
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudMoveFinishEvent;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.ContactHomeTabFragment;
import com.netease.android.flamingo.contact.business.PersonalContactFragment;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerFragment;
import com.netease.android.flamingo.customer.business.ui.wa.WaHomeFragment;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.event.CloseChatEvent;
import com.netease.android.flamingo.im.event.MsgOpItemClickEvent;
import com.netease.android.flamingo.im.event.TotalUnreadCountEvent;
import com.netease.android.flamingo.im.ui.activity.ChatActivity;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.mail.calendar.CalendarIcsView;
import com.netease.android.flamingo.mail.medal.MultiMedalActivity;
import com.netease.android.flamingo.mail.message.contacmessage.ClientMailEventRegistry;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMessageAdapter;
import com.netease.android.flamingo.mail.message.detail.attachment.AttachmentPreviewActivity;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.folder.FolderCreateOrEditActivity;
import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.receivermessage.event.MessageEventDispatcher;
import com.netease.android.flamingo.mail.stanger.StrangerInSenderTip;
import com.netease.android.flamingo.task.TaskFragment;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;

import java.util.List;

// Shared observer that forwards each change to the handler selected by index.
public final class SecondIndexedObserver implements Observer {
    public final int index;
    /**
     * Object passed first to the handler. It is cast only when a value arrives, so a mismatch with
     * the route surfaces as a ClassCastException at the first emission, not when the observer is
     * built.
     */
    public final Object number;

    /**
     * The target comes before the index. For example, new SecondIndexedObserver(loginFragment, 18)
     * sends every emitted Resource to LoginFragment.onResourceLoaded(loginFragment, resource).
     */
    public SecondIndexedObserver(Object object, int n) {
        this.index = n;
        this.number = object;
    }

    /**
     * Called with whatever the source emits. Because the Observer is raw, the cast in the chosen
     * case is the only place the payload type is enforced, and a null payload passes that cast and
     * reaches the handler as null.
     */
    @Override
    public final void onChanged(Object object) {
        // One handler runs per call with no fall-through: each case returns, and case 0 is written
        // last so it can end without a return.
        switch (this.index) {
            default: {
                TodoDetailActivity.onFlagChanged((TodoDetailActivity)this.number, (Boolean)object);
                return;
            }
            case 27: {
                TaskFragment.onPageStatus((TaskFragment)this.number, (PageStatus)object);
                return;
            }
            case 26: {
                StrangerInSenderTip.onResourceLoaded((StrangerInSenderTip)this.number, (Resource)object);
                return;
            }
            case 25: {
                // Target class and handler class differ on this route. The MailMessageAdapter
                // instance is handed to a static method of MessageEventDispatcher, so the bound
                // object must be that adapter, not the dispatcher.
                MessageEventDispatcher.onThumbCount((MailMessageAdapter)this.number, (ThumbCountEvent)object);
                return;
            }
            case 24: {
                FolderManagementActivity.onResourceLoaded((FolderManagementActivity)this.number, (Resource)object);
                return;
            }
            case 23: {
                FolderCreateOrEditActivity.onResourceLoaded((FolderCreateOrEditActivity)this.number, (Resource)object);
                return;
            }
            case 22: {
                AttachmentPreviewActivity.onResourceLoaded((AttachmentPreviewActivity)this.number, (Resource)object);
                return;
            }
            case 21: {
                // Same pattern as route 25: the target is a ContactMessageAdapter, while the
                // handling method belongs to ClientMailEventRegistry.
                ClientMailEventRegistry.onMessageEvent((ContactMessageAdapter)this.number, (MessageEvent)object);
                return;
            }
            case 20: {
                MultiMedalActivity.onResourceLoaded((MultiMedalActivity)this.number, (Resource)object);
                return;
            }
            case 19: {
                CalendarIcsView.onListChanged((CalendarIcsView)this.number, (List)object);
                return;
            }
            case 18: {
                LoginFragment.onResourceLoaded((LoginFragment)this.number, (Resource)object);
                return;
            }
            case 17: {
                TeamSettingFragment.onLiveDataResult((TeamSettingFragment)this.number, (LiveDataResult)object);
                return;
            }
            case 16: {
                ReplyDetailActivity.onMsgOpItemClick((ReplyDetailActivity)this.number, (MsgOpItemClickEvent)object);
                return;
            }
            case 15: {
                ChatActivity.onCloseChat((ChatActivity)this.number, (CloseChatEvent)object);
                return;
            }
            case 14: {
                WaHomeFragment.onResourceLoaded((WaHomeFragment)this.number, (Resource)object);
                return;
            }
            case 13: {
                // Routes 13, 11 and 10 forward the value as Object, so this switch fixes no
                // payload type for them.
                CustomerFragment.onDataChanged((CustomerFragment)this.number, object);
                return;
            }
            case 12: {
                StarContactManagerActivity.onResourceLoaded((StarContactManagerActivity)this.number, (Resource)object);
                return;
            }
            case 11: {
                PersonalContactFragment.onDataChanged((PersonalContactFragment)this.number, object);
                return;
            }
            case 10: {
                ContactHomeTabFragment.onDataChanged((ContactHomeTabFragment)this.number, object);
                return;
            }
            case 9: {
                ContactDetailsActivity.onFlagChanged((ContactDetailsActivity)this.number, (Boolean)object);
                return;
            }
            case 8: {
                RecentlyFilesFragment.onRenameLxFile((RecentlyFilesFragment)this.number, (RenameLxFileEvent)object);
                return;
            }
            case 7: {
                CloudDocListFragment.onLoadResult((CloudDocListFragment)this.number, (CloudDocViewModel.LoadResult)object);
                return;
            }
            case 6: {
                CloudShareActivity.onFlagChanged((CloudShareActivity)this.number, (Boolean)object);
                return;
            }
            case 5: {
                CloudLxPreviewActivity.onLxError((CloudLxPreviewActivity)this.number, (LxError)object);
                return;
            }
            case 4: {
                // The bound target is a CloudDiskFile model rather than the preview activity, so
                // the handler receives the file together with the move-finished event.
                CloudDiskFilePreviewActivity.onCloudMoveFinish((CloudDiskFile)this.number, (CloudMoveFinishEvent)object);
                return;
            }
            case 3: {
                // This route binds the apply-auth view binding rather than an activity, and its
                // Boolean goes to updateApplyState. Route 4 of ThirdIndexedObserver sends a
                // Boolean from the same binding type to updateApplyResult instead.
                CloudApplyAuthActivity.updateApplyState((CloudActivityApplyAuthBinding)this.number, (Boolean)object);
                return;
            }
            case 2: {
                CalendarSettingActivity.onDataResult((CalendarSettingActivity)this.number, (DataResult)object);
                return;
            }
            case 1: {
                AddressBookBusyPattenActivity.onTimeZoneChanged((AddressBookBusyPattenActivity)this.number, (TimeZoneChangedEvent)object);
                return;
            }
            // Last case. For index 0 the switch and the method end right after the unread-count
            // event is forwarded to MainFragment.
            case 0: {
                MainFragment.onTotalUnreadCount((MainFragment)this.number, (TotalUnreadCountEvent)object);
            }
        }
    }
}
