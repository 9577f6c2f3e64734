/*
 * Adapter for four callbacks: picker selection, the rich editor i_2 callback, picker layout
 * interception and the e_2.a transform, all acting on the captured target. Only onSelected reads
 * the code. The other three methods each cast target to one fixed type, so which callback an
 * instance can serve depends on the target it was built with.
 */
package com.netease.android.flamingo.calender.ui.views;

import android.util.Pair;
import android.widget.LinearLayout;

import com.netease.android.flamingo.common.ui.views.pickerview.picker.BasePicker;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.PickerView;
import com.netease.android.flamingo.mail.message.writemessage.OnTextChangeListenerWrapper;
import com.netease.android.flamingo.task.TaskDeadlinePickerContainer;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerView;
import com.netease.nimlib.r.e_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.j_2;

import jp.wasabeef.richeditor.RichEditor;

public final class PickerInterceptorListener implements BasePickerView.OnSelectedListener, RichEditor.i_2, BasePicker.Interceptor, e_2.a {
    public final int type;
    /**
     * The required class depends on the callback used. It is RuleUnitPickerView or
     * AlertTimePickerView for selection, a Pair for transform, the mail
     * OnTextChangeListenerWrapper for a, and a TaskDeadlinePickerContainer for intercept.
     */
    public final Object target;

    public PickerInterceptorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView.OnSelectedListener
    public final void onSelected(BasePickerView basePickerView, int i) {
        int type = this.type;
        Object target = this.target;
        // Code 0 notifies the unit picker. Any other code notifies the alert-time picker with the
        // same view and index.
        switch (type) {
            case 0:
                RuleUnitPickerView.notifySelected((RuleUnitPickerView) target, basePickerView, i);
                return;
            default:
                AlertTimePickerView.notifySelected((AlertTimePickerView) target, basePickerView, i);
                return;
        }
    }

    @Override // com.netease.nimlib.r.e_2.a
    public final Object transform(Object value) {
        // Combines the captured target with the incoming message. The target must be a Pair and
        // the value an IMMessage, or the cast fails.
        return j_2.c((Pair) this.target, (IMMessage) value);
    }

    @Override // jp.wasabeef.richeditor.RichEditor.i_2
    public final void a(int i) {
        // Passes the int from the rich editor callback unchanged to the mail compose text-change
        // wrapper. The code field plays no part.
        OnTextChangeListenerWrapper.notifyTextChange((OnTextChangeListenerWrapper) this.target, i);
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.picker.BasePicker.Interceptor
    public final void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
        // Hands the picker view and its layout params to the deadline container. Nothing is
        // changed here before the hand-off.
        TaskDeadlinePickerContainer.forwardInterceptor((TaskDeadlinePickerContainer) this.target, pickerView, layoutParams);
    }
}
