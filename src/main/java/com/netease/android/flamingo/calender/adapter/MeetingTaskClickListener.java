package com.netease.android.flamingo.calender.adapter;

import android.view.View;

import com.netease.android.flamingo.calender.model.Occupy;
import com.netease.android.flamingo.todo.videomodel.TodoDetailModel;

import kotlin.jvm.functions.Function1;

/**
 * Click listener shared by the meeting detail list (type 0) and the task button group (type 1).
 */
public final class MeetingTaskClickListener implements View.OnClickListener {

    public final Object f;
    public final Object s;
    /**
     * Passed unchanged to both handlers; this class never checks it against any list size.
     */
    public final int position;
    public final int clickType;

    public MeetingTaskClickListener(Occupy f, MeetingDetailAdapter s, int position) {
        this.clickType = 0;
        this.f = f;
        this.s = s;
        this.position = position;
    }

    /**
     * Unlike the other constructor, position comes first; clickType is set to 1, which onClick
     * serves through its default branch.
     */
    public MeetingTaskClickListener(int position, Function1 f, TodoDetailModel s) {
        this.clickType = 1;
        this.position = position;
        this.f = f;
        this.s = s;
    }

    @Override
    public final void onClick(View param) {
        switch (this.clickType) {
            case 0:
                com.netease.android.flamingo.calender.adapter.MeetingDetailAdapter.onOccupyClick((com.netease.android.flamingo.calender.model.Occupy) this.f, (com.netease.android.flamingo.calender.adapter.MeetingDetailAdapter) s, this.position, param);
                break;
            default:
                com.netease.android.flamingo.task.TaskButtonGroup.onButtonClick(this.position, (kotlin.jvm.functions.Function1) this.f, (com.netease.android.flamingo.todo.videomodel.TodoDetailModel) s, param);
                break;
        }
    }
}
