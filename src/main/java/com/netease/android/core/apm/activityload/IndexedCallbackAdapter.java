/*
 * Implements four unrelated callback interfaces in one class, with each method handing straight to
 * a static function elsewhere. A picker label goes to one of three formatters chosen by kind, a
 * transaction-finished event goes to the no-op finisher, and a left-drag state change goes to the
 * contact message adapter.
 */
package com.netease.android.core.apm.activityload;

import android.view.View;

import com.netease.android.core.views.recycleritem.SwipeMenuLayoutAndRight;
import com.netease.android.flamingo.calender.ui.views.RuleLimitCountPickerView;
import com.netease.android.flamingo.calender.ui.views.RuleUnitPickerView;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMessageAdapter;
import com.netease.android.flamingo.todo.ui.view.AlertTimePickerView;
import com.netease.nimlib.r.e_2;

import io.sentry.ITransaction;
import io.sentry.TransactionFinishedCallback;

import org.jetbrains.annotations.Nullable;

public final class IndexedCallbackAdapter
        implements e_2.a, SwipeMenuLayoutAndRight.LeftDragListener, TransactionFinishedCallback,
        BasePickerView.Formatter {

    // selects the picker formatter used by format()
    public final int kind;

    /**
     * Fixed at construction; only format reads it, and any value other than 1 or 2 selects the
     * alert-time formatter.
     */
    public IndexedCallbackAdapter(int k) {
        kind = k;
    }

    @Override
    public Object transform(Object value) {
        // Returns the string form; a null value gives the text "null".
        return String.valueOf(value);
    }

    @Override
    public void onLeftStateChange(boolean isLeft, View view) {
        ContactMessageAdapter.handleLeftStateChange(view, isLeft);
    }

    @Override
    public void execute(@Nullable ITransaction transaction) {
        ActivityLoadLifecycleIntegration.noOpTransactionFinish(transaction);
    }

    @Override
    public CharSequence format(BasePickerView basePickerView, int i, CharSequence charSequence) {
        switch (kind) {
            case 1:
                return RuleLimitCountPickerView.formatLabel(basePickerView, i, charSequence);
            case 2:
                return RuleUnitPickerView.formatLabel(basePickerView, i, charSequence);
            default:
                return AlertTimePickerView.formatAlertTip(basePickerView, i, charSequence);
        }
    }

}
