/*
 * Serves as both the load-more and the refresh listener for several list fragments, forwarding
 * each gesture to a static handler chosen by caseIndex. The two callbacks read the same index
 * against different tables. For load-more, 0 and 1 are cloud-disk fragments and other values the
 * mail list; for refresh, 0 is the recent-files fragment and other values the workbench. An
 * instance works only for the callback whose table matches its stored fragment, because the other
 * callback casts that fragment to a different class.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import com.netease.android.core.base.ui.fragment.BaseFragment;
import com.netease.android.flamingo.customer.ui.WorkBenchFragment;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// Shared refresh and load-more listener; caseIndex selects which fragment handles the event.
public final class FragmentLoadRouter implements OnLoadMoreListener, OnRefreshListener {
    public final BaseFragment fragment;

    public final int caseIndex;

    public FragmentLoadRouter(BaseFragment baseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = baseFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more passes the layout through without a cast, so any RefreshLayout works here.
        switch (this.caseIndex) {
            case 0:
                AttachmentCloudFragment.onPullToLoadMore((AttachmentCloudFragment) this.fragment, refreshLayout);
                return;
            case 1:
                CloudItemDirFragment.onPullToLoadMore((CloudItemDirFragment) this.fragment, refreshLayout);
                return;
            default:
                MessageListFragment.onPullToLoadMore((MessageListFragment) this.fragment, refreshLayout);
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh casts the layout to SmartRefreshLayout and uses only case 0 and a default. So
        // caseIndex 1 reaches the workbench here but the item-dir fragment in onLoadMore.
        switch (this.caseIndex) {
            case 0:
                RecentlyFilesFragment.onPullToRefresh((RecentlyFilesFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                return;
            default:
                WorkBenchFragment.onPullToRefresh((WorkBenchFragment) this.fragment, (SmartRefreshLayout) refreshLayout);
                return;
        }
    }
}
