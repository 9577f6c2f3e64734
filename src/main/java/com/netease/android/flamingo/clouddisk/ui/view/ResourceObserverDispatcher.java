/*
 * An Observer that sends each emitted Resource, by kind, to one of two handlers together with
 * three objects captured at construction: kind 0 goes to DetailInfoBottomDialog's companion
 * handler for a fragment, and any other kind to the customer mail adapter.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.core.base.ui.fragment.BaseFragment;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.export.clientwanglai.CustomerMailAdapter;

import kotlin.jvm.functions.Function1;

public final class ResourceObserverDispatcher implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Objects are stored as given; their types are checked only by the casts in onChanged when a
     * value arrives.
     */
    public ResourceObserverDispatcher(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((DetailInfoBottomDialog.Companion) null).onFragmentDetailResult((BaseFragment) this.first, (ListShowItem) this.second, (Function1) this.third, (Resource) obj);
                return;
            default:
                CustomerMailAdapter.onMailDetailResult((MessageListModel) this.first, (CustomerMailAdapter) this.second, (BaseViewHolder) this.third, (Resource) obj);
                return;
        }
    }
}
