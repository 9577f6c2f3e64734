package com.netease.android.core.base.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setText(@IdRes id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id).text = text
    }

    fun <T : View> getView(@IdRes id: Int): T = itemView.findViewById(id)

    fun setImageResource(@IdRes id: Int, @DrawableRes resId: Int) {
        itemView.findViewById<ImageView>(id).setImageResource(resId)
    }

    fun setVisible(@IdRes id: Int, visible: Boolean) {
        itemView.findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setGone(@IdRes id: Int, gone: Boolean) {
        itemView.findViewById<View>(id).visibility = if (gone) View.GONE else View.VISIBLE
    }
}
