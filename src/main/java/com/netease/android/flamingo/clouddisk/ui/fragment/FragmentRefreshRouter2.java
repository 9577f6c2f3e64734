/*
 * Forwards a pull-to-refresh gesture to either a cloud document list or a conversation message
 * list, as caseIndex selects. The handler receives the stored fragment cast to its own class and
 * the layout cast to SmartRefreshLayout, so both must have those types at refresh time.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import com.netease.android.core.base.ui.fragment.BaseFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Shared pull-to-refresh listener; caseIndex selects which fragment handles the refresh.
public final class FragmentRefreshRouter2 implements OnRefreshListener {
    public final BaseFragment fragment;

    public final int caseIndex;

    public FragmentRefreshRouter2(BaseFragment baseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = baseFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Index 0 routes to the cloud document list, and any other value routes to the
        // conversation list. That cast fails if the stored fragment belongs to another class.
        switch (this.caseIndex) {
            case 0:
                CloudDocListFragment.onPullToRefresh((CloudDocListFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                break;
            default:
                ConvMessageListFragment.onPullToRefresh((ConvMessageListFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                break;
        }
    }
}
