/*
 * Pairs the picker Formatter with the e_2.a transform. Format uses the unit picker label for code
 * 0 and the alert-time tip for every other code, while transform ignores the code entirely.
 */
package com.netease.android.flamingo.calender.ui.views;

import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerView;
import com.netease.nimlib.r.e_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.j_2;

public final class PickerFormatTransformAdapterLite implements BasePickerView.Formatter, e_2.a {
    public final int type;

    public PickerFormatTransformAdapterLite(int type) {
        this.type = type;
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView.Formatter
    public final CharSequence format(BasePickerView basePickerView, int i, CharSequence charSequence) {
        int type = this.type;
        switch (type) {
            case 0:
                return RuleUnitPickerView.formatLabel(basePickerView, i, charSequence);
            default:
                return AlertTimePickerView.formatAlertTip(basePickerView, i, charSequence);
        }
    }

    @Override // com.netease.nimlib.r.e_2.a
    public final Object transform(Object value) {
        // The code is not consulted, so every instance applies j_2.e to the message. A value that
        // is not an IMMessage throws ClassCastException.
        return j_2.e((IMMessage) value);
    }
}
