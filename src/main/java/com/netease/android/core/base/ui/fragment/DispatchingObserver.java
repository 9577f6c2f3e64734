/*
 * Routes change notifications to many screen handlers through one Observer class. Each instance
 * holds a target object and an index, and onChanged passes the target and the new value to the
 * static handler that the index selects. Both fields are set once in the constructor, so one
 * instance always serves one handler. The caller must pair each index with a target and a value of
 * the types that case casts to. A mismatch only fails with ClassCastException when a value
 * arrives, not at registration.
 */
package com.netease.android.core.base.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.ListCalendarFragment;
import com.netease.android.flamingo.calender.ui.home.ThreeDayCalendarFragment;
import com.netease.android.flamingo.calender.viewmodels.DataResult;
import com.netease.android.flamingo.clouddisk.event.CreateDirEvent;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment;
import com.netease.android.flamingo.common.event.TeamCreateEvent;
import com.netease.android.flamingo.contact.business.OrganizationFragment;
import com.netease.android.flamingo.customer.business.ui.wa.WaHomeFragment;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.event.MsgEmojiReplyNameEvent;
import com.netease.android.flamingo.im.ui.fragment.BaseSessionListFragment;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.login.verify.CompletionSecondSignInActivity;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;
import com.netease.android.flamingo.mail.message.event.MailTagChange;
import com.netease.android.flamingo.mail.message.event.MailTagUpDateEvent;
import com.netease.android.flamingo.mail.message.receivermessage.messagelist.MailCountHelper;
import com.netease.android.flamingo.mail.message.tag.MailTagSelectActivity;
import com.netease.android.flamingo.mail.message.writemessage.EditableMailModel;
import com.netease.android.flamingo.mail.message.writemessage.FileChooser;
import com.netease.android.flamingo.mail.template.EditTemplateFragment;
import com.netease.android.flamingo.mail.template.EditTemplateFragment$initContactLayout$2;
import com.netease.android.flamingo.mail.viewmodels.MailBoxViewModel;
import com.netease.android.flamingo.setting.AccountPhoneBindActivity;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;
import com.netease.android.flamingo.todo.videomodel.ActionResult;

import java.util.List;

// Shared observer: the index selects which handler receives the changed value.
public final class DispatchingObserver implements Observer {
    public final int index;
    /**
     * Passed as the first argument to the chosen handler, so its runtime type must match the cast
     * in that case, for example a BasePagingFragment for index 0.
     */
    public final Object target;

    /**
     * Argument order is target first, index second. Both fields are final, so routing to a
     * different handler needs a new instance.
     */
    public DispatchingObserver(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts both the stored target and the incoming value, then returns right after
        // the call, so exactly one handler runs per change.
        switch (this.index) {
            case 0:
                BasePagingFragment.onPagingDataChanged((BasePagingFragment) this.target, (PagingData) obj);
                return;
            case 1:
                CalendarTabFragment.onListChanged((CalendarTabFragment) this.target, (List) obj);
                return;
            case 2:
                ListCalendarFragment.onDataResultChanged((ListCalendarFragment) this.target, (DataResult) obj);
                return;
            case 3:
                ThreeDayCalendarFragment.onDataResultChanged((ThreeDayCalendarFragment) this.target, (DataResult) obj);
                return;
            case 4:
                CloudLxPreviewActivity.onResourceChanged((CloudLxPreviewActivity) this.target, (Resource) obj);
                return;
            case 5:
                CloudDiskHomeTabFragment.onResourceChanged((CloudDiskHomeTabFragment) this.target, (Resource) obj);
                return;
            case 6:
                CloudDocListFragment.onCreateDirEvent((CloudDocListFragment) this.target, (CreateDirEvent) obj);
                return;
            case 7:
                RecentlyFilesFragment.onResourceChanged((RecentlyFilesFragment) this.target, (Resource) obj);
                return;
            case 8:
                OrganizationFragment.onResourceChanged((OrganizationFragment) this.target, (Resource) obj);
                return;
            case 9:
                WaHomeFragment.onResourceChanged((WaHomeFragment) this.target, (Resource) obj);
                return;
            case 10:
                BaseSessionListFragment.onLiveDataResultChanged((BaseSessionListFragment) this.target, (LiveDataResult) obj);
                return;
            case 11:
                ChatFragment.onMsgEmojiReplyNameEvent((ChatFragment) this.target, (MsgEmojiReplyNameEvent) obj);
                return;
            case 12:
                IMTabFragment.onResourceChanged((IMTabFragment) this.target, (Resource) obj);
                return;
            case 13:
                TeamSettingFragment.onLiveDataResultChanged((TeamSettingFragment) this.target, (LiveDataResult) obj);
                return;
            case 14:
                CompletionSecondSignInActivity.onResourceChanged((CompletionSecondSignInActivity) this.target, (Resource) obj);
                return;
            case 15:
                SingleMessageFragment.onMailTagChange((SingleMessageFragment) this.target, (MailTagChange) obj);
                return;
            case 16:
                ConvMessageListFragment.onTeamCreateEvent((ConvMessageListFragment) this.target, (TeamCreateEvent) obj);
                return;
            case 17:
                // Here the target is a MailBoxViewModel rather than a screen, and the handler is
                // on MailCountHelper, so index 17 must be created with the view model as target.
                MailCountHelper.onResourceChanged((MailBoxViewModel) this.target, (Resource) obj);
                return;
            case 18:
                MailTagSelectActivity.onMailTagUpDateEvent((MailTagSelectActivity) this.target, (MailTagUpDateEvent) obj);
                return;
            case 19:
                // Index 19 takes a String value and an EditableMailModel target and passes both to
                // FileChooser.
                FileChooser.onStringChanged((EditableMailModel) this.target, (String) obj);
                return;
            case 20:
                // The handler for index 20 is a static method on
                // EditTemplateFragment$initContactLayout$2 that takes the fragment and a List.
                EditTemplateFragment$initContactLayout$2.onListChanged((EditTemplateFragment) this.target, (List) obj);
                return;
            case 21:
                AccountPhoneBindActivity.onResourceChanged((AccountPhoneBindActivity) this.target, (Resource) obj);
                return;
            default:
                TodoDetailActivity.onActionResult((TodoDetailActivity) this.target, (ActionResult) obj);
                return;
        }
    }
}
