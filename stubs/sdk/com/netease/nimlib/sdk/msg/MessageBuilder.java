// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: makes messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** A message with no content, used as an anchor for queries: those answer messages older than its time (0: the newest). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessage(UUID.randomUUID().toString(), 0, sessionId, sessionType, MsgTypeEnum.text, null, time, "", null);
    }
}
