/*
 * Implements two unrelated callbacks on one class, the picker label Formatter and the e_2.a
 * transform, both keyed by the same code. Format handles 0 and every other code; transform handles
 * 2, 3 and every other code. An instance built with code 0 for formatting would therefore take the
 * default transform branch if transform were called on it.
 */
package com.netease.android.flamingo.calender.ui.views;

import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.nimlib.k.b_2;
import com.netease.nimlib.r.e_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.p;
import com.netease.nimlib.session.u;

public final class PickerFormatTransformAdapter implements BasePickerView.Formatter, e_2.a {
    public final int type;

    public PickerFormatTransformAdapter(int type) {
        this.type = type;
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView.Formatter
    public final CharSequence format(BasePickerView basePickerView, int i, CharSequence charSequence) {
        int type = this.type;
        // Code 0 formats limit-count labels. Every other code, including 2 and 3, uses the unit
        // picker's label format.
        switch (type) {
            case 0:
                return RuleLimitCountPickerView.formatLimitCount(basePickerView, i, charSequence);
            default:
                return RuleUnitPickerView.formatLabel(basePickerView, i, charSequence);
        }
    }

    @Override // com.netease.nimlib.r.e_2.a
    public final Object transform(Object value) {
        int type = this.type;
        // Code 3 needs a value castable to p rather than an IMMessage. The default covers 0, 1 and
        // every code other than 2 and 3.
        switch (type) {
            case 2:
                return com.netease.nimlib.d.b.i.e_2.d((IMMessage) value);
            case 3:
                return b_2.d((p) value);
            default:
                return u.b((IMMessage) value);
        }
    }
}
