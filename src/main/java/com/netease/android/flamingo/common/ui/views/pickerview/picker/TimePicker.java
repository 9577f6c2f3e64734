package com.netease.android.flamingo.common.ui.views.pickerview.picker;

import android.content.Context;

import com.netease.android.flamingo.common.ui.views.pickerview.adapter.NumericWheelAdapter;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.PickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Wheels for the time of a date. The type holds one bit per wheel; this version's callers ask
 * for the hour (TYPE_HOUR) and the minute (TYPE_MINUTE), so those are the wheels it builds. The
 * minute wheel runs in steps of the minute offset. Each turn of a wheel hands the date, with the
 * new time and no seconds, to the change listener.
 */
public class TimePicker extends BasePicker implements BasePickerView.OnSelectedListener {
    public static final int TYPE_HOUR = 0b1000;
    public static final int TYPE_MINUTE = 0b10000;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Text of the value shown at a wheel position; type is the wheel's TYPE_ bit. */
    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    /** Two digits, as a clock shows them. */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            return String.format(Locale.getDefault(), "%02d", value);
        }
    }

    private final int type;
    private int minuteOffset = 1;
    private OnTimeSelectListener changeListener;
    private Formatter formatter = new DefaultFormatter();
    private long startTime = Long.MIN_VALUE;
    private long endTime = Long.MAX_VALUE;
    private final Calendar selected = Calendar.getInstance();
    private PickerView<Integer> hourView;
    private PickerView<Integer> minuteView;

    private TimePicker(Context context, int type) {
        super(context);
        this.type = type;
    }

    private void build() {
        selected.setTimeInMillis(Math.max(startTime, Math.min(selected.getTimeInMillis(), endTime)));
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if ((type & TYPE_HOUR) != 0) {
            hourView = createWheel(TYPE_HOUR, 1, 23, selected.get(Calendar.HOUR_OF_DAY));
        }
        if ((type & TYPE_MINUTE) != 0) {
            int minutePosition = selected.get(Calendar.MINUTE) / minuteOffset;
            selected.set(Calendar.MINUTE, minutePosition * minuteOffset);
            minuteView = createWheel(TYPE_MINUTE, minuteOffset, (60 - 1) / minuteOffset, minutePosition);
        }
    }

    private PickerView<Integer> createWheel(int wheelType, int step, int lastPosition, int position) {
        PickerView<Integer> view = createPickerView();
        view.setAdapter(new NumericWheelAdapter(0, lastPosition));
        view.setFormatter((pickerView, index, text) -> formatter.format(this, wheelType, index, (long) index * step));
        view.setSelectedPosition(position);
        view.setOnSelectedListener(this);
        return view;
    }

    @Override
    public void onSelected(BasePickerView pickerView, int position) {
        if (pickerView == hourView) {
            selected.set(Calendar.HOUR_OF_DAY, position);
        } else if (pickerView == minuteView) {
            selected.set(Calendar.MINUTE, position * minuteOffset);
        }
        selected.setTimeInMillis(Math.max(startTime, Math.min(selected.getTimeInMillis(), endTime)));
        if (changeListener != null) {
            changeListener.onTimeSelect(this, selected.getTime());
        }
    }

    public static class Builder {
        private final TimePicker picker;

        /**
         * listener is for a confirm button; the picker is shown inline with none in this
         * version, so changes reach the host through setOnTimeSelectChangeListener.
         */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type);
        }

        /** Step of the minute wheel, in minutes. */
        public Builder setTimeMinuteOffset(int offset) {
            picker.minuteOffset = offset;
            return this;
        }

        public Builder setOnTimeSelectChangeListener(OnTimeSelectListener listener) {
            picker.changeListener = listener;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            picker.setInterceptor(interceptor);
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.formatter = formatter;
            return this;
        }

        /** The selected date is kept between these two moments. */
        public Builder setRangDate(long startTime, long endTime) {
            picker.startTime = startTime;
            picker.endTime = endTime;
            return this;
        }

        public Builder setSelectedDate(long time) {
            picker.selected.setTimeInMillis(time);
            return this;
        }

        public TimePicker create() {
            picker.build();
            return picker;
        }
    }
}
