/*
 * Forwards load-more requests to a fragment's static handler chosen by an index fixed at
 * construction. Index 0 goes to AllMeetingRoomListFragment.handleLoadMore and every other index to
 * AttachmentFragment.handleLoadMore. The stored fragment is typed LazyLoadFragment, so only such
 * fragments can be passed in. The downcast in onLoadMore fails if the fragment's class does not
 * match the chosen case.
 */
package com.netease.android.flamingo.calender.ui.create.meetingroom;

import com.netease.android.core.base.ui.fragment.LazyLoadFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class MeetingRoomLoadMoreListener implements OnLoadMoreListener {


    public final int caseIndex;
    public final LazyLoadFragment fragment;

    public MeetingRoomLoadMoreListener(LazyLoadFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (caseIndex) {
            case 0:
                AllMeetingRoomListFragment.handleLoadMore((AllMeetingRoomListFragment) fragment, refreshLayout);
                break;

            default:
                AttachmentFragment.handleLoadMore((AttachmentFragment) fragment, refreshLayout);
        }
    }
}
