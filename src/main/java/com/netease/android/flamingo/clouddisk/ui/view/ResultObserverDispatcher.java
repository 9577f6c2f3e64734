/*
 * An Observer that routes each emitted value, by kind, to one of three handlers, together with
 * three objects captured at construction. Kind 0 passes a Resource for an activity's detail
 * dialog, kind 1 a LiveDataResult to the chat fragment, and any other kind a Resource to the
 * stranger presenter.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.activity.BaseActivity;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.common.model.MailAddress;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageExtraPresenter;
import com.netease.android.flamingo.mail.stanger.StrangerPresenterForThread;
import com.netease.nimlib.sdk.msg.model.MessageKey;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class ResultObserverDispatcher implements Observer {
    public final int kind;
    public final Object first;
    /**
     * Typed Serializable; each branch casts it to its own type, a ListShowItem, a String or a
     * MailAddress.
     */
    public final Serializable second;
    public final Object third;

    /**
     * Unlike the other dispatchers, kind is the last parameter here.
     */
    public ResultObserverDispatcher(Object first, Serializable second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((DetailInfoBottomDialog.Companion) null).onActivityDetailResult((BaseActivity) this.first, (ListShowItem) this.second, (Function1) this.third, (Resource) obj);
                return;
            case 1:
                ChatFragment.onMessageResult((ChatFragment) this.first, (String) this.second, (MessageKey) this.third, (LiveDataResult) obj);
                return;
            default:
                StrangerPresenterForThread.onStrangerResult((StrangerPresenterForThread) this.first, (MailAddress) this.second, (MessageExtraPresenter) this.third, (Resource) obj);
                return;
        }
    }
}
