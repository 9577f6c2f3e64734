/*
 * Forwards a pull-to-refresh gesture to the static refresh handler of one of three fragments,
 * chosen by the caseIndex fixed at construction. The stored fragment and the incoming layout are
 * both cast to the handler's concrete types when the gesture arrives. The layout must therefore be
 * a SmartRefreshLayout, and the fragment must match the case.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import com.netease.android.core.base.ui.fragment.AsyncLoadFragment;
import com.netease.android.flamingo.setting.LoginDeviceFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Shared pull-to-refresh listener; caseIndex selects which fragment handles the refresh.
public final class AsyncFragmentRefreshRouter implements OnRefreshListener {
    public final AsyncLoadFragment fragment;

    public final int caseIndex;

    public AsyncFragmentRefreshRouter(AsyncLoadFragment asyncLoadFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = asyncLoadFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Indexes 0 and 1 name cloud-disk fragments. Every other value, such as 2 or -1, reaches
        // the login-device handler.
        switch (this.caseIndex) {
            case 0:
                CollectionFilesFragment.onPullToRefresh((CollectionFilesFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                return;
            case 1:
                ShareFilesFragment.onPullToRefresh((ShareFilesFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                return;
            default:
                LoginDeviceFragment.onPullToRefresh((LoginDeviceFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                return;
        }
    }
}
