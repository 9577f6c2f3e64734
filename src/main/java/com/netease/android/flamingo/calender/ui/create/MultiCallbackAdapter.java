/*
 * Bundles four unrelated callback interfaces in one object: a picker label formatter, a picker
 * layout interceptor, a restore-success callback and a value transform. Only intercept and
 * transform read the kind number. format and onRestoreSuccess always delegate to one fixed static
 * method, whatever kind was given.
 */
package com.netease.android.flamingo.calender.ui.create;

import android.widget.LinearLayout;

import com.netease.android.core.apm.breadcrumbcallfeed.SentryBreadcrumbCache;
import com.netease.android.flamingo.calender.ui.views.RuleLimitCountPickerView;
import com.netease.android.flamingo.common.ui.views.pickerview.picker.BasePicker;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.PickerView;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.mail.message.writemessage.view.TimePickerSheetDialog;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.superteam.d_2;

import java.util.List;

public final class MultiCallbackAdapter implements BasePicker.Interceptor, BasePickerView.Formatter, SentryBreadcrumbCache.OnRestoreCallback, com.netease.nimlib.r.e_2.a {
    /**
     * Kind ranges differ per callback: intercept treats 0 specially, and transform treats 4, 5 and
     * 6 specially. Both send every other value, including kind 0 in transform, to their default
     * branch.
     */
    public final int kind;

    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView.Formatter
    public final CharSequence format(BasePickerView basePickerView, int position, CharSequence charSequence) {
        return RuleLimitCountPickerView.formatValue(basePickerView, position, charSequence);
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.picker.BasePicker.Interceptor
    public final void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
        switch (this.kind) {
            case 0:
                TimePickerActivity.interceptPicker(pickerView, layoutParams);
                return;
            default:
                TimePickerSheetDialog.interceptPicker(pickerView, layoutParams);
                return;
        }
    }

    @Override // com.netease.android.core.apm.breadcrumbcallfeed.SentryBreadcrumbCache.OnRestoreCallback
    public final void onRestoreSuccess(List list) {
        Df.logRestoredBreadcrumbs(list);
    }

    @Override // com.netease.nimlib.r.e_2.a
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 4:
                // Kinds 4, 5 and the default all cast the input to the same packet type, so they
                // differ only in what they build from it.
                return new MsgDeleteSelfOption((com.netease.nimlib.push.packet.b.c) obj);
            case 5:
                return com.netease.nimlib.p.d.a((com.netease.nimlib.push.packet.b.c) obj);
            case 6:
                // Kind 6 expects a Long, so 42L becomes "42". Because the cast selects
                // String.valueOf(Object), a null input yields the text "null" instead of throwing.
                return String.valueOf((Long) obj);
            default:
                return d_2.a((com.netease.nimlib.push.packet.b.c) obj);
        }
    }
}
