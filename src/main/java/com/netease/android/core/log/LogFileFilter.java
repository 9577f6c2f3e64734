/*
 * Keeps the prefix given at construction and passes each accept decision, with the directory and
 * file name, to LinkTracker.acceptLogFile.
 */
package com.netease.android.core.log;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    public final String prefix;

    public LogFileFilter(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        return LinkTracker.acceptLogFile(file, this.prefix, str);
    }
}
