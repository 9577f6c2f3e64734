/*
 * Adapts a single LiveData Observer onto one of five static handlers, chosen by an integer fixed
 * at construction. Each instance holds three opaque references and, on every change, casts them
 * and the emitted value to the types its handler expects. The casts are only checked when a value
 * arrives, so a mismatched pairing fails in onChanged, not in the constructor.
 */
package com.netease.android.flamingo.common.innershare;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.model.MailAddress;
import com.netease.android.flamingo.mail.data.NetworkBoundResource;
import com.netease.android.flamingo.mail.data.http.MailApiResponse;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageExtraPresenter;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageSenderPresenter;
import com.netease.android.flamingo.mail.message.event.MessageEvent;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.receivermessage.event.MessageEventDispatcher;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Shared observer that forwards each change to the handler selected by {@code switching_field},
 * passing along the three captured parameters.
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Values 0 to 3 pick a specific handler, and every other value falls through to the default
     * branch.
     */
    public final int switching_field;
    public final Object parameter_0;
    public final Object parameter_1;

public final Object parameter_2;

    /**
     * The selector is the third argument, not the first, so callers must place it between the
     * second and third captured references.
     */
    public ObserverDispatcher(Object obj, Object obj2, int i5, Object obj3) {
        this.switching_field = i5;
        this.parameter_0 = obj;
        this.parameter_1 = obj2;
        this.parameter_2 = obj3;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                MessageJumpRouter.handleJumpResult((Function0) this.parameter_0, (Function0) this.parameter_1, (Context) this.parameter_2, (Resource) obj);
                return;
            case 1:
                NetworkBoundResource.onApiResponse((NetworkBoundResource) this.parameter_0, (LiveData) this.parameter_1, (LiveData) this.parameter_2, (MailApiResponse) obj);
                return;
            case 2:
                MessageSenderPresenter.onSenderResourceChanged((MessageSenderPresenter) this.parameter_0, (MailAddress) this.parameter_1, (MessageExtraPresenter) this.parameter_2, (Resource) obj);
                return;
            case 3:
                // Unlike the other branches, this one passes parameter_2 before parameter_1, so
                // the constructor order for this case differs from the handler's parameter order.
                MailMessageAdapter.onMessageResourceChanged((MessageListModel) this.parameter_0, (BaseViewHolder) this.parameter_2, (MailMessageAdapter) this.parameter_1, (Resource) obj);
                return;
            // Negative numbers or values above 3 also land here, routing the emitted value as a
            // MessageEvent.
            default:
                MessageEventDispatcher.onMessageEvent((List) this.parameter_0, (MessageEventDispatcher.ITrimFilterMessage) this.parameter_1, (MessageEventDispatcher.INewMessage) this.parameter_2, (MessageEvent) obj);
                return;
        }
    }
}
