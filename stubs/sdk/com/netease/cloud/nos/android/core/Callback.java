/* Stand-in for the NOS upload SDK, which no registry serves: only the members the app calls. */
package com.netease.cloud.nos.android.core;

/** Told of an upload's progress and end, on the upload's own thread. */
public interface Callback {
    void onUploadContextCreate(Object fileParam, String oldUploadContext, String newUploadContext);

    void onProcess(Object fileParam, long current, long total);

    void onSuccess(CallRet ret);

    void onFailure(CallRet ret);

    void onCanceled(CallRet ret);
}
