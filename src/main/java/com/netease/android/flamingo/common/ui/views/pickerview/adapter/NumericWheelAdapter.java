package com.netease.android.flamingo.common.ui.views.pickerview.adapter;

/**
 * The whole numbers from min to max, both included; position 0 holds min.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemSize() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int position) {
        return minValue + position;
    }
}
