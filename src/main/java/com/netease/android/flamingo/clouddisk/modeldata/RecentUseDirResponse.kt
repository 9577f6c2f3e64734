package com.netease.android.flamingo.clouddisk.modeldata

/** A page of the cloud disk's recently used folders (this version reads none of its fields). */
class RecentUseDirResponse
