package com.netease.android.flamingo.mail.message.detail.previewwebimg;

/** Told that the reader tapped an @-mention of themselves in the mail body. */
public interface LingxiAtSelfInterface {
    void onAtSelfClick();
}
