package com.netease.android.flamingo.mail.message.mailthumbs;

/**
 * The likes of a mail. This version holds only the bar on top of the mail ({@link TopThumbLayout}),
 * which reports a tap on its like button through {@link OnThumbClick}.
 */
public final class ThumbsLayout {
    private ThumbsLayout() {
    }

    /** Told that the like button was tapped, with the state wanted: true to like, false to take the like back. */
    public interface OnThumbClick {
        void onThumbClick(boolean participated);
    }
}
