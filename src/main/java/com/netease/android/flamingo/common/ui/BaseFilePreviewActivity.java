/*
 * onCreate calls initExtra, fills in the icon, name and size from the abstract getters, and shows
 * Open when getFile() finds the file, else Download. The Download button calls the subclass's
 * startDownload. download() runs the transfer: the button becomes Cancel while it runs and returns
 * to Download on cancel or error, with the partial file deleted. On completion it shows Open and
 * starts the viewer for previewable types. The running task is kept so that onDestroy can cancel
 * it.
 */
package com.netease.android.flamingo.common.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.netease.android.core.download.DownloadListener;
import com.netease.android.core.download.DownloadManager;
import com.netease.android.core.extension.ResourceExtensionKt;
import com.netease.android.flamingo.common.R;
import com.netease.android.flamingo.common.databinding.CommonActivityFilePreviewBinding;
import com.netease.android.flamingo.common.http.host.HostProvider;
import com.netease.android.flamingo.common.share.FileUtil;
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity;
import com.netease.android.flamingo.common.util.FileTypesKt;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * A file that lives on the server: its icon, name and size, a button that downloads it (then
 * opens it in the viewer, or with another app), and the title bar's "More" view, which the
 * subclass fills with its actions. Written in Java so that Kotlin subclasses read getFile() both
 * as {@code file} and as {@code getFile()}.
 */
public abstract class BaseFilePreviewActivity extends SiriusBindingTitleActivity<CommonActivityFilePreviewBinding> {
    /**
     * Set in onStart; onDestroy cancels it if present.
     */
    @Nullable
    private DownloadTask task;

    /** The URL that a mail attachment (or one of a mail being written) downloads from. */
    @NonNull
    public static String buildDownloadUrl(boolean isCompose, @NonNull String mailId, @NonNull String partId) {
        // For example, isCompose false, mailId "a b" and partId "1" give the mail host followed by
        // "mail/attachment?mid=a%20b&part=1".
        return HostProvider.INSTANCE.getMailHost() + (isCompose ? "mail/compose/attachment" : "mail/attachment")
                + "?mid=" + Uri.encode(mailId) + "&part=" + Uri.encode(partId);
    }

    @Nullable
    public abstract String getMimeType();

    @NonNull
    public abstract String getUniqueId();

    @Nullable
    public abstract String getFileName();

    public abstract long getFileSize();

    /** The downloaded file, or null when it is not on disk. */
    @Nullable
    public abstract File getFile();

    public abstract void startDownload();

    public abstract void share();

    public abstract void openWithThirdPartyApp();

    /** Reads the intent's extras; runs before the views are filled. */
    public void initExtra() {
    }

    @NonNull
    @Override
    protected CommonActivityFilePreviewBinding provideContentViewBinding(@NonNull LayoutInflater layoutInflater) {
        return CommonActivityFilePreviewBinding.inflate(layoutInflater);
    }

    /**
     * Empty by default; a subclass can change it later through setTitleText.
     */
    @NonNull
    @Override
    protected CharSequence titleText() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any getter below is read, so the getters can rely on what it parsed.
        initExtra();
        CommonActivityFilePreviewBinding binding = getContentViewBinding();
        binding.fileIcon.setImageResource(FileTypesKt.matchFileIcon(getFileName(), getMimeType()));
        binding.fileName.setText(getFileName());
        binding.fileSize.setText(Formatter.formatShortFileSize(this, getFileSize()));
        File file = getFile();
        if (file != null) {
            showOpen(file);
        } else {
            showDownload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) task.cancel();
    }

    /** Downloads [url] as [fileName] into [dir]; the progress shows on the screen. */
    public void download(@NonNull String url, @NonNull String fileName, long fileSize, @NonNull File dir,
                         @Nullable Map<String, List<String>> headers) {
        CommonActivityFilePreviewBinding binding = getContentViewBinding();
        // The filtered name is also the one deleted on cancel or error and the name the viewer
        // shows.
        String name = ResourceExtensionKt.filterInvalidCharsForFileName(fileName);
        DownloadManager.INSTANCE.startDownload(url, name, dir, headers, new DownloadListener() {
            // Starts as the caller's size and is replaced by onReady's length when that is
            // positive. While total is zero or less, the bar does not move.
            private long total = fileSize;

            @Override
            public void onStart(DownloadTask task) {
                // Keeps the task for onDestroy, and the button now cancels this very task.
                BaseFilePreviewActivity.this.task = task;
                binding.progressContainer.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(0);
                binding.btnDownload.setText(R.string.core__cancel);
                binding.btnDownload.setOnClickListener(v -> task.cancel());
            }

            @Override
            public void onProgressChanged(long progress) {
                // For example, 500 of 2000 bytes gives 25. The product is a long, so it does not
                // overflow before the division.
                if (total > 0) binding.progressBar.setProgress((int) (progress * 100 / total));
            }

            @Override
            public void onReady(long totalLength) {
                if (totalLength > 0) total = totalLength;
            }

            @Override
            public void onCancel(DownloadTask task) {
                // Removes the partly written file so that getFile() does not treat it as
                // downloaded.
                new File(dir, name).delete();
                showDownload();
            }

            @Override
            public void onComplete(File file) {
                showOpen(file);
                // Skipped when the screen is closing or the type is not previewable. getUniqueId()
                // goes in as the mail id, and the attachment and cloud ids are left empty.
                if (!isFinishing() && FileTypesKt.supportPreview(file.getPath(), getMimeType())) {
                    TBSFileViewActivity.Companion.viewFile(BaseFilePreviewActivity.this, file.getAbsolutePath(),
                            getMimeType(), getUniqueId(), "", "", getFileSize(), name);
                }
            }

            @Override
            public void onError(DownloadTask task) {
                new File(dir, name).delete();
                showDownload();
            }
        });
    }

    /** Sends the file to another app. */
    public void shareWithOtherApp(@Nullable File file) {
        if (file == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(getMimeType() == null ? "*/*" : getMimeType())
                .putExtra(Intent.EXTRA_STREAM, FileUtil.INSTANCE.getFileUri(this, "*/*", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.common__t_open_with_following_app)));
    }

    /** Opens the file with another app that the user picks. */
    public void openWithOtherApp(@Nullable File file) {
        if (file == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileUtil.INSTANCE.getFileUri(this, "*/*", file), getMimeType() == null ? "*/*" : getMimeType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.common__t_open_with_following_app)));
    }

    /**
     * Resets the screen to the not-downloaded state: no progress bar, and the button starts a
     * download.
     */
    private void showDownload() {
        CommonActivityFilePreviewBinding binding = getContentViewBinding();
        binding.progressContainer.setVisibility(View.GONE);
        binding.btnDownload.setText(R.string.common__t_download);
        binding.btnDownload.setOnClickListener(v -> startDownload());
    }

    /**
     * The button now hands the file to the subclass's openWithThirdPartyApp.
     */
    private void showOpen(@NonNull File file) {
        CommonActivityFilePreviewBinding binding = getContentViewBinding();
        binding.progressContainer.setVisibility(View.GONE);
        binding.btnDownload.setText(R.string.common__t_open_with_other_app);
        binding.btnDownload.setOnClickListener(v -> openWithThirdPartyApp());
    }
}
