/*
 * A single Runnable type defers one of ten no-argument actions on a stored object, so callers can
 * post it to a handler or executor. The constructor fixes an int kind and the target. run()
 * switches on the kind, casts the target to the type that kind expects and calls the matching
 * method. Kinds 0 through 8 are explicit cases, while 9 and any unlisted value fall to the editor
 * task. A wrong kind or mismatched target therefore fails only when run() executes, with a
 * ClassCastException.
 */
package androidx.camera.core.imagecapture;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorStatement;

import com.netease.android.flamingo.common.dialog.SiriusLoading;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.im.ui.helper.InputViewsManager;
import com.netease.android.flamingo.mail.asynmail.MailAsyncManager;
import com.netease.android.flamingo.mail.databinding.MailDialogNavigationViewBinding;
import com.netease.android.flamingo.mail.message.receivermessage.top.MailNavigationView;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;

import jp.wasabeef.richeditor.RichEditor;

public final class l_2 implements Runnable {

    // Selects which action run() performs.
    public final int a;

    /**
     * Target of the action, stored as Object and cast only when run() executes.
     */
    public final Object b;

    public l_2(Object arg, int i) {
        this.a = i;
        this.b = arg;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ((TakePictureManager) b).issueNextRequest();
                return;
            case 1:
                AndroidComposeView.b(
                        (AndroidComposeView) b);
                return;
            case 2:
                QueryInterceptorDatabase.s(
                        (QueryInterceptorDatabase) b);
                return;
            case 3:
                QueryInterceptorStatement.g(
                        (QueryInterceptorStatement) b);
                return;
            case 4:
                SiriusLoading.runPendingTask(
                        (SiriusLoading) b);
                return;
            case 5:
                ChatFragment.runPendingTask((ChatFragment) b);
                return;
            case 6:
                InputViewsManager.runPendingTask(
                        (InputViewsManager) b);
                return;
            case 7:
                // Here the target is a String passed as the sole argument rather than an owning
                // object.
                MailAsyncManager.runPendingTask((String) b);
                return;
            case 8:
                MailNavigationView.runPendingTask(
                        (MailDialogNavigationViewBinding) b);
                return;
            default:
                MessageComposeActivity.runEditorTask((RichEditor) b);
        }
    }
}
