package com.netease.android.flamingo.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch whose tap does not flip it: the click listener decides and calls {@link #toggle()}
 * itself, so that a setting the user may not change stays as it is.
 */
public class SwitchButton extends SwitchCompat {
    private boolean clicking;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        clicking = true;
        try {
            return super.performClick();
        } finally {
            clicking = false;
        }
    }

    @Override
    public void toggle() {
        // CompoundButton.performClick flips the switch before it calls the listener; skip that one.
        if (clicking) {
            clicking = false;
            return;
        }
        super.toggle();
    }
}
