/*
 * Delivers an activity result to the photo-result handler of one of two fragments, with caseIndex
 * picking the receiver. The raw callback value is cast to ActivityResult, so this router fits only
 * launchers whose contract produces that type.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.netease.android.core.base.ui.fragment.AsyncLoadFragment;

// Shared photo result callback; caseIndex selects which fragment receives the result.
public final class AttachmentResultRouter implements ActivityResultCallback {
    public final AsyncLoadFragment fragment;

    public final int caseIndex;

    public AttachmentResultRouter(AsyncLoadFragment asyncLoadFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = asyncLoadFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Only index 0 is matched, and any other index goes to the more-option fragment. In that
        // case the stored fragment must be a CloudMoreOptionFragment, or the cast fails.
        switch (this.caseIndex) {
            case 0:
                AttachmentCloudFragment$photoResultCallback$2.onPhotoResult((AttachmentCloudFragment) this.fragment, (ActivityResult) result);
                return;
            default:
                CloudMoreOptionFragment$photoResultCallback$2.onPhotoResult((CloudMoreOptionFragment) this.fragment, (ActivityResult) result);
                return;
        }
    }
}
