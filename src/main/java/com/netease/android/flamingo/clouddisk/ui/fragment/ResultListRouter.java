/*
 * Delivers a list-valued activity result to the handler of either the attachment cloud fragment or
 * the more-option fragment, chosen by caseIndex. The result is cast to a raw List, so the
 * launcher's contract must yield one.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.activity.result.ActivityResultCallback;

import com.netease.android.core.base.ui.fragment.AsyncLoadFragment;

import java.util.List;

// Shared list result callback; caseIndex selects which fragment receives the result.
public final class ResultListRouter implements ActivityResultCallback {
    public final AsyncLoadFragment fragment;

    public final int caseIndex;

    public ResultListRouter(AsyncLoadFragment asyncLoadFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = asyncLoadFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Only 0 is matched, and all other indexes route to the more-option fragment. The stored
        // fragment must then be of that class.
        switch (this.caseIndex) {
            case 0:
                AttachmentCloudFragment$resultCallback$2.onResult((AttachmentCloudFragment) this.fragment, (List) result);
                return;
            default:
                CloudMoreOptionFragment$resultCallback$2.onResult((CloudMoreOptionFragment) this.fragment, (List) result);
                return;
        }
    }
}
