/*
 * Forwards a refresh layout's load-more request to one of two static handlers, picked by an index
 * set in the constructor. Index 0 calls AvailableRoomListFragment.handleLoadMore, and every other
 * index, for example 1 or -1, calls MailSearchActivity.onLoadMoreRequested. In both cases the
 * receiver is cast to that class and the layout is passed through unchanged.
 */
package com.netease.android.flamingo.calender.ui.create.meetingroom;

import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class AvailableRoomLoadMoreListener implements OnLoadMoreListener {


    public final int caseIndex;
    public final Object target;

    public AvailableRoomLoadMoreListener(Object target, int index) {
        this.caseIndex = index;
        this.target = target;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (caseIndex) {
            case 0:
                AvailableRoomListFragment.handleLoadMore((AvailableRoomListFragment) target, refreshLayout);
                break;

            default:
                MailSearchActivity.onLoadMoreRequested((MailSearchActivity) target, refreshLayout);
        }
    }
}
