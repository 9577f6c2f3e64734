/*
 * Click listener that forwards a click to one of three static handlers chosen by an integer code,
 * passing two captured objects and the clicked view. The owner is typed only as KeyEvent.Callback,
 * an interface that activities, views and dialogs all implement, so each branch casts it to the
 * class its handler needs.
 */
package com.netease.android.flamingo.calender.ui.home;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.netease.android.flamingo.calender.databinding.CalendarItemThirdBinding;
import com.netease.android.flamingo.calender.model.ThirdPartyCalendar;
import com.netease.android.flamingo.clouddisk.ui.view.ConfirmOptBottomDialog;
import com.netease.android.flamingo.common.dialog.MenuItem;
import com.netease.android.flamingo.common.dialog.SiriusDialog;

import kotlin.jvm.functions.Function1;

public final class CalendarHomeClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    /**
     * Per the casts below, this is a CalendarSettingActivity for type 0, a View for type 1 and an
     * EditText for any other type.
     */
    public final KeyEvent.Callback owner;

    public CalendarHomeClickDispatcher(int type, KeyEvent.Callback callback, Object first, Object second) {
        this.type = type;
        this.owner = callback;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        KeyEvent.Callback callback = this.owner;
        Object first = this.first;
        Object second = this.second;
        switch (type) {
            case 0:
                CalendarSettingActivity.onThirdCalendarClick((CalendarSettingActivity) callback, (ThirdPartyCalendar) first, (CalendarItemThirdBinding) second, view);
                return;
            case 1:
                ConfirmOptBottomDialog.DialogAdapter.onItemClick((View) callback, (ConfirmOptBottomDialog) first, (MenuItem) second, view);
                return;
            // Any code other than 0 or 1 reaches the dialog confirm handler. Here first is cast to
            // a Kotlin Function1 and second to a Dialog.
            default:
                SiriusDialog.onConfirmClick((EditText) callback, (Function1) first, (Dialog) second, view);
                return;
        }
    }
}
