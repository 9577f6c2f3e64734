/*
 * Adapter that implements five callback interfaces around one stored target and an integer kind.
 * Four of the callbacks ignore the kind and cast the target straight to the one type they need;
 * only transform switches on it. So the target has to match the type expected by whichever
 * interface calls it.
 */
package app.callbacks;

import android.util.Pair;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.netease.android.flamingo.calender.ui.views.RuleLimitCountPickerView;
import com.netease.android.flamingo.common.export.SchedulerLayoutInterface;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.nimlib.m.j_2;
import com.netease.nimlib.r.e_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.List;
import java.util.Set;

public final class MultiActionAdapter implements CallbackToFutureAdapter.Resolver, BasePickerView.OnSelectedListener, SchedulerLayoutInterface.CloseListener, com.netease.nimlib.net.a.d.b_2.a, e_2.a {
    public final int kind;
    public final Object target;

    public MultiActionAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.f((Camera2CameraControl) this.target, completer);
    }

    @Override // com.netease.android.flamingo.common.export.SchedulerLayoutInterface.CloseListener
    public final void onClose() {
        MessageComposeActivity.onSchedulerClosed((MessageComposeActivity) this.target);
    }

    @Override // com.netease.nimlib.net.a.d.b_2.a
    public final void onResponse(String str, int i, Throwable th) {
        com.netease.nimlib.c.b_2.a((com.netease.nimlib.c.b_2) this.target, str, i, th);
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView.OnSelectedListener
    public final void onSelected(BasePickerView basePickerView, int position) {
        RuleLimitCountPickerView.onPickerSelected((RuleLimitCountPickerView) this.target, basePickerView, position);
    }

    @Override // com.netease.nimlib.r.e_2.a
    public final Object transform(Object t) {
        // Kinds 4, 5 and 6 pick named conversions; every other kind, including 0 to 3, tests
        // membership in a stored Set.
        switch (this.kind) {
            case 4:
                return com.netease.nimlib.d.c.g.a.d((com.netease.nimlib.d.c.g.a) this.target, (Pair) t);
            case 5:
                return com.netease.nimlib.m.b_2.c((com.netease.nimlib.m.b_2) this.target, (SessionAckInfo) t);
            case 6:
                return j_2.c((List) this.target, (IMMessage) t);
            default:
                // Boxes the result of contains, so with target {"x"} the string "x" yields
                // Boolean.TRUE and "y" yields Boolean.FALSE; a non-String t fails the cast.
                return ((Set) this.target).contains((String) t);
        }
    }
}
