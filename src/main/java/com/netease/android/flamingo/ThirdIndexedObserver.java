/*
 * Fans change notifications out from a single Observer class to 27 static handlers for to-do
 * failures, task updates, mail compose and cancel, message tags, team and chat screens, OCR,
 * contacts, recent cloud files, sharing and calendars. An instance fixes a target object and a
 * route number at construction. onChanged reads the route, casts the target and the emitted value
 * to the chosen handler's parameter types, and calls that handler once. Instances share nothing,
 * so several can observe different sources at once, each tied to its own route.
 */
package com.netease.android.flamingo;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.PageStatus;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.ui.create.NewCalendarActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.SubscribeCalendarActivity;
import com.netease.android.flamingo.clouddisk.databinding.CloudActivityApplyAuthBinding;
import com.netease.android.flamingo.clouddisk.event.DeleteLxFileEvent;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudShareActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment;
import com.netease.android.flamingo.common.event.TodoUpdateEvent;
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudMoveFinishEvent;
import com.netease.android.flamingo.common.globalevent.SingleCountNumber;
import com.netease.android.flamingo.contact.ContactSelectFragment;
import com.netease.android.flamingo.contact.CreateContactActivity;
import com.netease.android.flamingo.contact.business.group.GroupMembersFragment;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseFragment;
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.im.adapter.TeamSearchListAdapter;
import com.netease.android.flamingo.im.adapter.holder.chat.ChatItemHolderTxt;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.event.MsgOpDismissEvent;
import com.netease.android.flamingo.im.event.MsgOpEmojiClickEvent;
import com.netease.android.flamingo.im.ui.activity.ForwardActivity;
import com.netease.android.flamingo.im.ui.activity.JoinTeamActivity;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.im.ui.activity.SearchMoreTeamActivity;
import com.netease.android.flamingo.im.ui.fragment.BaseSessionListFragment;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;
import com.netease.android.flamingo.im.ui.fragment.ViewTeamInfoFragment;
import com.netease.android.flamingo.mail.message.contacmessage.ClientMailEventRegistry;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMessageAdapter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;
import com.netease.android.flamingo.mail.message.event.MailTagChange;
import com.netease.android.flamingo.mail.message.writemessage.CancelMessageManager;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.view.UpLoadAttachStateData;
import com.netease.android.flamingo.task.TaskFragment;
import com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity;
import com.netease.android.flamingo.todo.videomodel.FailResult;

import java.util.ArrayList;
import java.util.List;

// Shared observer that forwards each change to the handler selected by index.
public final class ThirdIndexedObserver implements Observer {
    public final int index;
    /**
     * Target given to the handler as its first argument. Its type depends on the route: most are
     * screens, but route 4 expects a view binding and route 23 a plain String.
     */
    public final Object number;

    /**
     * Example: new ThirdIndexedObserver(ocrActivity, 12) sends each emitted String to
     * OcrActivity.onTextResult(ocrActivity, text).
     */
    public ThirdIndexedObserver(Object object, int n) {
        this.index = n;
        this.number = object;
    }

    @Override
    public final void onChanged(Object object) {
        // Each call runs exactly one branch. Every case except the final case 0 returns
        // explicitly, so none falls through into the next.
        switch (this.index) {
            default: {
                TodoDetailActivity.onFailResult((TodoDetailActivity)this.number, (FailResult)object);
                return;
            }
            case 25: {
                TaskFragment.onTodoUpdate((TaskFragment)this.number, (TodoUpdateEvent)object);
                return;
            }
            case 24: {
                MessageComposeActivity.onUploadAttachState((MessageComposeActivity)this.number, (UpLoadAttachStateData)object);
                return;
            }
            case 23: {
                // Here the bound target is a String rather than a screen, and it reaches
                // CancelMessageManager.onResourceLoaded alongside the emitted Resource.
                CancelMessageManager.onResourceLoaded((String)this.number, (Resource)object);
                return;
            }
            case 22: {
                ConvMessageListFragment.onResourceLoaded((ConvMessageListFragment)this.number, (Resource)object);
                return;
            }
            case 21: {
                // The ContactMessageAdapter target is handed to a static method of
                // ClientMailEventRegistry. This mirrors route 21 of SecondIndexedObserver, which
                // handles MessageEvent for the same adapter type.
                ClientMailEventRegistry.onMailTagChange((ContactMessageAdapter)this.number, (MailTagChange)object);
                return;
            }
            case 20: {
                ViewTeamInfoFragment.onLiveDataResult((ViewTeamInfoFragment)this.number, (LiveDataResult)object);
                return;
            }
            case 19: {
                IMTabFragment.onLiveDataResult((IMTabFragment)this.number, (LiveDataResult)object);
                return;
            }
            case 18: {
                BaseSessionListFragment.onResourceLoaded((BaseSessionListFragment)this.number, (Resource)object);
                return;
            }
            case 17: {
                // The payload is a ChooseTeamEvent nested in TeamSearchListAdapter, so the source
                // emitting to this route must deliver that nested type.
                SearchMoreTeamActivity.onChooseTeam((SearchMoreTeamActivity)this.number, (TeamSearchListAdapter.ChooseTeamEvent)object);
                return;
            }
            case 16: {
                ReplyDetailActivity.onMsgOpEmojiClick((ReplyDetailActivity)this.number, (MsgOpEmojiClickEvent)object);
                return;
            }
            case 15: {
                JoinTeamActivity.onPageStatus((JoinTeamActivity)this.number, (PageStatus)object);
                return;
            }
            case 14: {
                ForwardActivity.onResourceLoaded((ForwardActivity)this.number, (Resource)object);
                return;
            }
            case 13: {
                ChatItemHolderTxt.onMsgOpDismiss((ChatItemHolderTxt)this.number, (MsgOpDismissEvent)object);
                return;
            }
            case 12: {
                OcrActivity.onTextResult((OcrActivity)this.number, (String)object);
                return;
            }
            case 11: {
                // Routes 11 and 10 forward the payload as Object without a cast, so this switch
                // fixes no type for them.
                CardCaseFragment.onDataChanged((CardCaseFragment)this.number, object);
                return;
            }
            case 10: {
                GroupMembersFragment.onDataChanged((GroupMembersFragment)this.number, object);
                return;
            }
            case 9: {
                CreateContactActivity.onResourceLoaded((CreateContactActivity)this.number, (Resource)object);
                return;
            }
            case 8: {
                // This route casts to ArrayList rather than List, so a source emitting any other
                // List implementation fails the cast.
                ContactSelectFragment.onListChanged((ContactSelectFragment)this.number, (ArrayList)object);
                return;
            }
            case 7: {
                RecentlyFilesFragment.onDeleteLxFile((RecentlyFilesFragment)this.number, (DeleteLxFileEvent)object);
                return;
            }
            case 6: {
                CloudShareActivity.onPageStatus((CloudShareActivity)this.number, (PageStatus)object);
                return;
            }
            case 5: {
                CloudLxPreviewActivity.onCloudMoveFinish((CloudLxPreviewActivity)this.number, (CloudMoveFinishEvent)object);
                return;
            }
            case 4: {
                // Binds the apply-auth view binding, and its Boolean goes to updateApplyResult.
                // Route 3 of SecondIndexedObserver feeds updateApplyState from the same binding
                // type instead.
                CloudApplyAuthActivity.updateApplyResult((CloudActivityApplyAuthBinding)this.number, (Boolean)object);
                return;
            }
            case 3: {
                SubscribeCalendarActivity.onFlagChanged((SubscribeCalendarActivity)this.number, (Boolean)object);
                return;
            }
            case 2: {
                CalendarTabFragment.onListChanged((CalendarTabFragment)this.number, (List)object);
                return;
            }
            case 1: {
                NewCalendarActivity.onResourceLoaded((NewCalendarActivity)this.number, (Resource)object);
                return;
            }
            // Final case. For index 0 the method ends here after forwarding the count to
            // MainFragment.
            case 0: {
                MainFragment.onSingleCountNumber((MainFragment)this.number, (SingleCountNumber)object);
            }
        }
    }
}
