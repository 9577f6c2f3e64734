package com.netease.android.core.views.recyclerdecoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A line between the rows of a list; setDrawable gives the line. */
class LineDividerItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
