/*
 * Routes each LiveData emission to one of four static handlers, chosen by the final index set in
 * the constructor. The two captured objects are stored untyped and cast only inside onChanged. If
 * the index and the captured types don't match, the construction succeeds, and a
 * ClassCastException is thrown when the first value arrives.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards each value and two captured values to the handler chosen by {@code index}.
 */
public final class LiveDataCollectionDispatcher implements Observer {
    public final int index;
    public final Object target;

    public final Object arg;

    public LiveDataCollectionDispatcher(Object target, Object arg, int index) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object t) {
        // Indexes 0 to 2 select their own cases, and every other value, negative ones included,
        // runs the default mail adapter handler.
        switch (this.index){
            case 0: {
                // Here target is the String and arg is the activity, so the constructor must
                // receive them in that order or the casts fail on emission.
                com.netease.android.flamingo.calender.ui.create.NewCalendarActivity.onTextResult((java.lang.String) this.target, (com.netease.android.flamingo.calender.ui.create.NewCalendarActivity) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 1: {
                // The target must be the apply-auth view binding, and the emitted value is an
                // ApplyInfoData rather than a Resource wrapper.
                com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity.onApplyInfoChanged((com.netease.android.flamingo.clouddisk.databinding.CloudActivityApplyAuthBinding) this.target, (com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity) this.arg, (com.netease.android.flamingo.clouddisk.ApplyInfoData) t);
                break;
            }
            case 2: {
                com.netease.android.flamingo.contact.ContactSelectActivity.onContactsChanged((java.util.ArrayList) this.target, (com.netease.android.flamingo.contact.ContactSelectActivity) this.arg, (java.util.List) t);
                break;
            }
            default:
                com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter.onListResult((com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter) this.target, (java.util.List) this.arg, (com.netease.android.core.http.Resource) t);
                break;
        }
    }

}
