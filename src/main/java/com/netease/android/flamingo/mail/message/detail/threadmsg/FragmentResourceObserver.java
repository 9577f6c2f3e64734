/*
 * Forwards each value the Observer receives, together with a fixed boolean, to a static Resource
 * handler on the fragment that created it. The constructor used sets mode (1 for
 * MessageListFragment, 0 for ConvMessageListFragment), and onChanged switches on mode to cast the
 * stored fragment back to that type.
 */
package com.netease.android.flamingo.mail.message.detail.threadmsg;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.fragment.BaseFragment;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;

public final class FragmentResourceObserver implements Observer {
    public final int mode;
    public final BaseFragment fragment;
    public final boolean flag;

    public FragmentResourceObserver(MessageListFragment fragment, boolean flag) {
        super();
        this.mode = 1;
        this.fragment = fragment;
        this.flag = flag;
    }

    public FragmentResourceObserver(boolean flag, ConvMessageListFragment fragment) {
        super();
        this.mode = 0;
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        int i = this.mode;
        boolean z = this.flag;
        switch(i) {
            case 0:
                // The value is cast to Resource unchecked, so the observed source must emit
                // Resource or this throws ClassCastException.
                ConvMessageListFragment.handleConvMessageResource((ConvMessageListFragment)this.fragment, z, ((Resource)p0));
                return;
            // Every mode other than 0 takes this branch.
            default:
                MessageListFragment.handleMessageListResource(((MessageListFragment)this.fragment), z, ((Resource)p0));
        }
    }
}
