package com.netease.android.flamingo.common.util

import androidx.annotation.DrawableRes
import com.netease.android.flamingo.common.R

/** The icon of a file by its name and type; this version has one icon for every kind of file. */
@DrawableRes
fun matchFileIcon(name: String?, type: String?): Int = R.drawable.common__ic_file
