/*
 * Observer that captures only a code and passes the emitted value to a static handler. Code 0
 * selects third-party calendar loading, code 1 account results, and any other code language
 * results.
 */
package com.netease.android.flamingo.calender.ui.home;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.account.AccountManager;
import com.netease.android.flamingo.setting.LanguageActivity;

import java.util.ArrayList;

public final class ResourceObserver implements Observer {
    public final int type;

    public ResourceObserver(int type) {
        this.type = type;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        switch (type) {
            case 0:
                // The value must be an ArrayList, not merely some other List, or this cast throws
                // ClassCastException.
                CalendarTabFragment.onThirdCalendarsLoaded((ArrayList) value);
                return;
            case 1:
                AccountManager.onAccountResult((Resource) value);
                return;
            default:
                LanguageActivity.onLanguageResult((Resource) value);
                return;
        }
    }
}
