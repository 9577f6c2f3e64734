/*
 * Observes values for the new-schedule screen and routes each change to one of two static
 * handlers, chosen by the kind number set at construction.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.calender.model.MeetingInfo;

import java.util.List;

public final class NewSchedulerObserver implements Observer {
    public final int kind;
    public final NewSchedulerActivity activity;

    public NewSchedulerObserver(NewSchedulerActivity newSchedulerActivity, int kind) {
        this.kind = kind;
        this.activity = newSchedulerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewSchedulerActivity.onMeetingInfo(this.activity, (MeetingInfo) obj);
                return;
            default:
                // Any kind but 0 lands here and expects the changed value to be a List.
                NewSchedulerActivity$textWatcher$1.onListChanged(this.activity, (List) obj);
                return;
        }
    }
}
