/*
 * Routes a click to one of five static handlers, chosen by an index fixed at construction. The
 * listener holds no other state, so each handler receives only the clicked view.
 */
package ui.listener;

import android.view.View;

import com.netease.android.core.base.ui.page_state.PageStatusLayout;
import com.netease.android.core.views.guide.EasyGuide;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.mail.debugtest.ConfigTestActivity;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;

public final class SimpleClickListener implements View.OnClickListener {
    public final int caseIndex;

    public SimpleClickListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Dispatches the click to the handler selected by caseIndex.
    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                PageStatusLayout.onViewClick(view);
                break;
            case 1:
                EasyGuide.onViewClick(view);
                break;
            case 2:
                Df.checkBreadcrumbUpload(view);
                break;
            case 3:
                ConfigTestActivity.onCleanConfigClick(view);
                break;
            // Index 4 and every index outside 0 to 3, including negatives, reach
            // MessageListFragment.
            default:
                MessageListFragment.onViewClick(view);
                break;
        }
    }
}
