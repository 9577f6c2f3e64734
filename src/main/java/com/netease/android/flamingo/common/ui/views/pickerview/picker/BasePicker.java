package com.netease.android.flamingo.common.ui.views.pickerview.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.android.flamingo.common.ui.views.pickerview.widget.PickerView;

/**
 * A row of wheels side by side, which the host places where it likes through view().
 */
public abstract class BasePicker {

    /** Lets the host style each wheel and its layout params before the wheel is added. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams);
    }

    protected final Context context;
    private final LinearLayout root;
    private Interceptor interceptor;

    protected BasePicker(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
    }

    protected void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** Makes a wheel that takes an equal share of the row and adds it. */
    protected <T> PickerView<T> createPickerView() {
        PickerView<T> pickerView = new PickerView<>(context);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        if (interceptor != null) {
            interceptor.intercept(pickerView, params);
        }
        root.addView(pickerView, params);
        return pickerView;
    }

    public View view() {
        return root;
    }
}
