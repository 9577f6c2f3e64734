package com.netease.android.flamingo.common.ui.views.flowview

import android.view.View

/** The tags of a TagFlowLayout: one view per item, and the positions chosen before the user taps. */
abstract class TagAdapter<T>(private val datas: List<T>) {
    internal val preselected = mutableSetOf<Int>()
    internal var onChanged: (() -> Unit)? = null

    val count: Int
        get() = datas.size

    fun getItem(position: Int): T? = datas.getOrNull(position)

    abstract fun getView(parent: FlowLayout, position: Int): View

    open fun onSelected(position: Int, view: View) {
    }

    open fun unSelected(position: Int, view: View?) {
    }

    fun setSelectedList(vararg positions: Int) {
        preselected.clear()
        preselected.addAll(positions.toList())
        onChanged?.invoke()
    }
}
