/*
 * Routes lifecycle Observer notifications from one class to 25 static handlers across the mail,
 * calendar, cloud-disk, contact, customer, task and settings screens. A caller builds one instance
 * per subscription, pairing a target object with an integer that picks the route, and both stay
 * fixed for the life of the instance. When the observed source emits, onChanged switches on that
 * integer, casts the stored target and the emitted value to the types the chosen handler takes,
 * and calls it once. Instances share no state, so the only contract is that the target and the
 * emitted values match the route picked at construction.
 */
package com.netease.android.flamingo;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.adapter.CustomRuleDealLineModel;
import com.netease.android.flamingo.calender.ui.create.NewSchedulerActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.home.ThreeDayCalendarFragment;
import com.netease.android.flamingo.clouddisk.event.RenameLxFileEvent;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity$showSuccessView$1;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudMoreOptionFragment;
import com.netease.android.flamingo.common.event.TeamCreateEvent;
import com.netease.android.flamingo.common.export.todo.Task;
import com.netease.android.flamingo.common.globalevent.MainActivityStartEvent;
import com.netease.android.flamingo.common.globalevent.RefreshScheduleAllEvent;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.ContactFragment;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.customer.CustomerSearchFragment;
import com.netease.android.flamingo.customer.WorkBenchListResource;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseToBeConfirmActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerFragment;
import com.netease.android.flamingo.customer.ui.WorkBenchFragment;
import com.netease.android.flamingo.feedback.LogUploadResult;
import com.netease.android.flamingo.im.mail_team.MailTeamListActivity;
import com.netease.android.flamingo.login.scan.ScanLoginActivity;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.setting.AccountPhoneBindActivity;
import com.netease.android.flamingo.setting.BlackWhiteListActivity;
import com.netease.android.flamingo.setting.FeedBackActivity;
import com.netease.android.flamingo.setting.MailSettingActivity;
import com.netease.android.flamingo.task.CreateTaskActivity;
import com.netease.android.flamingo.task.ExecutorListActivity;

import java.util.Collection;
import java.util.List;

// Shared observer that forwards each change to the handler selected by index.
public final class FirstIndexedObserver implements Observer {
    /**
     * Route selector read on every onChanged call. Values 0 to 23 pick an explicit case, and any
     * other value, negatives included, falls to the default route to ExecutorListActivity.
     */
    public final int index;
    /**
     * Target handed as the first argument to the chosen handler. Its runtime type must match the
     * cast in the case this index selects, or onChanged throws ClassCastException on the first
     * emission rather than at construction.
     */
    public final Object number;

    /**
     * The target comes first and the index second, the reverse of the field order. For example,
     * new FirstIndexedObserver(settingActivity, 22) makes each emitted Resource reach
     * MailSettingActivity.onResourceLoaded(settingActivity, resource).
     */
    public FirstIndexedObserver(Object object, int n) {
        this.index = n;
        this.number = object;
    }

    /**
     * Invoked by the observed source with the raw emitted value. Because the Observer is raw,
     * nothing at compile time ties that value to the route, so each case casts it explicitly; a
     * null value passes those casts unchanged and reaches the handler as null.
     */
    @Override
    public final void onChanged(Object object) {
        // Exactly one handler runs per call. Every case either returns or, for case 0, is the last
        // branch, so no route falls through into another.
        switch (this.index) {
            // Catch-all for indexes outside 0 to 23. An unexpected index lands here and fails with
            // ClassCastException unless the target really is an ExecutorListActivity and the value
            // a List.
            default: {
                ExecutorListActivity.onListChanged((ExecutorListActivity)this.number, (List)object);
                return;
            }
            case 23: {
                CreateTaskActivity.onTaskChanged((CreateTaskActivity)this.number, (Task)object);
                return;
            }
            case 22: {
                MailSettingActivity.onResourceLoaded((MailSettingActivity)this.number, (Resource)object);
                return;
            }
            case 21: {
                FeedBackActivity.onLogUploadResult((FeedBackActivity)this.number, (LogUploadResult)object);
                return;
            }
            case 20: {
                BlackWhiteListActivity.onResourceLoaded((BlackWhiteListActivity)this.number, (Resource)object);
                return;
            }
            case 19: {
                AccountPhoneBindActivity.onResourceLoaded((AccountPhoneBindActivity)this.number, (Resource)object);
                return;
            }
            case 18: {
                MessageComposeActivity.onItemsChanged((MessageComposeActivity)this.number, (Collection)object);
                return;
            }
            case 17: {
                ThreadMessageFragment.onTeamCreate((ThreadMessageFragment)this.number, (TeamCreateEvent)object);
                return;
            }
            case 16: {
                ScanLoginActivity.onResourceLoaded((ScanLoginActivity)this.number, (Resource)object);
                return;
            }
            case 15: {
                MailTeamListActivity.onResourceLoaded((MailTeamListActivity)this.number, (Resource)object);
                return;
            }
            case 14: {
                WorkBenchFragment.onWorkBenchList((WorkBenchFragment)this.number, (WorkBenchListResource)object);
                return;
            }
            case 13: {
                CustomerFragment.onResourceLoaded((CustomerFragment)this.number, (Resource)object);
                return;
            }
            case 12: {
                CardCaseToBeConfirmActivity.onResourceLoaded((CardCaseToBeConfirmActivity)this.number, (Resource)object);
                return;
            }
            case 11: {
                CustomerSearchFragment.onSearchResult((CustomerSearchFragment)this.number, (List)object);
                return;
            }
            case 10: {
                // Routes 10, 8 and 3 pass the value uncast as Object, so this switch imposes no
                // payload type for them.
                StarContactManagerActivity.onDataChanged((StarContactManagerActivity)this.number, object);
                return;
            }
            case 9: {
                ContactFragment.onPagingData((ContactFragment)this.number, (PagingData)object);
                return;
            }
            case 8: {
                ContactDetailsActivity.onContactChanged((ContactDetailsActivity)this.number, object);
                return;
            }
            case 7: {
                CloudMoreOptionFragment.onResourceLoaded((CloudMoreOptionFragment)this.number, (Resource)object);
                return;
            }
            case 6: {
                CloudDocListFragment.onRenameLxFile((CloudDocListFragment)this.number, (RenameLxFileEvent)object);
                return;
            }
            case 5: {
                CloudLxPreviewActivity.onResourceLoaded((CloudLxPreviewActivity)this.number, (Resource)object);
                return;
            }
            case 4: {
                // The handler belongs to CloudApplyAuthActivity$showSuccessView$1 while the target
                // is cast to CloudApplyAuthActivity, so the receiver's class and the handler's
                // class differ on this route.
                CloudApplyAuthActivity$showSuccessView$1.onContactLoaded((CloudApplyAuthActivity)this.number, (ContactUiModel)object);
                return;
            }
            case 3: {
                ThreeDayCalendarFragment.onCalendarChanged((ThreeDayCalendarFragment)this.number, object);
                return;
            }
            case 2: {
                CalendarTabFragment.onRefreshScheduleAll((CalendarTabFragment)this.number, (RefreshScheduleAllEvent)object);
                return;
            }
            case 1: {
                NewSchedulerActivity.onCustomRuleDealLineChanged((NewSchedulerActivity)this.number, (CustomRuleDealLineModel)object);
                return;
            }
            // Last route. With no return needed, it ends the switch and the method alike for index
            // 0.
            case 0: {
                MainActivity.onMainActivityStart((MainActivity)this.number, (MainActivityStartEvent)object);
            }
        }
    }
}
