package com.netease.android.flamingo.mail.message.detail

/** The unlock prompt of a locked mail folder. This version has no locked folders. */
class FolderUnlockDialog {
    companion object {
        /** Forgets the leaving user's unlocked folders; there are none in this version. */
        fun reset() {
        }
    }
}
