/*
 * Forwards LiveData changes to one of two static handlers that take only the new value. caseIndex
 * 0 reads the value as a Resource for the corporate space handler. Any other index reads it as an
 * Integer for the message event dispatcher.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.mail.message.receivermessage.event.MessageEventDispatcher;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class SingleResultObserver implements Observer {
    public final int caseIndex;

    public SingleResultObserver(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // Casting a null value to Integer does not unbox it, so a null reaches the dispatcher
        // unchanged.
        switch (this.caseIndex) {
            case 0:
                CorporateSpaceFragment.onResourceChanged((Resource) newValue);
                return;
            default:
                MessageEventDispatcher.onValueChanged((Integer) newValue);
                return;
        }
    }
}
