/*
 * LiveData observer with thirty branches that spans calendar, cloud disk, contact, customer, IM,
 * login and mail screens. Each branch is selected by an integer code from 0 to 28, and any other
 * value selects the compose handler. The observed value and the single captured target are
 * forwarded to a static handler, after both are cast to what that handler takes. Values are of
 * three broad kinds: loaded lists or results, Resource and LiveDataResult wrappers, and event
 * objects such as time zone, tag or defer-state changes. Only the code and target are kept between
 * emissions.
 */
package com.netease.android.flamingo.calender.ui.home;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.event.SwitchCalendarViewEvent;
import com.netease.android.flamingo.clouddisk.event.RefreshCollectionListEvent;
import com.netease.android.flamingo.clouddisk.modeldata.LxPermissions;
import com.netease.android.flamingo.clouddisk.ui.SearchFragment;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CollectionFilesFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.ShareFilesFragment;
import com.netease.android.flamingo.clouddisk.vm.CloudDocViewModel;
import com.netease.android.flamingo.common.event.TimeZoneChangedEvent;
import com.netease.android.flamingo.common.globalevent.DeferStateChangeEvent;
import com.netease.android.flamingo.contact.ContactSelectFragment;
import com.netease.android.flamingo.contact.business.PersonalContactFragment;
import com.netease.android.flamingo.contact.business.group.GroupMembersFragment;
import com.netease.android.flamingo.customer.business.ui.CustomerFragment;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.event.DeleteMsgNotInChatEvent;
import com.netease.android.flamingo.im.event.MsgEmojiReplyMoreEvent;
import com.netease.android.flamingo.im.ui.activity.ChatActivity;
import com.netease.android.flamingo.im.ui.activity.ForwardActivity;
import com.netease.android.flamingo.im.ui.activity.TestUrlParseActivity;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.login.verify.MobileVerifyActivity;
import com.netease.android.flamingo.mail.calendar.CalendarIcsView;
import com.netease.android.flamingo.mail.medal.CommendCheckStatus;
import com.netease.android.flamingo.mail.medal.CommendatoryComposeActivity;
import com.netease.android.flamingo.mail.message.contacmessage.ClientMailEventRegistry;
import com.netease.android.flamingo.mail.message.detail.FolderUnlockDialog;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.moremenu.ShareBottomDialog;
import com.netease.android.flamingo.mail.message.detail.presenter.EmoticonPresenter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.event.MailTagChange;
import com.netease.android.flamingo.mail.message.mailsearch.SearchResultMailMessageAdapter;
import com.netease.android.flamingo.mail.message.writemessage.EditableMailModel;
import com.netease.android.flamingo.mail.message.writemessage.FileChooser;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.viewmodels.QuickReplyViewModel;

import java.util.List;

public final class CalendarHomeResultObserver implements Observer {
    /**
     * Branch selector fixed at construction. Codes 0 to 28 each map to one handler, and every
     * other value, including negatives, reaches the default branch.
     */
    public final int type;
    /**
     * Object handed to the handler. Its class must match the branch, for example a
     * CloudDocListFragment for type 5; otherwise the cast throws ClassCastException on the first
     * emitted value, not when the observer is built.
     */
    public final Object target;

    public CalendarHomeResultObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        Object target = this.target;
        // Each case casts target and value before the call. A null value survives the cast and
        // reaches the handler as null.
        switch (type) {
            case 0:
                CalendarSettingActivity.onCalendarsLoaded((CalendarSettingActivity) target, (List) value);
                return;
            case 1:
                CalendarTabFragment.onSwitchCalendarView((CalendarTabFragment) target, (SwitchCalendarViewEvent) value);
                return;
            // The value is forwarded as a plain Object with no cast, so this handler receives
            // whatever the observed source emits.
            case 2:
                MonthCalendarFragment.onEventChanged((MonthCalendarFragment) target, value);
                return;
            // Time zone change events for the search screen. Case 19 handles the same event type
            // for the ICS view, so the code, not the value, decides which screen reacts.
            case 3:
                SearchFragment.onTimeZoneChanged((SearchFragment) target, (TimeZoneChangedEvent) value);
                return;
            case 4:
                CloudLxPreviewActivity.onPermissionsLoaded((CloudLxPreviewActivity) target, (LxPermissions) value);
                return;
            // Cases 5 and 7 take the same CloudDocViewModel.LoadResult type but route it to
            // different fragments.
            case 5:
                CloudDocListFragment.onLoadResult((CloudDocListFragment) target, (CloudDocViewModel.LoadResult) value);
                return;
            case 6:
                CollectionFilesFragment.onRefreshCollectionList((CollectionFilesFragment) target, (RefreshCollectionListEvent) value);
                return;
            case 7:
                ShareFilesFragment.onLoadResult((ShareFilesFragment) target, (CloudDocViewModel.LoadResult) value);
                return;
            // Cases 8, 9, 10, 14, 18, 22, 24 to 26 and the default all cast the value to Resource.
            // A non-Resource value emitted under one of these codes fails at the cast.
            case 8:
                ContactSelectFragment.onContactsResult((ContactSelectFragment) target, (Resource) value);
                return;
            case 9:
                PersonalContactFragment.onContactsResult((PersonalContactFragment) target, (Resource) value);
                return;
            case 10:
                GroupMembersFragment.onMembersResult((GroupMembersFragment) target, (Resource) value);
                return;
            // As in case 2, the customer event value is passed through uncast.
            case 11:
                CustomerFragment.onCustomerEventChanged((CustomerFragment) target, value);
                return;
            case 12:
                ChatActivity.onEmojiReplyMore((ChatActivity) target, (MsgEmojiReplyMoreEvent) value);
                return;
            // Cases 13, 16 and 17 take the IM LiveDataResult wrapper rather than Resource.
            case 13:
                ForwardActivity.onForwardResult((ForwardActivity) target, (LiveDataResult) value);
                return;
            case 14:
                TestUrlParseActivity.onParseResult((TestUrlParseActivity) target, (Resource) value);
                return;
            case 15:
                ChatFragment.onDeleteMsgNotInChat((ChatFragment) target, (DeleteMsgNotInChatEvent) value);
                return;
            case 16:
                IMTabFragment.onTabResult((IMTabFragment) target, (LiveDataResult) value);
                return;
            case 17:
                TeamSettingFragment.onTeamResult((TeamSettingFragment) target, (LiveDataResult) value);
                return;
            case 18:
                MobileVerifyActivity.onVerifyResult((MobileVerifyActivity) target, (Resource) value);
                return;
            case 19:
                CalendarIcsView.onTimeZoneChanged((CalendarIcsView) target, (TimeZoneChangedEvent) value);
                return;
            case 20:
                CommendatoryComposeActivity.onCommendCheckStatus((CommendatoryComposeActivity) target, (CommendCheckStatus) value);
                return;
            // In this branch the target is a SearchResultMailMessageAdapter while the handler is
            // on ClientMailEventRegistry, so the target's class and the handler's class differ.
            case 21:
                ClientMailEventRegistry.onMailTagChange((SearchResultMailMessageAdapter) target, (MailTagChange) value);
                return;
            case 22:
                FolderUnlockDialog.onUnlockResult((FolderUnlockDialog) target, (Resource) value);
                return;
            case 23:
                MessageDetailActivity.onReplyViewResponse((MessageDetailActivity) target, (QuickReplyViewModel.ReplyViewResponse) value);
                return;
            case 24:
                SingleMessageFragment.onMessageResult((SingleMessageFragment) target, (Resource) value);
                return;
            case 25:
                ShareBottomDialog.onShareResult((ShareBottomDialog) target, (Resource) value);
                return;
            case 26:
                EmoticonPresenter.onEmoticonResult((EmoticonPresenter) target, (Resource) value);
                return;
            case 27:
                ThreadMessageFragment.onDeferStateChange((ThreadMessageFragment) target, (DeferStateChangeEvent) value);
                return;
            // The only branch whose value is cast to String. The target is an EditableMailModel,
            // not a screen.
            case 28:
                FileChooser.onFileChosen((EditableMailModel) target, (String) value);
                return;
            // Serves code 29 and every code not listed above, handing a Resource to the compose
            // activity.
            default:
                MessageComposeActivity.onComposeResult((MessageComposeActivity) target, (Resource) value);
                return;
        }
    }
}
