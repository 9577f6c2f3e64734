/*
 * Sends each LiveData emission to one of nineteen static handlers, each given only the owner
 * captured at construction and the emitted value. The index is final, so an instance serves one
 * handler for its whole life, and pointing at another needs a new observer. The owner and value
 * are cast for the chosen case on every emission. A wrong type fails with ClassCastException
 * there, while null passes the cast.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards each value and its owner to the handler chosen by {@code index}.
 */
public final class SingleLiveDataDispatcher implements Observer {
    public final int index;
    /**
     * The only captured value, held as a strong reference for as long as this observer is
     * registered.
     */
    public final Object target;

    public SingleLiveDataDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.index){
            case 0: {
                com.netease.android.flamingo.calender.ui.create.NewCalendarActivity.onCalendarResult((com.netease.android.flamingo.calender.ui.create.NewCalendarActivity) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 1: {
                com.netease.android.flamingo.calender.ui.create.NewSchedulerActivity.onScheduleResult((com.netease.android.flamingo.calender.ui.create.NewSchedulerActivity) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 2: {
                com.netease.android.flamingo.calender.ui.create.meetingroom.AvailableRoomListFragment.onRoomsResult((com.netease.android.flamingo.calender.ui.create.meetingroom.AvailableRoomListFragment) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 3: {
                // The emitted value is a request model, not a Resource, so the attached LiveData
                // must emit ScheduleDetailRequestModel objects.
                com.netease.android.flamingo.calender.ui.detail.ScheduleDetailFragment.onDetailRequestChanged((com.netease.android.flamingo.calender.ui.detail.ScheduleDetailFragment) this.target, (com.netease.android.flamingo.calender.model.ScheduleDetailRequestModel) t);
                break;
            }
            case 4: {
                com.netease.android.flamingo.calender.ui.home.SubscribeCalendarActivity.onSubscribeResult((com.netease.android.flamingo.calender.ui.home.SubscribeCalendarActivity) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 5: {
                com.netease.android.flamingo.clouddisk.ui.fragment.CorporateSpaceFragment.onSpaceResult((com.netease.android.flamingo.clouddisk.ui.fragment.CorporateSpaceFragment) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 6: {
                // The value must be a DirVolumeLimit, again a plain model rather than a Resource
                // wrapper.
                com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment.onVolumeLimitChanged((com.netease.android.flamingo.clouddisk.ui.fragment.RecentlyFilesFragment) this.target, (com.netease.android.flamingo.clouddisk.modeldata.DirVolumeLimit) t);
                break;
            }
            case 7: {
                com.netease.android.flamingo.contact.ContactSelectFragment.onContactsResult((com.netease.android.flamingo.contact.ContactSelectFragment) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 8: {
                // The emitted value is cast to PagingData, so this index fits only a LiveData that
                // emits paging data.
                com.netease.android.flamingo.contact.CustomerContactSelectFragment.onPagingDataChanged((com.netease.android.flamingo.contact.CustomerContactSelectFragment) this.target, (androidx.paging.PagingData) t);
                break;
            }
            case 9: {
                // The cast to Object accepts any value, null included, so this case can fail only
                // on the target cast.
                com.netease.android.flamingo.customer.business.ui.CustomerFragment.onDataChanged((com.netease.android.flamingo.customer.business.ui.CustomerFragment) this.target, (Object) t);
                break;
            }
            case 10: {
                // Indexes 10 and 11 both deliver verification results, but to different owner
                // types, so a fragment given with index 11 fails the activity cast.
                com.netease.android.flamingo.login.FirstLoginVerifyFragment.onVerifyResult((com.netease.android.flamingo.login.FirstLoginVerifyFragment) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 11: {
                com.netease.android.flamingo.login.verify.CertMobileVerifyActivity.onVerifyResult((com.netease.android.flamingo.login.verify.CertMobileVerifyActivity) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 12: {
                com.netease.android.flamingo.login.verify.SecondSignInActivity.onSignInResult((com.netease.android.flamingo.login.verify.SecondSignInActivity) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 13: {
                com.netease.android.flamingo.mail.medal.SingleMedalActivity.onMedalResult((com.netease.android.flamingo.mail.medal.SingleMedalActivity) this.target, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 14: {
                // Indexes 14 and 15 both take MessageEvent values, but 14 needs the detail
                // activity and 15 the single-message fragment as owner.
                com.netease.android.flamingo.mail.message.detail.MessageDetailActivity.onMessageEvent((com.netease.android.flamingo.mail.message.detail.MessageDetailActivity) this.target, (com.netease.android.flamingo.mail.message.event.MessageEvent) t);
                break;
            }
            case 15: {
                com.netease.android.flamingo.mail.message.detail.SingleMessageFragment.onMessageEvent((com.netease.android.flamingo.mail.message.detail.SingleMessageFragment) this.target, (com.netease.android.flamingo.mail.message.event.MessageEvent) t);
                break;
            }
            case 16: {
                // The value is cast to String, so a LiveData emitting anything else fails here
                // before the handler runs.
                com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity$initUploadFile$4.onUploadValueChanged((com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity) this.target, (java.lang.String) t);
                break;
            }
            case 17: {
                // The value must be a TemplateEvent rather than a Resource.
                com.netease.android.flamingo.mail.template.TemplateFragment.onTemplateEvent((com.netease.android.flamingo.mail.template.TemplateFragment) this.target, (com.netease.android.flamingo.mail.template.TemplateEvent) t);
                break;
            }
            default:
                com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity.onTodoActionResult((com.netease.android.flamingo.todo.ui.activity.TodoDetailActivity) this.target, (com.netease.android.flamingo.todo.videomodel.TodoActionResult) t);
                break;
        }
    }

}
