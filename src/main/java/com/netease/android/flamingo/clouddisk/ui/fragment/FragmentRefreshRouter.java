/*
 * Forwards a pull-to-refresh gesture to either a cloud-doc movement home fragment or a chat
 * fragment, depending on caseIndex. Both the fragment and the layout are cast to the handler's
 * types when the refresh fires, so the layout must be a SmartRefreshLayout.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import com.netease.android.core.base.ui.fragment.BaseFragment;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Shared pull-to-refresh listener; caseIndex selects which fragment handles the refresh.
public final class FragmentRefreshRouter implements OnRefreshListener {
    public final BaseFragment fragment;

    public final int caseIndex;

    public FragmentRefreshRouter(BaseFragment baseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = baseFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Only 0 selects the cloud-doc fragment. Any other index, for example 1, routes to the
        // chat fragment.
        switch (this.caseIndex) {
            case 0:
                CloudDocMovementHomeFragment.onPullToRefresh((CloudDocMovementHomeFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                break;
            default:
                ChatFragment.onPullToRefresh((ChatFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                break;
        }
    }
}
