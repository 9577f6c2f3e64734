package com.netease.android.core.base.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setText(@IdRes id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id).text = text
    }

    fun <T : View> getView(@IdRes id: Int): T = itemView.findViewById(id)

    fun setGone(@IdRes id: Int, gone: Boolean) {
        itemView.findViewById<View>(id).visibility = if (gone) View.GONE else View.VISIBLE
    }
}
