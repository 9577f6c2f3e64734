package com.netease.android.flamingo.contact

/** A page of the contact selector: its lists, and a listener for their scrolling. */
interface IContactSelectedFragment {
    fun getContactAdapterList(): List<MixedContactSelectAdapter>

    fun setOnRecyclerViewScrollerChangedListener(listener: OnRecyclerViewScrollerChangedListener?)
}
