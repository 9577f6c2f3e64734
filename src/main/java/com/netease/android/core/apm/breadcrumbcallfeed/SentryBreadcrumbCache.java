/*
 * Reads breadcrumbs back from a tab-separated file in the app's files directory and hands them to
 * the callback on the calling thread, before the method returns.
 */
package com.netease.android.core.apm.breadcrumbcallfeed;

import com.netease.android.core.AppContext;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.sentry.Breadcrumb;

/**
 * The Sentry breadcrumbs kept on disk (files/sentry_breadcrumbs, one "category<TAB>message" a
 * line), read back after a restart. Nothing in this version writes them yet.
 */
public final class SentryBreadcrumbCache {
    private static final SentryBreadcrumbCache INSTANCE = new SentryBreadcrumbCache();

    public interface OnRestoreCallback {
        void onRestoreSuccess(List<Breadcrumb> list);
    }

    public static SentryBreadcrumbCache getInstance() {
        return INSTANCE;
    }

    public void restoreCachedBreadcrumbCache(OnRestoreCallback callback) {
        List<Breadcrumb> restored = new ArrayList<>();
        // Uses AppContext's application, so AppContext.init must have run first.
        File file = new File(AppContext.INSTANCE.getApplication().getFilesDir(), "sentry_breadcrumbs");
        // With no file the callback still runs, with an empty list.
        if (file.isFile()) {
            // readAllLines reads the whole file before any line is parsed, so a read error leaves
            // the list empty and the callback still runs.
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    // A limit of 2 keeps any later tabs inside the message; a line with no tab
                    // becomes the category with an empty message.
                    String[] parts = line.split("\t", 2);
                    Breadcrumb breadcrumb = new Breadcrumb(parts.length > 1 ? parts[1] : "");
                    breadcrumb.setCategory(parts[0]);
                    restored.add(breadcrumb);
                }
            } catch (IOException ignored) {
            }
        }
        callback.onRestoreSuccess(restored);
    }
}
