package com.netease.android.core.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a data list; subclasses make the row view and bind one item to it. */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {
    private val data = mutableListOf<T>()

    val dataList: List<T>
        get() = data

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun getView(parent: ViewGroup, viewType: Int): View

    abstract fun doBind(holder: BaseViewHolder, position: Int, itemData: T, viewType: Int)

    fun inflate(@LayoutRes layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(getView(parent, viewType))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        doBind(holder, position, data[position], getItemViewType(position))
    }

    override fun getItemCount(): Int = data.size
}
