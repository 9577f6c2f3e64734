// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: what the app may observe about messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    /** A message whose attachment finished or failed downloading. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** Messages that reached the device; nothing sends any in this version. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
