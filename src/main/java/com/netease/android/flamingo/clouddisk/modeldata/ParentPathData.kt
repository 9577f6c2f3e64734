package com.netease.android.flamingo.clouddisk.modeldata

/** One folder on the path above a folder: its name and id. */
data class ParentPathData(val dirName: String, val dirId: Long)
