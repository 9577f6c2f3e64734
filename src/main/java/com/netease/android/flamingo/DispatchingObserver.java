/*
 * Routes values from many LiveData sources to their screen handlers through one Observer class.
 * Each instance pairs a target object with an integer selector, both fixed at construction.
 * onChanged switches on the selector, casts the target and the emitted value to the types that
 * branch's handler takes, and calls that static handler with the target as its first argument.
 * Instances share no state. The caller must pair each selector with a target of the matching type,
 * because nothing checks the pairing until a value arrives.
 */
package com.netease.android.flamingo;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.PageStatus;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.event.RegisterSystemCalendarEvent;
import com.netease.android.flamingo.calender.ui.create.meetingroom.AllMeetingRoomListFragment;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.MonthCalendarFragment;
import com.netease.android.flamingo.calender.viewmodels.DataResult;
import com.netease.android.flamingo.clouddisk.modeldata.LxLifeCycle;
import com.netease.android.flamingo.clouddisk.modeldata.ShareLinkInfoResponse;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CollaboratorSelectActivity;
import com.netease.android.flamingo.common.config.model.MailSetting;
import com.netease.android.flamingo.contact.business.group.GroupMembersActivity;
import com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity;
import com.netease.android.flamingo.im.event.ChatPageFinishingEvent;
import com.netease.android.flamingo.im.event.MorePanelItemClickEvent;
import com.netease.android.flamingo.im.event.TotalUnreadCountEvent;
import com.netease.android.flamingo.im.ui.activity.ChatActivity;
import com.netease.android.flamingo.im.ui.activity.ForwardActivity;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.im.ui.activity.TestUrlParseActivity;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;
import com.netease.android.flamingo.login.FirstBindFragment;
import com.netease.android.flamingo.mail.databinding.MailActivityPushFolderSettingBinding;
import com.netease.android.flamingo.mail.export.clientwanglai.ClientContractMailsFragment;
import com.netease.android.flamingo.mail.export.clientwanglai.CustomerViewModel;
import com.netease.android.flamingo.mail.message.contacmessage.ClientMailEventRegistry;
import com.netease.android.flamingo.mail.message.detail.EmlMessageFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.event.LoadFolderEvent;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.event.TranslateEvent;
import com.netease.android.flamingo.mail.message.folder.FolderCreateOrEditActivity;
import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.mailsearch.SearchResultMailMessageAdapter;
import com.netease.android.flamingo.mail.message.mailthumbs.ThumbsListDialog;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.pushsetting.PushFolderSettingActivity;
import com.netease.android.flamingo.mail.stanger.StrangerInSenderTip;
import com.netease.android.flamingo.mail.viewmodels.SearchViewModel;
import com.netease.android.flamingo.mail.viewmodels.pagestate.PageResponse;
import com.netease.android.flamingo.setting.MailSettingActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/* Observer that forwards each value to the handler chosen by selector. */
public final class DispatchingObserver implements Observer {
    /**
     * Selects the handler. Each value from 0 through 28 has its own branch. Any other value,
     * negative or 29 and above, falls to the default branch, so a mistyped selector still
     * dispatches instead of failing.
     */
    public final int selector;
    /**
     * Typed as Object so one class can serve every branch. Its real type depends on the selector:
     * 13 expects a Function1, 18 a SearchResultMailMessageAdapter, 26 a
     * MailActivityPushFolderSettingBinding, and the default branch a MailSetting.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second, and validates neither. A target that does
     * not match its selector's branch throws ClassCastException on the first emission, not here.
     */
    public DispatchingObserver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Each branch returns right after its call, so exactly one handler runs per value. A null
        // value passes every cast unchanged, so how null is treated is left to the handler.
        switch (this.selector) {
            case 0:
                // Casting to String throws if the observed source emits any other type. A null
                // value passes through.
                OpenWithLxActivity.onValueChanged((OpenWithLxActivity) this.target, (String) value);
                return;
            case 1:
                AllMeetingRoomListFragment.onResourceChanged((AllMeetingRoomListFragment) this.target, (Resource) value);
                return;
            case 2:
                // The raw List cast does not check element types, so a list with the wrong element
                // type fails later, inside the handler, when an element is read.
                CalendarSettingActivity.onListChanged((CalendarSettingActivity) this.target, (List) value);
                return;
            case 3:
                CalendarTabFragment.onRegisterSystemCalendarEvent((CalendarTabFragment) this.target, (RegisterSystemCalendarEvent) value);
                return;
            case 4:
                MonthCalendarFragment.onDataResult((MonthCalendarFragment) this.target, (DataResult) value);
                return;
            case 5:
                CloudLxPreviewActivity.onLxLifeCycle((CloudLxPreviewActivity) this.target, (LxLifeCycle) value);
                return;
            case 6:
                CollaboratorSelectActivity.onShareLinkInfo((CollaboratorSelectActivity) this.target, (ShareLinkInfoResponse) value);
                return;
            case 7:
                // The value is passed on as a plain Object with no cast, so any emitted type
                // reaches the handler, which must inspect it itself.
                GroupMembersActivity.onDataChanged((GroupMembersActivity) this.target, value);
                return;
            case 8:
                CardDetailsActivity.onResourceChanged((CardDetailsActivity) this.target, (Resource) value);
                return;
            case 9:
                ChatActivity.onTotalUnreadCountEvent((ChatActivity) this.target, (TotalUnreadCountEvent) value);
                return;
            case 10:
                ForwardActivity.onListChanged((ForwardActivity) this.target, (List) value);
                return;
            case 11:
                ReplyDetailActivity.onResourceChanged((ReplyDetailActivity) this.target, (Resource) value);
                return;
            case 12:
                TestUrlParseActivity.onResourceChanged((TestUrlParseActivity) this.target, (Resource) value);
                return;
            case 13:
                // Unlike branch 14, the target here is a Function1 callback rather than a
                // ChatFragment. The same ChatFragment class therefore receives two different
                // target kinds depending on the selector.
                ChatFragment.onResourceChanged((Function1) this.target, (Resource) value);
                return;
            case 14:
                ChatFragment.onMorePanelItemClick((ChatFragment) this.target, (MorePanelItemClickEvent) value);
                return;
            case 15:
                IMTabFragment.onChatPageFinishing((IMTabFragment) this.target, (ChatPageFinishingEvent) value);
                return;
            case 16:
                FirstBindFragment.onLoginResult((FirstBindFragment) this.target, (Resource) value);
                return;
            case 17:
                ClientContractMailsFragment.onPageResult((ClientContractMailsFragment) this.target, (CustomerViewModel.PageResult) value);
                return;
            case 18:
                // The handler belongs to ClientMailEventRegistry, but the target is a
                // SearchResultMailMessageAdapter. The handler's class and the target's type
                // differ, so any change to either must be made in both places.
                ClientMailEventRegistry.onMessageEvent((SearchResultMailMessageAdapter) this.target, (MessageEvent) value);
                return;
            case 19:
                EmlMessageFragment.onResourceChanged((EmlMessageFragment) this.target, (Resource) value);
                return;
            case 20:
                ThreadMessageFragment.onTranslateEvent((ThreadMessageFragment) this.target, (TranslateEvent) value);
                return;
            case 21:
                FolderCreateOrEditActivity.onResourceChanged((FolderCreateOrEditActivity) this.target, (Resource) value);
                return;
            case 22:
                FolderManagementActivity.onLoadFolderEvent((FolderManagementActivity) this.target, (LoadFolderEvent) value);
                return;
            case 23:
                ThumbsListDialog.onPageResponse((ThumbsListDialog) this.target, (PageResponse) value);
                return;
            case 24:
                MessageListFragment.onResourceChanged((MessageListFragment) this.target, (Resource) value);
                return;
            case 25:
                MessageComposeActivity.onResourceChanged((MessageComposeActivity) this.target, (Resource) value);
                return;
            case 26:
                // The target is a view binding, not the activity, so whoever creates this observer
                // passes the binding object.
                PushFolderSettingActivity.onPageStatus((MailActivityPushFolderSettingBinding) this.target, (PageStatus) value);
                return;
            case 27:
                StrangerInSenderTip.onResourceChanged((StrangerInSenderTip) this.target, (Resource) value);
                return;
            case 28:
                SearchViewModel.onListChanged((SearchViewModel) this.target, (List) value);
                return;
            // Catches every selector outside 0 to 28. For example, both 29 and -1 arrive here and
            // need a MailSetting target and a Resource value, or the casts throw.
            default:
                MailSettingActivity.onResourceChanged((MailSetting) this.target, (Resource) value);
                return;
        }
    }
}
