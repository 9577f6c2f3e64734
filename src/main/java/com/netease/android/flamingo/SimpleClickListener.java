/*
 * Routes clicks to static handlers that need only the clicked view. Unlike the other listeners, an
 * instance keeps no target, just the selector passed to the constructor.
 */
package com.netease.android.flamingo;

import android.view.View;

import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.mail.debugtest.ConfigTestActivity;
import com.netease.android.flamingo.mail.views.TranslateView;

public final class SimpleClickListener implements View.OnClickListener{
    // Selects which click handler this listener forwards to
    public final int kind;

    public SimpleClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 to 2 have their own cases. Any other number, such as 3 or -1, calls
        // TranslateView.handleViewClick.
        switch (kind) {
            case 0:
                BoxMenuFragment.handleViewClick(view);
                return;
            case 1:
                Df.restoreBreadcrumbCache(view);
                return;
            case 2:
                ConfigTestActivity.onAsyncCloudConfigClick(view);
                return;
            default:
                TranslateView.handleViewClick(view);
                return;
        }
    }

}
