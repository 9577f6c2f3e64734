/*
 * Runnable that stores two arguments and a kind, then on run casts them for one of three static
 * calls: a Camera2CameraControl completer hook, profile installer start-up with a Context, or
 * ContactManager.dispatchContactChange with a change type and a contact model.
 */
package app.callbacks;

import android.content.Context;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.netease.android.flamingo.contact.ContactManager;
import com.netease.android.flamingo.contact.data.ContactUiModel;

public final class DualArgTaskRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * The two arguments come first and the kind last; kinds other than 0 and 1 all take the
     * contact branch, so they need a ContactChangeType and a ContactUiModel.
     */
    public DualArgTaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.a((Camera2CameraControl) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.first, (Context) this.second);
                return;
            default:
                ContactManager.dispatchContactChange((ContactManager.ContactChangeType) this.first, (ContactUiModel) this.second);
                return;
        }
    }
}
