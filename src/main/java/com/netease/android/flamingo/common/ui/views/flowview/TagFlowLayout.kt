/*
 * Rebuilds every tag view from the adapter whenever the adapter is set or its preselection
 * changes. Each rebuild clears the selected set and refills it from the adapter's preselected
 * positions. Afterwards taps change it only here, telling the adapter through onSelected and
 * unSelected, and a tap leaves at most the tapped tag selected.
 */
package com.netease.android.flamingo.common.ui.views.flowview

import android.content.Context
import android.util.AttributeSet

/** A FlowLayout of the tags of a TagAdapter; a tap selects one tag in place of the others, or clears it again. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {
    private var adapter: TagAdapter<*>? = null
    private val selected = sortedSetOf<Int>()

    fun setAdapter(adapter: TagAdapter<*>?) {
        // Detaching the old adapter's callback stops its later setSelectedList calls from
        // rebuilding this layout.
        this.adapter?.onChanged = null
        this.adapter = adapter
        adapter?.onChanged = { showTags() }
        showTags()
    }

    fun getSelectedList(): Set<Int> = selected.toSet()

    private fun showTags() {
        removeAllViews()
        selected.clear()
        val adapter = adapter ?: return
        for (position in 0 until adapter.count) {
            val view = adapter.getView(this, position)
            addView(view)
            if (position in adapter.preselected) {
                selected += position
                adapter.onSelected(position, view)
            }
            view.setOnClickListener {
                // Copying before clearing decides the toggle: with tag 2 selected, tapping 2
                // unselects it and leaves none, while tapping 5 unselects 2 and selects 5.
                val was = selected.toList()
                selected.clear()
                // getChildAt(it) matches position because one view is added per position, in
                // order.
                was.forEach { adapter.unSelected(it, getChildAt(it)) }
                if (position !in was) {
                    selected += position
                    adapter.onSelected(position, view)
                }
            }
        }
    }
}
