/*
 * Predicate that tests each element against one stored object, with the selector choosing the
 * check: 0 asks EmbeddingAdapter.b whether a SplitRule matches the tested WindowMetrics, and any
 * other value compares a stored address string with the tested MailAddress.
 */
package androidx.window.embedding;

import android.view.WindowMetrics;

import com.netease.android.flamingo.common.model.MailAddress;
import com.netease.android.flamingo.mail.stanger.StrangerViewModel;

import java.util.function.Predicate;

public final class c implements Predicate {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a) {
            case 0:
                return EmbeddingAdapter.b((SplitRule) this.b, (WindowMetrics) obj);
            default:
                return StrangerViewModel.isSameAddress((String) this.b, (MailAddress) obj);
        }
    }

}
