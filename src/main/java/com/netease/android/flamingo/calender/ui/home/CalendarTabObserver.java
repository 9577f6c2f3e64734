/*
 * Observer bound to one CalendarTabFragment that sends emitted values to one of the fragment's two
 * static handlers, chosen by the code given at construction.
 */
package com.netease.android.flamingo.calender.ui.home;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.calender.viewmodels.DataResult;
import com.netease.android.flamingo.common.globalevent.NotifyJumpListCalendarEvent;

public final class CalendarTabObserver implements Observer {
    public final int type;
    public final CalendarTabFragment fragment;

    public CalendarTabObserver(CalendarTabFragment calendarTabFragment, int type) {
        this.type = type;
        this.fragment = calendarTabFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        CalendarTabFragment calendarTabFragment = this.fragment;
        switch (type) {
            case 0:
                CalendarTabFragment.onDataResult(calendarTabFragment, (DataResult) value);
                return;
            // Every code except 0 comes here, so the value must be a NotifyJumpListCalendarEvent
            // or null. A DataResult emitted under a nonzero code throws ClassCastException.
            default:
                CalendarTabFragment.onNotifyJumpListCalendar(calendarTabFragment, (NotifyJumpListCalendarEvent) value);
                return;
        }
    }
}
