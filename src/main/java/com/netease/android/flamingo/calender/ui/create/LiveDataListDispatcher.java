/*
 * Sends each LiveData value to one of four static handlers, selected by the index fixed at
 * construction. The captured target and arg, and the emitted value, are cast to the chosen
 * handler's parameter types only when onChanged runs. Passing the wrong objects for an index
 * therefore surfaces as a ClassCastException on the first emission.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observer that forwards each value and two captured values to the handler chosen by {@code index}.
 */
public final class LiveDataListDispatcher implements Observer {
    public final int index;
    public final Object target;

    public final Object arg;

    public LiveDataListDispatcher(Object target, Object arg, int index) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object t) {
        // Any index outside 0 to 2, including negatives, takes the default branch to the message
        // list handler.
        switch (this.index){
            case 0: {
                com.netease.android.flamingo.calender.ui.create.NewCalendarActivity.onCatalogChangeResult((com.netease.android.flamingo.calender.ui.create.NewCalendarActivity) this.target, (com.netease.android.flamingo.calender.model.CatalogParam) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 1: {
                com.netease.android.flamingo.im.ui.fragment.ChatFragment.onListResult((com.netease.android.flamingo.im.ui.fragment.ChatFragment) this.target, (List) this.arg, (com.netease.android.flamingo.im.bean.LiveDataResult) t);
                break;
            }
            case 2: {
                // Neither captured value is the owning fragment here: target must be a List and
                // arg a Kotlin two-argument function, both handed to the handler with the result.
                com.netease.android.flamingo.im.ui.fragment.ChatFragment.onCallbackResult((List) this.target, (kotlin.jvm.functions.Function2) this.arg, (com.netease.android.flamingo.im.bean.LiveDataResult) t);
                break;
            }
            default:
                // The default case expects a MessageListModel as target and the fragment as arg,
                // so the owner comes second.
                com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment.onMessageChangeResult((com.netease.android.flamingo.mail.data.model.MessageListModel) this.target, (com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment) this.arg, (com.netease.android.core.http.Resource) t);
                break;
        }
    }

}
