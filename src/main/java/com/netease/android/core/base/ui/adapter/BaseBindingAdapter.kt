package com.netease.android.core.base.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter whose rows are view bindings: createViewBinding makes a row, onBind fills it. */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseBindingAdapter.BindingHolder<VB>>(diffCallback) {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun createViewBinding(parent: ViewGroup): VB

    abstract fun onBind(binding: VB, itemData: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(createViewBinding(parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        onBind(holder.binding, getItem(position), position)
    }
}
