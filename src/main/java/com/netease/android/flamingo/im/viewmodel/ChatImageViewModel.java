/*
 * Keeps the image messages of one chat session for a viewer screen, tracks which one is shown, and
 * downloads full-size originals. getImageMessageData creates the LiveData and registers SDK
 * observers, and loadData then triggers refreshTeamData. That query uses the session of
 * mInitIMMessage, so setIMMessage must run first. Incoming image messages not yet in mMessageSet
 * trigger another refresh, and status updates record in mResultMap whether a message's original
 * file is on disk. requestOriImage answers from that record or starts one attachment download at a
 * time, and onCleared unregisters the observers and aborts that download.
 */
package com.netease.android.flamingo.im.viewmodel;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.ArraySet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.netease.android.core.log.Logger;

public class ChatImageViewModel extends ViewModel {

    private IMMessage mInitIMMessage;

    private MutableLiveData<LiveDataResult<List<IMMessage>>> mImageMessageData;
    private AbortableFuture<Void> mDownloadFuture;

    /**
     * True only when the SDK reports the attachment as transferred and it is a FileAttachment with
     * a non-empty local path; a null message gives false.
     */
    public static boolean isOriginImageHasDownloaded(IMMessage message) {
        if (message != null && message.getAttachStatus() == AttachStatusEnum.transferred) {
            MsgAttachment attachment = message.getAttachment();
            return attachment instanceof FileAttachment
                    && !TextUtils.isEmpty(((FileAttachment) attachment).getPath());
        }
        return false;
    }

    /**
     * Runs on each message status change and overwrites that message's entry, so requestOriImage
     * can skip a download already seen as finished; the map is keyed on the IMMessage object
     * itself.
     */
    private final Observer<IMMessage> statusObserver = (Observer<IMMessage>) message -> {
        this.mResultMap.put(message, isOriginImageHasDownloaded(message));
    };

    /**
     * Passing true subscribes both observers and false unsubscribes them; getImageMessageData
     * registers on its first call and onCleared unregisters.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class)
                .observeMsgStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(msgListObserver, register);

    }

    private final Observer<List<IMMessage>> msgListObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // Ignored while a query is running, since refreshTeamData returns early while
            // mLoadingData is set.
            if (imMessages == null || imMessages.isEmpty() || mLoadingData) {
                return;
            }
            for (IMMessage msg : imMessages) {
                // One refresh covers the whole batch: the first image message whose server id is
                // not in the current list reloads everything and ends the scan.
                if (MsgTypeEnum.image == msg.getMsgType()
                        && !mMessageSet.contains(msg.getServerId())) {
                    refreshTeamData();
                    return;
                }
            }
        }
    };

    /**
     * Set once by loadData; it lets getImageMessageData start the query if loadData ran before the
     * LiveData existed.
     */
    private boolean mDataLoadStarted = false;
    /**
     * True from the start of a query until one of its three callbacks runs; it blocks overlapping
     * queries.
     */
    private boolean mLoadingData = false;
    private final Map<IMMessage, Boolean> mResultMap = new ArrayMap<>();
    /**
     * Server ids of the loaded image messages, rebuilt on each successful query and used to spot
     * new ones; android.util.ArraySet exists only from API 23, hence the HashSet fallback.
     */
    private final Set<Long> mMessageSet = Build.VERSION.SDK_INT >= 23
            ? new ArraySet<>()
            : new HashSet<>();

    public LiveData<LiveDataResult<List<IMMessage>>> getImageMessageData() {
        // The first call creates the LiveData and registers the observers; later calls return the
        // same instance.
        if (mImageMessageData == null) {
            mImageMessageData = new MutableLiveData<>();
            registerObservers(true);
            // Covers loadData being called first, when refreshTeamData returned early because
            // mImageMessageData was still null.
            if (mDataLoadStarted) {
                refreshTeamData();
            }
        }
        return mImageMessageData;
    }

    /**
     * -1 means no current message, and getMessage returns null for it.
     */
    private int mCurrentMessageIndex = -1;
    private final List<IMMessage> mMessageList = new ArrayList<>();

    public IMMessage getMessage(int index) {
        List<IMMessage> mDataList = getMessageList();
        // Out-of-range indexes, including -1, return null instead of throwing.
        if (index < 0 || index >= mDataList.size()) {
            return null;
        }
        return mDataList.get(index);
    }

    public void loadData() {
        // Only the first call starts a load; later refreshes come from incoming messages or direct
        // refreshTeamData calls.
        if (mDataLoadStarted) {
            return;
        }
        Logger.INSTANCE.d("loadData: ");
        mDataLoadStarted = true;
        refreshTeamData();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregistering stops the SDK from calling back into a cleared view model, and any pending
        // original-image download is aborted.
        registerObservers(false);
        if (mDownloadFuture != null) {
            mDownloadFuture.abort();
            mDownloadFuture = null;
        }
    }

    public void refreshTeamData() {
        // Nothing happens until getImageMessageData has created the LiveData and setIMMessage has
        // supplied a message.
        if (mImageMessageData == null || mInitIMMessage == null || mLoadingData) {
            return;
        }
        mLoadingData = true;
        IMMessage anchor = mInitIMMessage;
        long time = 0;
        // Once a list exists, its last entry becomes the anchor, but only its session id and type
        // are used, with time fixed at 0.
        if (!mMessageList.isEmpty()) {
            anchor = mMessageList.get(mMessageList.size() - 1);
        }

        LiveDataResult<List<IMMessage>> result = new LiveDataResult<>();
        IMMessage anchorMessage = MessageBuilder.createEmptyMessage(anchor.getSessionId(),
                anchor.getSessionType(), time);
        // Asks for image messages with no count limit, so the result replaces the whole list
        // rather than adding a page.
        NIMClient.getService(MsgService.class)
                .queryMessageListByType(MsgTypeEnum.image, anchorMessage, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        mMessageSet.clear();
                        List<IMMessage> dataList = new ArrayList<>();
                        for (IMMessage msg : messages) {
                            // Keeps only messages whose attachment is an ImageAttachment and
                            // rebuilds the server-id set from them.
                            if (msg.getAttachment() instanceof ImageAttachment) {
                                dataList.add(msg);
                                mMessageSet.add(msg.getServerId());
                            }
                        }
                        Collections.reverse(dataList);
                        // Keeps the viewer on the same image across refreshes by looking up the
                        // current message, or the initial one on the first load, by uuid. Example:
                        // if B was current and the new list is [A, B, C], the index becomes 1; if
                        // B is absent, it becomes -1.
                        IMMessage message = getCurrentMessage();
                        if (message == null) {
                            message = mInitIMMessage;
                        }
                        int currentMessageIndex = -1;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (compareObjects(message, dataList.get(i))) {
                                currentMessageIndex = i;
                                break;
                            }
                        }
                        // Index and list are replaced together before the LiveData fires, so
                        // observers reading getCurrentMessageIndex see the matching list.
                        mCurrentMessageIndex = currentMessageIndex;
                        mMessageList.clear();
                        mMessageList.addAll(dataList);
                        result.setData(dataList);
                        mImageMessageData.setValue(result);
                        mLoadingData = false;
                    }

                    @Override
                    public void onFailed(int i) {
                        // A failure publishes a result with only the code or the error set; the
                        // previous list and index stay unchanged.
                        result.setCode(i);
                        mImageMessageData.setValue(result);
                        mLoadingData = false;
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        result.setError(throwable);
                        mImageMessageData.setValue(result);
                        mLoadingData = false;
                    }
                });
    }

    /**
     * Returns a new LiveData on each call. It is filled at once if the original is already on disk
     * or the status observer recorded it as downloaded; otherwise it is filled when the download
     * finishes.
     */
    public LiveData<LiveDataResult<IMMessage>> requestOriImage(final IMMessage msg) {

        MutableLiveData<LiveDataResult<IMMessage>> oriImageData = new MutableLiveData<>();
        LiveDataResult<IMMessage> result = new LiveDataResult<>();
        if (isOriginImageHasDownloaded(msg)) {
            result.setData(msg);
            oriImageData.setValue(result);
            return oriImageData;
        }
        // Checking containsKey first keeps the unboxing of get from meeting a missing key.
        if (mResultMap.containsKey(msg) && mResultMap.get(msg)) {
            result.setData(msg);
            oriImageData.setValue(result);
            return oriImageData;
        }
        // Only one download runs at a time, so requesting another image aborts the previous one.
        if (mDownloadFuture != null) {
            mDownloadFuture.abort();
            mDownloadFuture = null;
        }
        mDownloadFuture = NIMClient.getService(MsgService.class)
                .downloadAttachment(msg, false);
        mDownloadFuture.setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void data, Throwable exception) {
                // Code 200 counts as success; any other code publishes the exception, and the code
                // is set in both cases.
                if (code == 200) {
                    result.setData(msg);
                } else {
                    result.setError(exception);
                }
                result.setCode(code);
                oriImageData.setValue(result);
            }
        });
        return oriImageData;
    }

    public void setCurrentMessageIndex(int currentMessageIndex) {
        // Indexes outside the current list are ignored.
        if (getMessage(currentMessageIndex) == null) {
            return;
        }
        mCurrentMessageIndex = currentMessageIndex;
    }

    /**
     * Matches by uuid, so different IMMessage instances of one message compare equal; the first
     * argument must not be null.
     */
    public static boolean compareObjects(IMMessage message, IMMessage message2) {
        return message.getUuid().equals(message2.getUuid());
    }

    public IMMessage getCurrentMessage() {
        return getMessage(mCurrentMessageIndex);
    }

    public int getCurrentMessageIndex() {
        return mCurrentMessageIndex;
    }

    public List<IMMessage> getMessageList() {
        // A read-only view of the live list, so it reflects later refreshes.
        return Collections.unmodifiableList(mMessageList);
    }

    public void setIMMessage(IMMessage initIMMessage) {
        // Must be set before loading, since it supplies the session to query and the message to
        // show first.
        this.mInitIMMessage = initIMMessage;
    }
}
