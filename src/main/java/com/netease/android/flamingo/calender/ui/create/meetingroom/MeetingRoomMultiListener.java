/*
 * Implements four listener interfaces with one class, each callback switching on the same stored
 * index to a static handler with the receiver cast to that handler's class. The index means
 * something different in each callback. For example, 1 selects RuleUnitPickerView in onSelected
 * but falls to the default InProgressTaskActivity in onRefresh. An instance therefore works only
 * through the interface its receiver matches.
 */
package com.netease.android.flamingo.calender.ui.create.meetingroom;

import com.netease.android.flamingo.calender.ui.views.RuleLimitCountPickerView;
import com.netease.android.flamingo.calender.ui.views.RuleUnitPickerView;
import com.netease.android.flamingo.common.ui.library.stickydecoration.listener.GroupListener;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.mail.message.mailthumbs.ThumbsListDialog;
import com.netease.android.flamingo.mail.message.waimao.CustomerExchangesActivity;
import com.netease.android.flamingo.mail.task.InProgressTaskActivity;
import com.netease.android.flamingo.mail.views.later.DeferListDialog;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MeetingRoomMultiListener implements OnRefreshListener, BasePickerView.OnSelectedListener, GroupListener, OnLoadMoreListener {


    /**
     * Shared by all four callbacks. onSelected names 0 and 1 and sends any other value to
     * AlertTimePickerView, while onRefresh and onLoadMore name only 0.
     */
    public final int caseIndex;
    public final Object target;

    public MeetingRoomMultiListener(Object target, int index) {
        this.caseIndex = index;
        this.target = target;
    }


    @Override
    public void onSelected(BasePickerView pickerView, int position) {
        switch (caseIndex) {
            case 0:
                RuleLimitCountPickerView.notifySelected((RuleLimitCountPickerView) target, pickerView, position);
                break;
            case 1:
                RuleUnitPickerView.notifySelected((RuleUnitPickerView) target, pickerView, position);
                break;

            default:
                AlertTimePickerView.notifySelected((AlertTimePickerView) target, pickerView, position);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (caseIndex) {
            case 0:
                // The layout is cast to SmartRefreshLayout, so registering this listener on
                // another RefreshLayout implementation throws ClassCastException on refresh.
                AvailableRoomListFragment.handleRefresh((AvailableRoomListFragment) target, (SmartRefreshLayout) refreshLayout);
                break;

            default:
                InProgressTaskActivity.handleRefresh((InProgressTaskActivity) target, (SmartRefreshLayout) refreshLayout);
        }
    }

    @Override
    public String getGroupName(int position) {
        // Ignores the index entirely: every call casts the receiver to DeferListDialog, so any
        // instance used as a GroupListener needs that dialog as its target.
        return DeferListDialog.groupNameAt((DeferListDialog) target, position);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (caseIndex) {
            case 0:
                ThumbsListDialog.handleLoadMore((ThumbsListDialog) target, refreshLayout);
                break;

            default:
                CustomerExchangesActivity.handleLoadMore((CustomerExchangesActivity) target, refreshLayout);
        }
    }
}
