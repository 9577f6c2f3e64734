// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: a video sent in a chat.
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
}
