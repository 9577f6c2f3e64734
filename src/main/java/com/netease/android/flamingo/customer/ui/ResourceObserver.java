/*
 * Observes Resource updates as a lifecycle Observer and forwards each one to a static handler
 * chosen by the kind code, together with three objects captured at construction. Kind 0 goes to
 * the workbench comparison result, kind 1 to the login bind-info result, and any other value to
 * the contact message adapter.
 */
package com.netease.android.flamingo.customer.ui;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.customer.http.model.PkItem;
import com.netease.android.flamingo.customer.model.ui.DateRangeUiModel;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMessageAdapter;

public final class ResourceObserver implements Observer {
    public final int kind;
    public final Object second;
    public final Object target;
    public final Object third;

    public ResourceObserver(Object obj, Object obj2, int kind, Object obj3) {
        this.kind = kind;
        this.target = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                WorkBenchFragment.onPkDataResult((WorkBenchFragment) this.target, (DateRangeUiModel) this.second, (PkItem) this.third, (Resource) obj);
                return;
            case 1:
                LoginFragment.onBindInfoResult((LoginFragment) this.target, (String) this.second, (String) this.third, (Resource) obj);
                return;
            default:
                ContactMessageAdapter.onMessageResult((MessageListModel) this.target, (ContactMessageAdapter) this.second, (BaseViewHolder) this.third, (Resource) obj);
                return;
        }
    }
}
