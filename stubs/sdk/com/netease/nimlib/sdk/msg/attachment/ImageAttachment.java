// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: an image sent in a chat.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
