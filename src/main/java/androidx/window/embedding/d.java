/*
 * Predicate over a stored collection; selector 0 checks an Intent through EmbeddingAdapter.e and
 * any other value checks a MailAddress through StrangerViewModel.isContainedIn.
 */
package androidx.window.embedding;

import android.content.Intent;

import com.netease.android.flamingo.common.model.MailAddress;
import com.netease.android.flamingo.mail.stanger.StrangerViewModel;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

public final class d implements Predicate {
    public final int a;
    /**
     * Held as a Collection, but branch 0 casts it to Set, so a List paired with selector 0 fails
     * at test time.
     */
    public final Collection b;

    public d(Collection collection, int i) {
        this.a = i;
        this.b = collection;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a) {
            case 0:
                return EmbeddingAdapter.e((Set) this.b, (Intent) obj);
            default:
                return StrangerViewModel.isContainedIn(this.b, (MailAddress) obj);
        }
    }

}
