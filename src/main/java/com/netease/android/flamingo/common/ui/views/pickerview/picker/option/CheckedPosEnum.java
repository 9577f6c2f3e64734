package com.netease.android.flamingo.common.ui.views.pickerview.picker.option;

/**
 * Which visible row of a wheel holds the checked item: the middle one or the first one.
 */
public enum CheckedPosEnum {
    CENTER,
    TOP
}
