/* Stand-in for the NOS upload SDK, which no registry serves: only the members the app calls. */
package com.netease.cloud.nos.android.core;

/** The handle of one running upload. */
public class UploadTaskExecutor {
    UploadTaskExecutor() {
    }
}
