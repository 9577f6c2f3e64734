// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: the kind of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, video, file
}
