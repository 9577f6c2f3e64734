/*
 * Stateless click router with no target: id 0 sends the clicked view to the splash tips handler,
 * and any other id sends it to Df's option handler.
 */
package app.ui.listeners;

import android.view.View;

import cn.brametra.sdk.openadsdk.ui.SplashTipsView;

import com.netease.android.flamingo.develop.Df;

public final class SplashTipsClickListener implements View.OnClickListener {
    public final int id;

    public SplashTipsClickListener(int i) {
        this.id = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            Df.onOptionClick(view);
        } else {
            SplashTipsView.onTipsClick(view);
        }
    }
}
