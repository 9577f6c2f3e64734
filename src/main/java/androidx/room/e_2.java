/*
 * Runnable that holds two arguments and a selector and, when run, casts both to the types one
 * branch needs before calling that branch's static method. Selectors 0 to 4 pick named branches,
 * and any other value reaches the Sentry cached-envelope sender with its SentryOptions.
 */
package androidx.room;

import android.content.Context;
import android.view.View;

import cn.brametra.sdk.openadsdk.utils.AdMainThreadUtils;

import com.netease.android.flamingo.calender.model.NewScheduleModel;
import com.netease.android.flamingo.calender.utils.IcsTransHelper;
import com.netease.android.flamingo.common.export.SchedulerLayoutInterface;
import com.netease.android.flamingo.common.ui.calender_widget.calendar.NCalendar;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ConvMessageListFragment;
import com.netease.android.flamingo.mail.message.mailtag.ThreadMsgDetailTestActivity;

import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.SentryOptions;

import org.joda.time.LocalDate;

public final class e_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Arguments are first object, second object, then selector; run() passes them on in the same
     * b-then-c order except in branch 1.
     */
    public e_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.q((QueryInterceptorDatabase) this.b, (String) this.c);
                return;
            case 1:
                // Here b holds the View and c the Context, but the callee takes the Context first,
                // so the two are swapped in the call.
                View view = (View) this.b;
                AdMainThreadUtils.b((Context) this.c, view);
                return;
            case 2:
                IcsTransHelper.generateIcsFile((NewScheduleModel) this.b, (SchedulerLayoutInterface.FileGenerateListener) this.c);
                return;
            case 3:
                NCalendar.jumpToDate((NCalendar) this.b, (LocalDate) this.c);
                return;
            case 4:
                ThreadMsgDetailTestActivity.showFragment((ThreadMsgDetailTestActivity) this.b, (ConvMessageListFragment) this.c);
                return;
            default:
                SendCachedEnvelopeFireAndForgetIntegration.a((SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget) this.b, (SentryOptions) this.c);
                return;
        }
    }
}
