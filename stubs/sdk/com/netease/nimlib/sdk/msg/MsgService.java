// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: the messages of the logged-in account's chats.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgService {
    /** The messages of the anchor's chat (all kinds when type is null) older than the anchor, newest first, at most limit. */
    InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit);

    /** Downloads the message's file and sets its path; the server keeps no thumbnails, so thumb gets the file too. */
    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);
}
