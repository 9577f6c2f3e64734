// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: where the download of a message's attachment stands.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
