/*
 * Delivers a take-picture result to the handler of one of two fragments, selected by caseIndex.
 * The result is cast to Boolean, so this router fits a launcher whose contract yields a Boolean.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.activity.result.ActivityResultCallback;

import com.netease.android.core.base.ui.fragment.AsyncLoadFragment;

// Shared take-picture callback; caseIndex selects which fragment receives the result.
public final class PictureResultRouter implements ActivityResultCallback {
    public final AsyncLoadFragment fragment;

    public final int caseIndex;

    public PictureResultRouter(AsyncLoadFragment asyncLoadFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = asyncLoadFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Index 0 goes to the attachment fragment, and any other index goes to the more-option
        // fragment.
        switch (this.caseIndex) {
            case 0:
                AttachmentCloudFragment$takePictureCallback$2.onTakePictureResult((AttachmentCloudFragment) this.fragment, (Boolean) result);
                return;
            default:
                CloudMoreOptionFragment$takePictureCallback$2.onTakePictureResult((CloudMoreOptionFragment) this.fragment, (Boolean) result);
                return;
        }
    }
}
