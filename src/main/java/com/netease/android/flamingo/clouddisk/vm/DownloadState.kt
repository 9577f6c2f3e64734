/*
 * Stages of a cloud attachment download reported to the preview UI.
 */
package com.netease.android.flamingo.clouddisk.vm

enum class DownloadState {
    OnStart,
    OnProgress,
    OnComplete,
    OnError,
    OnCancel,
}
