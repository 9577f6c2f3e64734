/*
 * One adapter object implements four interfaces, and each callback forwards to a static method
 * together with the stored argument. The int kind given to the constructor picks the target in
 * attachCompleter and onRefresh. The caller must pair that kind with an argument of the matching
 * type, because b is cast without any check. configure and transform ignore the kind: they always
 * cast b to String and ArrayList respectively.
 */
package androidx.camera.camera2.internal.compat.workaround;

import refreshlistener.OnRefreshListener;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentCloudFragment;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMailListActivity;
import com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment;
import com.netease.nimlib.d.b.h.k_2;
import com.netease.nimlib.push.packet.b.c;
import com.netease.nimlib.r.e_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.sentry.Sentry;
import io.sentry.SentryOptions;

import java.util.ArrayList;

import refreshapi.RefreshLayout;

public final class a
        implements CallbackToFutureAdapter.Resolver, e_2.a, Sentry.OptionsConfiguration, OnRefreshListener {

    // Selects which target action the callbacks dispatch to.
    public final int a;

    /**
     * Argument handed to the chosen target. Its runtime type must match what the kind selects, or
     * the cast throws ClassCastException.
     */
    public final Object b;

    public a(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 goes to WaitForRepeatingRequestStart. Every other value, including negatives,
        // falls to CameraX.
        switch (a) {
            case 0:
                return WaitForRepeatingRequestStart.a(
                        (WaitForRepeatingRequestStart) b, completer);
            default:
                return CameraX.a((CameraX) b, completer);
        }
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        Sentry.a((String) b, sentryOptions);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kinds 0 and 1 pick the attachment and contact screens, and any other value reaches the
        // message list. The layout is cast to SmartRefreshLayout, so any other RefreshLayout
        // implementation fails here.
        switch (a) {
            case 0:
                AttachmentCloudFragment.handleRefresh(
                        (AttachmentCloudFragment) b,
                        (SmartRefreshLayout) refreshLayout);
                return;
            case 1:
                ContactMailListActivity.handleRefresh(
                        (ContactMailListActivity) b,
                        (SmartRefreshLayout) refreshLayout);
                return;
            default:
                MessageListFragment.handleRefresh(
                        (MessageListFragment) b,
                        (SmartRefreshLayout) refreshLayout);
        }
    }

    @Override
    public Object transform(Object o) {
        return k_2.d((ArrayList) b, (c) o);
    }
}
