/*
 * Relays values from an androidx Observer to one of twenty-four static handlers, giving each
 * handler the stored target plus the new value. The creator stores one target object and an
 * integer kind. onChanged switches on kind, casts the target and the emitted value to that
 * handler's types, and forwards them. Observer is used as a raw type, so only these casts check
 * the value's type: pairing a kind with a source of another type fails with a ClassCastException
 * when the first value arrives.
 */
package com.netease.android.flamingo;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.event.ChooseRuleEvent;
import com.netease.android.flamingo.calender.model.MeetingInfo;
import com.netease.android.flamingo.calender.ui.create.RuleRegularActivity;
import com.netease.android.flamingo.calender.ui.create.meetingroom.AllMeetingRoomListFragment;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.MonthCalendarFragment;
import com.netease.android.flamingo.calender.ui.home.ThreeDayCalendarFragment;
import com.netease.android.flamingo.clouddisk.event.RenameLxFileEvent;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CollaboratorSelectActivity;
import com.netease.android.flamingo.common.event.StarContactEvent;
import com.netease.android.flamingo.common.globalevent.NewOrModifyScheduleEvent;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.ContactHomeTabFragment;
import com.netease.android.flamingo.contact.business.group.CreateGroupActivity;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.activity.ChatActivity;
import com.netease.android.flamingo.im.ui.activity.EditTeamInfoActivity;
import com.netease.android.flamingo.login.verify.SecondSignInVerificationActivity;
import com.netease.android.flamingo.mail.data.db.entity.MessageWithAttachment;
import com.netease.android.flamingo.mail.message.detail.EMLPreviewActivity;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageReadStatusPresenter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.mailsearch.PreSearchView;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.pushsetting.PushFolderSettingActivity;
import com.netease.android.flamingo.mail.viewmodels.compose.ComposeMailSignatureViewModel;
import com.netease.android.flamingo.setting.FeedBackActivity;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;
import com.netease.android.flamingo.todo.videomodel.TodoActionResult;

import java.util.List;

import kotlin.Triple;

/* Shared observer that dispatches to one of several handlers chosen by kind. */
public final class CaseObserver implements Observer {
    /**
     * Picks the handler. It is final, so a given observer instance always forwards to the same
     * method.
     */
    public final int kind;
    /**
     * Passed as each handler's first argument. Its expected class depends on kind, for example a
     * BoxMenuFragment for kind 0 or a RuleRegularActivity for kind 1.
     */
    public final Object target;

    /**
     * Nothing checks that target fits kind. A mismatch surfaces only when onChanged runs, and a
     * null target is passed on as null.
     */
    public CaseObserver(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Runs once for each value the observed source emits. If the source delivers null, every cast
     * lets it through and the handler gets null.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kinds 0, 9, 10, 14, 16 and 17 all expect a Resource, so the same class serves
            // several Resource streams that are told apart only by kind.
            case 0:
                BoxMenuFragment.onResourceChanged((BoxMenuFragment) this.target, (Resource) obj);
                return;
            case 1:
                RuleRegularActivity.onChooseRuleEvent((RuleRegularActivity) this.target, (ChooseRuleEvent) obj);
                return;
            case 2:
                AllMeetingRoomListFragment.onMeetingInfoChanged((AllMeetingRoomListFragment) this.target, (MeetingInfo) obj);
                return;
            case 3:
                CalendarTabFragment.onScheduleEvent((CalendarTabFragment) this.target, (NewOrModifyScheduleEvent) obj);
                return;
            // Kinds 4 and 7 cast to a raw List, so the list's element type is never checked at
            // this point.
            case 4:
                MonthCalendarFragment.onRulesChanged((MonthCalendarFragment) this.target, (List) obj);
                return;
            // Kind 5 expects a kotlin Triple; the types of its three components are not checked by
            // this cast.
            case 5:
                ThreeDayCalendarFragment.onUpdateResult((ThreeDayCalendarFragment) this.target, (Triple) obj);
                return;
            case 6:
                CloudLxPreviewActivity.onRenameLxFileEvent((CloudLxPreviewActivity) this.target, (RenameLxFileEvent) obj);
                return;
            case 7:
                CollaboratorSelectActivity.onCollaboratorsChanged((CollaboratorSelectActivity) this.target, (List) obj);
                return;
            // Kind 8 is the only branch that forwards obj uncast, so a value of any type reaches
            // this handler without failing here.
            case 8:
                ContactDetailsActivity.onContactChanged((ContactDetailsActivity) this.target, obj);
                return;
            case 9:
                ContactHomeTabFragment.onCreateInviteTeamResult((ContactHomeTabFragment) this.target, (Resource) obj);
                return;
            case 10:
                CreateGroupActivity.onCreateGroupResult((CreateGroupActivity) this.target, (Resource) obj);
                return;
            case 11:
                StarContactManagerActivity.onStarContactEvent((StarContactManagerActivity) this.target, (StarContactEvent) obj);
                return;
            case 12:
                ChatActivity.onLiveDataResult((ChatActivity) this.target, (LiveDataResult) obj);
                return;
            case 13:
                EditTeamInfoActivity.onEditTeamResult((EditTeamInfoActivity) this.target, (LiveDataResult) obj);
                return;
            case 14:
                SecondSignInVerificationActivity.onVerificationResult((SecondSignInVerificationActivity) this.target, (Resource) obj);
                return;
            case 15:
                EMLPreviewActivity.onMessageLoaded((EMLPreviewActivity) this.target, (MessageWithAttachment) obj);
                return;
            case 16:
                MessageDetailActivity.onLaunchResult((MessageDetailActivity) this.target, (Resource) obj);
                return;
            case 17:
                MessageReadStatusPresenter.onMessageStatusLoaded((MessageReadStatusPresenter) this.target, (Resource) obj);
                return;
            case 18:
                ThreadMessageFragment.onMessageEvent((ThreadMessageFragment) this.target, (MessageEvent) obj);
                return;
            // Kinds 19 and 21 cast to Boolean. A null value passes the cast, and the handler
            // receives null rather than false.
            case 19:
                PreSearchView.onStateChanged((PreSearchView) this.target, (Boolean) obj);
                return;
            case 20:
                MessageComposeActivity.onSignResult((MessageComposeActivity) this.target, (ComposeMailSignatureViewModel.SignResult) obj);
                return;
            case 21:
                PushFolderSettingActivity.onPushSettingChanged((PushFolderSettingActivity) this.target, (Boolean) obj);
                return;
            // Kind 22 expects a String value; a value of any other type fails the cast.
            case 22:
                FeedBackActivity.onFeedBackMessage((FeedBackActivity) this.target, (String) obj);
                return;
            default:
                TodoDetailActivity.onTodoActionResult((TodoDetailActivity) this.target, (TodoActionResult) obj);
                return;
        }
    }
}
