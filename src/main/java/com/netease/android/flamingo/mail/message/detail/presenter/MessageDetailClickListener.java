/*
 * Turns a view click into a call to one of eleven static handlers, picked by the action code
 * stored when the listener is made. Only one target object is captured. Every branch casts it to
 * the type its handler expects and passes it on with the clicked view. A creator must therefore
 * pair each code with a target of the matching class; a mismatch surfaces as ClassCastException
 * only when the view is clicked.
 */
package com.netease.android.flamingo.mail.message.detail.presenter;

import android.view.View;

import com.netease.android.flamingo.mail.message.receivermessage.top.TopReceiveAndSentSwitcherPopupWindow;
import com.netease.android.flamingo.mail.message.tag.MailTagSelectActivity;
import com.netease.android.flamingo.mail.message.writemessage.view.ComposeMoreWindow;
import com.netease.android.flamingo.mail.stanger.StrangerInSenderTip;
import com.netease.android.flamingo.mail.task.TaskMailAdapter;
import com.netease.android.flamingo.resource.commonres.ComponentTestActivity;
import com.netease.android.flamingo.resource.notice.NoticePrompt;
import com.netease.android.flamingo.setting.AboutActivity;
import com.netease.android.flamingo.setting.PushSettingActivity;
import com.netease.android.flamingo.todo.adapter.DetailInfoHolder;

public final class MessageDetailClickListener
implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MessageDetailClickListener(Object object, int action) {
        this.action = action;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 to 9 each map to their own handler. Any value outside 0 to 9, negatives
        // included, goes to the detail info handler.
        switch (this.action) {
            default: {
                DetailInfoHolder.onDetailInfoClick((DetailInfoHolder)this.target, view);
                return;
            }
            case 9: {
                PushSettingActivity.onPushSettingClick((PushSettingActivity)this.target, view);
                return;
            }
            case 8: {
                AboutActivity.onAboutItemClick((AboutActivity)this.target, view);
                return;
            }
            case 7: {
                NoticePrompt.onNoticeClick((NoticePrompt)this.target, view);
                return;
            }
            case 6: {
                ComponentTestActivity.onTestViewClick((ComponentTestActivity)this.target, view);
                return;
            }
            case 5: {
                TaskMailAdapter.onTaskMailClick((TaskMailAdapter)this.target, view);
                return;
            }
            case 4: {
                StrangerInSenderTip.onTipClick((StrangerInSenderTip)this.target, view);
                return;
            }
            case 3: {
                ComposeMoreWindow.onMoreItemClick((ComposeMoreWindow)this.target, view);
                return;
            }
            case 2: {
                MailTagSelectActivity.onTagSelectClick((MailTagSelectActivity)this.target, view);
                return;
            }
            case 1: {
                TopReceiveAndSentSwitcherPopupWindow.onSwitcherClick((TopReceiveAndSentSwitcherPopupWindow)this.target, view);
                return;
            }
            // Code 0 has no body, so it leaves the switch and runs the bottom toolbar call; no
            // other code reaches that call.
            case 0: 
        }
        MessageBottomToolbarPresenter.onToolbarItemClick((MessageBottomToolbarPresenter)this.target, view);
    }
}
