package com.netease.android.flamingo.setting

import com.luck.picture.lib.entity.LocalMedia

/** A picked image or video of a feedback and the state of its upload. */
class CustomLocalMedia {
    var model: LocalMedia = LocalMedia()
    var status: UploadStatus = UploadStatus.loading
}

enum class UploadStatus { success, error, loading }
