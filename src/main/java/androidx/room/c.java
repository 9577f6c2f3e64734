/*
 * Runnable holding three arguments and a selector: selector 0 hands a QueryInterceptorDatabase, a
 * String and an Object[] to QueryInterceptorDatabase.g, and any other value hands a List, a
 * CloudDocUrl and an ArrayList to CloudDocUrl.collectUrls.
 */
package androidx.room;

import com.netease.android.flamingo.mail.message.writemessage.compose.CloudDocUrlHelper;

import java.util.ArrayList;
import java.util.List;

public final class c implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The selector is the third parameter, sitting between the second and third objects.
     */
    public c(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            default:
                CloudDocUrlHelper.CloudDocUrl.collectUrls((List) this.b, (CloudDocUrlHelper.CloudDocUrl) this.c, (ArrayList) this.d);
                return;
        }
    }
}
