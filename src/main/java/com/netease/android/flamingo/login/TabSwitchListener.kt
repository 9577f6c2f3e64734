package com.netease.android.flamingo.login

/** Switches the login page between its email (0) and phone (1) forms when a tab is chosen. */
class TabSwitchListener(private val fragment: LoginFragment) : (Int, List<Int>, Boolean, Boolean) -> Unit {
    override fun invoke(fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) {
        val index = selectIndexList.firstOrNull() ?: return
        fragment.currentTab = index
        fragment.binding.viewSwitcher.displayedChild = index
    }
}
