/*
 * Adapter that lets one stored object act as a CallbackToFutureAdapter resolver for a
 * Camera2CameraControl or as a focus listener for a MessageDetailActivity; the interface it is
 * called through decides the cast, so the target must match its role.
 */
package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.quickoperate.QuickEditLayout;

public final class FocusCompleterAdapter implements CallbackToFutureAdapter.Resolver, QuickEditLayout.EditFocusChangeListener {
    public final Object target;

    public FocusCompleterAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.e((Camera2CameraControl) this.target, completer);
    }

    @Override // com.netease.android.flamingo.mail.message.detail.quickoperate.QuickEditLayout.EditFocusChangeListener
    public final void editFocusChange(boolean focus) {
        MessageDetailActivity.onEditFocusChange((MessageDetailActivity) this.target, focus);
    }
}
