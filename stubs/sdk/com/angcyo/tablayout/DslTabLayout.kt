// Stand-in for the tab layout library com.angcyo:DslTabLayout (JitPack only, not served). A row of
// tab views: a tap selects one and tells the listener e of its config. The short names (e, d, l, a)
// are the ones the app calls.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

class DslTabLayoutConfig {
    /** Called on each selection: (from index, selected indexes, reselect, fromUser). */
    var e: ((fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit)? = null
}

class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The layout params of a tab: wrap content, centred vertically. */
    class a : LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT) {
        init {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private val config = DslTabLayoutConfig()

    var currentItemIndex: Int = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    fun configTabLayoutConfig(action: DslTabLayoutConfig.() -> Unit) {
        config.action()
    }

    fun d(action: DslTabLayoutConfig.() -> Unit) = configTabLayoutConfig(action)

    /** Selects the tab at index; notify tells the listener, fromUser is handed on to it. */
    fun l(index: Int, notify: Boolean, fromUser: Boolean) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (notify) config.e?.invoke(from, listOf(index), from == index, fromUser)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindTabs()
        if (currentItemIndex < 0 && childCount > 0) l(0, false, false)
    }

    override fun onViewAdded(child: android.view.View) {
        super.onViewAdded(child)
        bindTabs()
    }

    private fun bindTabs() {
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { l(i, true, true) }
        }
    }
}
