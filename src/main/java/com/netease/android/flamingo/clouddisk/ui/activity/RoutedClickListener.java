/*
 * Sends a click to one of four static handlers chosen by kind. It keeps no state besides kind, so
 * each handler receives only the clicked view.
 */
package com.netease.android.flamingo.clouddisk.ui.activity;

import android.view.View;

import com.netease.android.flamingo.clouddisk.ui.adapter.CloudDocListAdapter;
import com.netease.android.flamingo.develop.DebugFragment;
import com.netease.android.flamingo.mail.message.receivermessage.debug.TestMenu;

public final class RoutedClickListener implements View.OnClickListener {

    // Selects which handler receives the click.
    public final int kind;

    /**
     * Any kind other than 0, 1 or 2 is accepted and goes to the default handler.
     */
    public RoutedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AttachmentCloudActivity.onViewClick(view);
                return;
            case 1:
                CloudDocListAdapter.CloudDocHolder.onItemClick(view);
                return;
            case 2:
                DebugFragment.resetUploadHost(view);
                return;
            default:
                // Reached for kind 3 and for every other unmatched value.
                TestMenu.onMenuClick(view);
                return;
        }
    }
}
