/*
 * Runnable that, when run, passes the stored string, together with two values taken from the
 * stored object, to MessageComposeActivity.handleEditorContent.
 */
package jp.wasabeef.richeditor;

import androidx.camera.core.b1_2;

import com.netease.android.flamingo.mail.message.writemessage.EditableMailModel;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Runnable {
    public final RichEditor.b_2 a;
    public final String b;

    public b_2(RichEditor.b_2 listener, String str) {
        this.a = listener;
        this.b = str;
    }

    @Override
    public final void run() {
        RichEditor.b_2 insertArgs = this.a;
        String str = this.b;
        // Field a must be a b1_2 at run time, or this cast throws ClassCastException. Its a and b
        // are cast to EditableMailModel and Function1.
        b1_2 composeArgs = (b1_2) insertArgs;
        MessageComposeActivity.handleEditorContent((EditableMailModel) composeArgs.a, (Function1) composeArgs.b, str);
    }
}
