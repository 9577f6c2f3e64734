package com.netease.android.core.download;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

/**
 * What {@link DownloadManager} reports about one download, on the main thread. Java, so that
 * Kotlin implementations may take the file as {@code File} or {@code File?}.
 */
public interface DownloadListener {
    /** The task was queued and started; keep it to cancel the download. */
    void onStart(DownloadTask task);

    /** The bytes downloaded so far. */
    void onProgressChanged(long progress);

    /** The server answered; the full length (0 or less when it is not known). */
    void onReady(long totalLength);

    void onCancel(DownloadTask task);

    void onComplete(File storage);

    void onError(DownloadTask task);
}
