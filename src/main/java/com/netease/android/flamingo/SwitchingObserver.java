/*
 * Adapts one Observer class to many screens. Each instance stores a target and an integer
 * selector. onChanged casts the target and the emitted value to the types a chosen static handler
 * expects, then calls that handler with the target first. Both fields are final and there is no
 * shared state. A target whose type does not match the selector's branch throws ClassCastException
 * only when a value is emitted.
 */
package com.netease.android.flamingo;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.event.BackToToadyEvent;
import com.netease.android.flamingo.calender.ui.create.meetingroom.AvailableRoomListFragment;
import com.netease.android.flamingo.calender.ui.home.SubscribeCalendarActivity;
import com.netease.android.flamingo.calender.viewmodels.MeetingRoomViewModel;
import com.netease.android.flamingo.calender.viewmodels.SubscribeListViewModel;
import com.netease.android.flamingo.clouddisk.event.RefreshRecentListEvent;
import com.netease.android.flamingo.clouddisk.modeldata.UpLoadStateData;
import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudItemDirFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CollectionFilesFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment;
import com.netease.android.flamingo.common.account.AreaCodeSelectActivity;
import com.netease.android.flamingo.common.event.TodoUpdateEvent;
import com.netease.android.flamingo.contact.ContactSelectFragment;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseFragment;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.im.ActionResult;
import com.netease.android.flamingo.im.adapter.TeamMemberAdapter;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.activity.ChooseTeamMemberActivity;
import com.netease.android.flamingo.im.ui.activity.ForwardActivity;
import com.netease.android.flamingo.im.ui.activity.JoinTeamActivity;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.im.ui.activity.SearchMoreTeamActivity;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.mail.medal.MultiMedalActivity;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment$initThreadMsgOpt$1;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.tag.TagManagementFragment;
import com.netease.android.flamingo.task.TaskCardView;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;

/* Observer that forwards each value to the handler chosen by selector. */
public final class SwitchingObserver implements Observer {
    public final int selector;
    /**
     * Its real type must match the branch the selector picks, for example a LoginFragment for 18
     * or a TaskCardView for 23.
     */
    public final Object target;

    /**
     * The arguments are not checked against each other, so a mismatched pair is only caught by the
     * casts in onChanged.
     */
    public SwitchingObserver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Exactly one handler runs per emission, because every branch returns right after its
        // call. A null value passes every cast and reaches the handler as null.
        switch (this.selector) {
            case 0:
                MainFragment.onBackToTodayEvent((MainFragment) this.target, (BackToToadyEvent) value);
                return;
            case 1:
                AvailableRoomListFragment.onAvailableMeetingModel((AvailableRoomListFragment) this.target, (MeetingRoomViewModel.AvailableMeetingModel) value);
                return;
            case 2:
                SubscribeCalendarActivity.onSubscribeStatusResult((SubscribeCalendarActivity) this.target, (SubscribeListViewModel.SubscribeStatusResult) value);
                return;
            case 3:
                AttachmentFragment.onResourceChanged((AttachmentFragment) this.target, (Resource) value);
                return;
            case 4:
                CloudDocListFragment.onUploadStateChanged((CloudDocListFragment) this.target, (UpLoadStateData) value);
                return;
            case 5:
                CloudItemDirFragment.onResourceChanged((CloudItemDirFragment) this.target, (Resource) value);
                return;
            case 6:
                CollectionFilesFragment.onResourceChanged((CollectionFilesFragment) this.target, (Resource) value);
                return;
            case 7:
                RecentlyFilesFragment.onRefreshRecentListEvent((RecentlyFilesFragment) this.target, (RefreshRecentListEvent) value);
                return;
            case 8:
                AreaCodeSelectActivity.onResourceChanged((AreaCodeSelectActivity) this.target, (Resource) value);
                return;
            case 9:
                // The raw PagingData cast leaves the item type unchecked. A wrong item type only
                // fails where the handler reads items.
                ContactSelectFragment.onPagingData((ContactSelectFragment) this.target, (PagingData) value);
                return;
            case 10:
                // The value is not cast, so the handler receives whatever was emitted and decides
                // how to read it.
                CardCaseFragment.onDataChanged((CardCaseFragment) this.target, value);
                return;
            case 11:
                // Like branch 10, the value reaches the handler as an uncast Object.
                CustomerDetailsFragment.onDataChanged((CustomerDetailsFragment) this.target, value);
                return;
            case 12:
                ChooseTeamMemberActivity.onChooseMemberEvent((ChooseTeamMemberActivity) this.target, (TeamMemberAdapter.ChooseMemberEvent) value);
                return;
            case 13:
                ForwardActivity.onLiveDataResult((ForwardActivity) this.target, (LiveDataResult) value);
                return;
            case 14:
                JoinTeamActivity.onActionResult((JoinTeamActivity) this.target, (ActionResult) value);
                return;
            case 15:
                ReplyDetailActivity.onLiveDataResult((ReplyDetailActivity) this.target, (LiveDataResult) value);
                return;
            case 16:
                SearchMoreTeamActivity.onTeamSearchResult((SearchMoreTeamActivity) this.target, (LiveDataResult) value);
                return;
            case 17:
                TeamSettingFragment.onLiveDataResult((TeamSettingFragment) this.target, (LiveDataResult) value);
                return;
            case 18:
                // The emitted value must be a Bitmap. Any other non-null type throws here.
                LoginFragment.onVerifyCodeBitmap((LoginFragment) this.target, (Bitmap) value);
                return;
            case 19:
                MultiMedalActivity.onResourceChanged((MultiMedalActivity) this.target, (Resource) value);
                return;
            case 20:
                MessageDetailActivity.onMessageEvent((MessageDetailActivity) this.target, (MessageEvent) value);
                return;
            case 21:
                // The handler lives on ThreadMessageFragment$initThreadMsgOpt$1, but the target is
                // cast to ThreadMessageFragment, so the handler's class and the target's type
                // differ.
                ThreadMessageFragment$initThreadMsgOpt$1.onResourceChanged((ThreadMessageFragment) this.target, (Resource) value);
                return;
            case 22:
                TagManagementFragment.onResourceChanged((TagManagementFragment) this.target, (Resource) value);
                return;
            case 23:
                TaskCardView.onActionResult((TaskCardView) this.target, (com.netease.android.flamingo.todo.videomodel.ActionResult) value);
                return;
            default:
                TodoDetailActivity.onTodoUpdateEvent((TodoDetailActivity) this.target, (TodoUpdateEvent) value);
                return;
        }
    }
}
