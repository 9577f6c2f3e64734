/*
 * Forwards a load-more gesture to the static handler of one of two list fragments, chosen by
 * caseIndex, and passes the RefreshLayout through unchanged.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

// Shared load-more listener; caseIndex selects which fragment handles the event.
public final class MoreOptionLoadRouter implements OnLoadMoreListener {
    public final CloudMoreOptionFragment fragment;

    public final int caseIndex;

    public MoreOptionLoadRouter(CloudMoreOptionFragment cloudMoreOptionFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = cloudMoreOptionFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Index 0 goes to the collection-files handler, and any other value, such as 1, goes to
        // the share-files handler. The stored fragment is cast to the selected handler's class
        // when the gesture arrives.
        switch (this.caseIndex) {
            case 0:
                CollectionFilesFragment.onPullToLoadMore((CollectionFilesFragment) this.fragment, refreshLayout);
                return;
            default:
                ShareFilesFragment.onPullToLoadMore((ShareFilesFragment) this.fragment, refreshLayout);
                return;
        }
    }
}
