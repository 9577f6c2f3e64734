/*
 * Click listener with no captured objects that calls one of three static handlers by kind code,
 * passing only the clicked view. Kind 0 goes to the desk bench helper, kind 1 clears the main
 * image, and any other value goes to the component showcase.
 */
package com.netease.android.flamingo.customer.ui;

import android.view.View;

import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.resource.showcase.UIComponentActivity;

public final class UiClickListener implements View.OnClickListener {
    public final int kind;

    public UiClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeskBenchUiHelper.onDeskBenchClick(view);
                return;
            case 1:
                Df.clearMainImg(view);
                return;
            default:
                UIComponentActivity.onComponentClick(view);
                return;
        }
    }
}
