/*
 * Forwards pull-to-refresh requests to one of two fragments' static refresh handlers. Index 0
 * calls AllMeetingRoomListFragment.handleRefresh, and any other index, such as 1, calls
 * AttachmentFragment.handleRefresh. The fragment, typed LazyLoadFragment at construction, is
 * downcast to the chosen class, and the layout is cast to SmartRefreshLayout. Either mismatch
 * throws ClassCastException when a refresh fires.
 */
package com.netease.android.flamingo.calender.ui.create.meetingroom;

import com.netease.android.core.base.ui.fragment.LazyLoadFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MeetingRoomRefreshListener implements OnRefreshListener {


    public final int caseIndex;
    public final LazyLoadFragment fragment;

    public MeetingRoomRefreshListener(LazyLoadFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (caseIndex) {
            case 0:
                AllMeetingRoomListFragment.handleRefresh((AllMeetingRoomListFragment) fragment, (SmartRefreshLayout) refreshLayout);
                break;

            default:
                AttachmentFragment.handleRefresh((AttachmentFragment) fragment, (SmartRefreshLayout) refreshLayout);
        }
    }
}
