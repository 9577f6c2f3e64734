/*
 * Hands pull-to-refresh events to one of two fragments' static refresh handlers, selected by the
 * kind code. Kind 0 goes to the customer fragment, and any other value goes to the client contract
 * mails fragment.
 */
package com.netease.android.flamingo.customer.business.ui;

import refreshlistener.OnRefreshListener;

import androidx.fragment.app.Fragment;

import com.netease.android.flamingo.mail.export.clientwanglai.ClientContractMailsFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refreshlayout.RefreshLayout;

public final class CustomerRefreshListener implements OnRefreshListener {
    public final int kind;
    public final Fragment target;

    public CustomerRefreshListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override // refreshlistener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.kind) {
            case 0:
                CustomerFragment.onPullRefresh((CustomerFragment) this.target, (SmartRefreshLayout) refreshLayout);
                return;
            default:
                ClientContractMailsFragment.onPullRefresh((ClientContractMailsFragment) this.target, (SmartRefreshLayout) refreshLayout);
                return;
        }
    }
}
