/*
 * Builds a bottom-sheet menu entirely in code: onCreate stacks the title line, a RecyclerView
 * backed by the inner DialogAdapter, and a cancel line. The list and adapter exist from
 * construction, so setItemList, addDecoration, setTitleText and setOnItemClickListener may be
 * called before show. Each line reads textGravity when it is bound and listener when it is tapped.
 */
package com.netease.android.flamingo.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.common.R

/**
 * A bottom-sheet menu: a title, the lines of setItemList and a cancel line. Tapping a line closes
 * the sheet and tells the listener its id; cancel only closes it.
 */
class SiriusBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    /**
     * Read in doBind, so a change affects only lines bound afterwards.
     */
    private var textGravity = Gravity.CENTER
    private var listener: OnItemClickListener? = null
    private val adapter = DialogAdapter()
    private val titleView = line(14f).apply { visibility = View.GONE }
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // The qualified this is needed because inside apply a bare adapter would name the
        // RecyclerView's own adapter property.
        adapter = this@SiriusBottomSheetDialog.adapter
    }

    private fun line(size: Float) = TextView(context).apply {
        textSize = size
        gravity = Gravity.CENTER
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancel line is made in onCreate and only dismisses; it reports nothing to the
        // listener.
        val cancel = line(17f).apply {
            setText(R.string.app__s_cancel)
            setOnClickListener { dismiss() }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(list)
            addView(cancel)
        })
    }

    fun setTextGravity(gravity: Int) {
        textGravity = gravity
    }

    fun setTitleText(title: String) {
        titleView.text = title
        titleView.visibility = View.VISIBLE
    }

    fun addDecoration(decoration: RecyclerView.ItemDecoration) {
        list.addItemDecoration(decoration)
    }

    fun setItemList(items: List<MenuItem>) {
        adapter.setData(items)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class DialogAdapter : BaseRecyclerAdapter<MenuItem>() {
        /**
         * Each line spans the list's width, so the chosen gravity has room to place the text.
         */
        override fun getView(parent: ViewGroup, viewType: Int): View = line(17f).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun doBind(holder: BaseViewHolder, position: Int, itemData: MenuItem, viewType: Int) {
            (holder.itemView as TextView).apply {
                text = itemData.text
                gravity = textGravity
                setTextColor(itemData.textColor)
                // An icon of 0 leaves the start side without a drawable.
                setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.icon, 0, 0, 0)
                setOnClickListener {
                    // The sheet closes before the listener runs; with no listener set, a tap only
                    // closes it.
                    dismiss()
                    listener?.onItemClick(itemData.id, itemData)
                }
            }
        }
    }
}
