package runnables;

import com.netease.android.flamingo.mail.message.detail.previewwebimg.LingxiAtClickInterface;

/**
 * A deferred action of an owner, chosen by kind. The one kind this version builds is 3: style the
 * reader's @-mention in the mail body (LingxiAtClickInterface, posted to its WebView).
 */
public final class ActionRunnable implements Runnable {
    private final Object owner;
    private final Object arg;
    private final int kind;

    public ActionRunnable(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                LingxiAtClickInterface.applyAtStyle((LingxiAtClickInterface) owner, (String) arg);
                break;
            default:
                break;
        }
    }
}
