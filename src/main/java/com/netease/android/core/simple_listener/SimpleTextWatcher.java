package com.netease.android.core.simple_listener;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher with empty bodies, for listeners that need one callback. */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
