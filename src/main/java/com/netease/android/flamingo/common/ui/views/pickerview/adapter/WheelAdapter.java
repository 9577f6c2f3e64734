package com.netease.android.flamingo.common.ui.views.pickerview.adapter;

/**
 * The items of a wheel, by position.
 */
public interface WheelAdapter<T> {
    int getItemSize();

    T getItem(int position);
}
