/*
 * Forwards a load-more gesture to the static handler of one of three list fragments, chosen by the
 * caseIndex given at construction. The fragment is kept as a BaseFragment and cast when the
 * gesture arrives, while the RefreshLayout is passed through unchanged.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import com.netease.android.core.base.ui.fragment.BaseFragment;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

// Shared load-more listener; caseIndex selects which fragment handles the event.
public final class FragmentLoadRouter2 implements OnLoadMoreListener {
    public final BaseFragment fragment;

    public final int caseIndex;

    public FragmentLoadRouter2(BaseFragment baseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = baseFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Indexes 0 and 1 are matched, and any other value reaches the conversation message list.
        // Case 1 calls onListLoadMore, a different entry point from the onPullToLoadMore that
        // FragmentLoadRouter uses for the same fragment class.
        switch (this.caseIndex) {
            case 0:
                CloudDocListFragment.onPullToLoadMore((CloudDocListFragment) this.fragment, refreshLayout);
                return;
            case 1:
                CloudItemDirFragment.onListLoadMore((CloudItemDirFragment) this.fragment, refreshLayout);
                return;
            default:
                ConvMessageListFragment.onPullToLoadMore((ConvMessageListFragment) this.fragment, refreshLayout);
                return;
        }
    }
}
