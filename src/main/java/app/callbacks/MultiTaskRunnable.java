/*
 * Runnable holding a host, an argument and a kind; run() casts both to what the chosen branch
 * needs and calls one method. Kinds 0 to 9 pick named branches, and any other value takes the
 * RichEditor branch. In several branches the host is not the object that owns the called method,
 * and in branch 5 both are plain strings, so call sites must pass them exactly as each branch
 * casts them.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.TransactionExecutor;

import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.im.bean.ChatMsgItem;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.mail.data.ReplaceImageSrcInterceptor;
import com.netease.android.flamingo.resource.dialog.CommonBottomSheetDialog;
import com.netease.nimlib.c.b.a_2;
import com.netease.nimlib.n.e_2;
import com.netease.nimlib.sdk.NotificationFoldStyle;

import java.util.List;

import futures.ResultFuture;
import jp.wasabeef.richeditor.RichEditor;

public final class MultiTaskRunnable implements Runnable {
    public final Object arg;
    public final Object host;
    public final int kind;

    public MultiTaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.host = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) this.host, (CallbackToFutureAdapter.Completer) this.arg);
                return;
            case 1:
                LiveDataObservable.c((LiveDataObservable) this.host, (CallbackToFutureAdapter.Completer) this.arg);
                return;
            case 2:
                // Here host is the Runnable and arg the TransactionExecutor, which goes second in
                // the call.
                TransactionExecutor.a((Runnable) this.host, (TransactionExecutor) this.arg);
                return;
            case 3:
                // The future travels as host and the activity as arg.
                OcrActivity.onFutureDone((ResultFuture) this.host, (OcrActivity) this.arg);
                return;
            case 4:
                ChatFragment.handleMsgItem((ChatFragment) this.host, (ChatMsgItem) this.arg);
                return;
            case 5:
                // Both values are Strings; host fills the first parameter and arg the second.
                ReplaceImageSrcInterceptor.replaceImageSrc((String) this.host, (String) this.arg);
                return;
            case 6:
                CommonBottomSheetDialog.applyViewLayout((View) this.host, (CommonBottomSheetDialog) this.arg);
                return;
            case 7:
                a_2.m((a_2) this.host, (Context) this.arg);
                return;
            case 8:
                com.netease.nimlib.m.d.b((com.netease.nimlib.m.d) this.host, (NotificationFoldStyle) this.arg);
                return;
            case 9:
                e_2.d((e_2) this.host, (com.netease.nimlib.n.c.b_2) this.arg);
                return;
            default:
                // Reached by every kind outside 0 to 9, so such tasks need a RichEditor host and a
                // String arg; the String goes to the editor's own method c.
                RichEditor richEditor = (RichEditor) this.host;
                String str = (String) this.arg;
                List<String> list = RichEditor.g;
                richEditor.c(str);
                return;
        }
    }
}
