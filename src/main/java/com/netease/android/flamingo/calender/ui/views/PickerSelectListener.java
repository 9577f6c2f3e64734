/*
 * Adapter for three callbacks, a switch toggle, picker selection and the rich editor i_2 callback,
 * all acting on the captured target. Only onSelected branches on the code. The toggle always casts
 * the target to MessageComposeHeaderView, and the text callback to the calendar utils
 * OnTextChangeListenerWrapper, a separate class from the mail wrapper of the same simple name.
 */
package com.netease.android.flamingo.calender.ui.views;

import android.view.View;

import com.netease.android.flamingo.calender.utils.OnTextChangeListenerWrapper;
import com.netease.android.flamingo.common.ui.views.SwitchButton;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeHeaderView;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerView;

import jp.wasabeef.richeditor.RichEditor;

public final class PickerSelectListener implements BasePickerView.OnSelectedListener, RichEditor.i_2, SwitchButton.OnChangedListener {
    public final int type;
    public final Object target;

    public PickerSelectListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.netease.android.flamingo.common.ui.views.SwitchButton.OnChangedListener
    public final void OnChanged(View view, boolean z) {
        // Forwards the toggled view and its new state z. The code field is ignored here.
        MessageComposeHeaderView.onSwitchChanged((MessageComposeHeaderView) this.target, view, z);
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView.OnSelectedListener
    public final void onSelected(BasePickerView basePickerView, int i) {
        int type = this.type;
        Object target = this.target;
        // Code 0 reports the selection to the number picker. Every other code reports it to the
        // alert-time picker.
        switch (type) {
            case 0:
                RuleNumberPickerView.notifySelected((RuleNumberPickerView) target, basePickerView, i);
                return;
            default:
                AlertTimePickerView.notifySelected((AlertTimePickerView) target, basePickerView, i);
                return;
        }
    }

    @Override // jp.wasabeef.richeditor.RichEditor.i_2
    public final void a(int i) {
        OnTextChangeListenerWrapper.dispatchTextChange((OnTextChangeListenerWrapper) this.target, i);
    }
}
