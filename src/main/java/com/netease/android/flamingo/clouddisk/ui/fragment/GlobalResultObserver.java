/*
 * Forwards LiveData changes to static handlers that take only the new value, because this observer
 * holds no owner object. caseIndex picks the handler and therefore the cast: Resource for cases 0
 * and 1, LiveDataResult for any other index.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.common.account.AccountManager;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class GlobalResultObserver implements Observer {
    public final int caseIndex;

    public GlobalResultObserver(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // Index 1 goes to the account manager's login handler. Values outside 0 and 1 reach the
        // chat handler.
        switch (this.caseIndex) {
            case 0:
                CloudDiskHomeTabFragment.onResourceChanged((Resource) newValue);
                return;
            case 1:
                AccountManager.onLoginResult((Resource) newValue);
                return;
            default:
                ChatFragment.onLiveDataResult((LiveDataResult) newValue);
                return;
        }
    }
}
