/*
 * Routes Observer change notifications to one of twenty-seven static handlers selected by an index
 * fixed at construction. onChanged casts the stored receiver and the emitted value to the types
 * the chosen case expects, then passes both to a static method on the class that case names. The
 * receiver is not always an instance of the class owning the handler: some cases take a String or
 * a MessageListModel instead. Because the interface is the raw Observer, these casts are checked
 * only when a value arrives.
 */
package com.netease.android.flamingo.calender.ui.create.meetingroom;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.event.CalendarColorChangeEvent;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.MonthCalendarFragment;
import com.netease.android.flamingo.calender.viewmodels.DataResult;
import com.netease.android.flamingo.calender.viewmodels.MeetingRoomViewModel;
import com.netease.android.flamingo.clouddisk.ActionResult;
import com.netease.android.flamingo.clouddisk.event.RenameLxFileEvent;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CollaboratorSelectActivity;
import com.netease.android.flamingo.common.event.TodoUpdateEvent;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.group.GroupMembersActivity;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseToBeConfirmActivity;
import com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity;
import com.netease.android.flamingo.im.event.LaterDealChangeEvent;
import com.netease.android.flamingo.im.event.SendMsgNotInChatEvent;
import com.netease.android.flamingo.im.mail_team.TeamMailListBottomDialog;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;
import com.netease.android.flamingo.mail.data.db.entity.MessageWithAttachment;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.MessageProtocolInterceptor;
import com.netease.android.flamingo.mail.message.detail.EmlMessageFragment;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.folder.FolderManagementActivity;
import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;
import com.netease.android.flamingo.mail.message.mailsearch.PreSearchView;
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.SearchResult;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.signature.SignatureEditActivity;
import com.netease.android.flamingo.mail.signature.SignatureHtmlEditActivity;
import com.netease.android.flamingo.mail.viewmodels.SearchViewModel;
import com.netease.android.flamingo.mail.views.later.DeferListDialog;
import com.netease.android.flamingo.task.TaskFragment;

import java.util.List;

/**
 * One instance serves one pairing of receiver and value type. Reusing it on a source that emits
 * another type fails at the value cast when the first change is delivered.
 */
public final class MeetingRoomChangeObserver implements Observer {


    /**
     * Values 0 to 25 pick named cases; anything else, such as 26 or -1, falls to the default and
     * calls TaskFragment.onListChanged.
     */
    public final int caseIndex;
    /**
     * Must be an instance of the type cast in the chosen case, for example a MailSearchActivity
     * for index 19; otherwise onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * Both values are stored as given, so a wrong pairing only surfaces on the first notification.
     */
    public MeetingRoomChangeObserver(Object target, int index) {
        this.caseIndex = index;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        // Every case ends with break, so one handler runs per change. Without a break, the next
        // case would recast the same receiver to another type.
        switch (caseIndex) {
            case 0:
                // The value type here is the DataResult nested in MeetingRoomViewModel, distinct
                // from the calendar viewmodels DataResult cast in case 2, so the two cases cannot
                // observe the same source.
                AllMeetingRoomListFragment.onDataResult((AllMeetingRoomListFragment) target, (MeetingRoomViewModel.DataResult) o);
                break;
            case 1:
                CalendarTabFragment.onCalendarColorChange((CalendarTabFragment) target, (CalendarColorChangeEvent) o);
                break;
            case 2:
                MonthCalendarFragment.onDataResult((MonthCalendarFragment) target, (DataResult) o);
                break;
            case 3:
                CloudApplyAuthActivity.onActionResult((CloudApplyAuthActivity) target, (ActionResult) o);
                break;
            case 4:
                CloudLxPreviewActivity.onRenameLxFile((CloudLxPreviewActivity) target, (RenameLxFileEvent) o);
                break;
            case 5:
                // Casting to Boolean accepts null, so this line itself does not fail on a null
                // emission.
                CollaboratorSelectActivity.onFlagChanged((CollaboratorSelectActivity) target, (Boolean) o);
                break;
            case 6:
                ContactDetailsActivity.onResourceChanged((ContactDetailsActivity) target, (Resource) o);
                break;
            case 7:
                GroupMembersActivity.onResourceChanged((GroupMembersActivity) target, (Resource) o);
                break;
            case 8:
                StarContactManagerActivity.onResourceChanged((StarContactManagerActivity) target, (Resource) o);
                break;
            case 9:
                // The cast to Object has no effect, so this case and the next pass any value type
                // to the handler unchecked.
                CardCaseToBeConfirmActivity.onDataChanged((CardCaseToBeConfirmActivity) target, (Object) o);
                break;
            case 10:
                CardDetailsActivity.onDataChanged((CardDetailsActivity) target, (Object) o);
                break;
            case 11:
                TeamMailListBottomDialog.onResourceChanged((TeamMailListBottomDialog) target, (Resource) o);
                break;
            case 12:
                ChatFragment.onSendMsgNotInChat((ChatFragment) target, (SendMsgNotInChatEvent) o);
                break;
            case 13:
                IMTabFragment.onLaterDealChange((IMTabFragment) target, (LaterDealChangeEvent) o);
                break;
            case 14:
                // The receiver for this case is a String, not a MessageProtocolInterceptor, so the
                // observer must be built with that string as its target.
                MessageProtocolInterceptor.onResourceChanged((String) target, (Resource) o);
                break;
            case 15:
                EmlMessageFragment.onMessageWithAttachment((EmlMessageFragment) target, (MessageWithAttachment) o);
                break;
            case 16:
                // Here the receiver is a MessageListModel while the handler sits on
                // SingleMessageFragment, so the target passed at construction must be that model.
                SingleMessageFragment.onResourceChanged((MessageListModel) target, (Resource) o);
                break;
            case 17:
                ThreadMessageFragment.onTodoUpdate((ThreadMessageFragment) target, (TodoUpdateEvent) o);
                break;
            case 18:
                FolderManagementActivity.onResourceChanged((FolderManagementActivity) target, (Resource) o);
                break;
            case 19:
                MailSearchActivity.onSearchResult((MailSearchActivity) target, (SearchResult) o);
                break;
            case 20:
                PreSearchView.onListChanged((PreSearchView) target, (List) o);
                break;
            case 21:
                MessageComposeActivity.onResourceChanged((MessageComposeActivity) target, (Resource) o);
                break;
            case 22:
                SignatureEditActivity.onFlagChanged((SignatureEditActivity) target, (Boolean) o);
                break;
            case 23:
                SignatureHtmlEditActivity.onResourceChanged((SignatureHtmlEditActivity) target, (Resource) o);
                break;

            case 24:
                // Receiver is a SearchViewModel and the value a raw List, so the element types are
                // not checked here.
                SearchViewModel.onListChanged((SearchViewModel) target, (List) o);
                break;
            case 25:
                DeferListDialog.onResourceChanged((DeferListDialog) target, (Resource) o);
                break;

            default:
                // Reached for index 26 and any value outside 0 to 25; a receiver that is not a
                // TaskFragment throws ClassCastException here.
                TaskFragment.onListChanged((TaskFragment) target, (List) o);
        }
    }
}
