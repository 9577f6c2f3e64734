/*
 * Shows the current user's avatar and decoration in a title bar, redraws it on account events, and
 * shows a badge for mail or a pending app update. newInstance puts the tab name into the
 * arguments, and initArgs reads it back for click tracking. onInflated registers the account
 * listener, draws the current user, and wires the click to open a drawer on the grandparent
 * fragment. The badge is not pushed by any event. It is recomputed on every onResume.
 */
package com.netease.android.flamingo.common.account

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.netease.android.core.base.ui.fragment.BaseFragment
import com.netease.android.core.extension.autoVisibility
import com.netease.android.core.extension.dp2px
import com.netease.android.flamingo.common.DrawerAction
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.badge.BadgeManager
import com.netease.android.flamingo.common.databinding.CommonFragmentAvatarBinding
import com.netease.android.flamingo.common.ext.load
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.update.AppUpdateManager

class AvatarFragment : BaseFragment() {

    private val binding: CommonFragmentAvatarBinding by viewBinding(CommonFragmentAvatarBinding::bind)
    /**
     * Stays "unknown" when the arguments lack the key, and is sent as the "module" value in click
     * tracking.
     */
    private var tabName = "unknown"

    override fun getLayoutResId() = R.layout.common__fragment_avatar

    override fun initArgs(args: Bundle) {
        super.initArgs(args)
        tabName = args.getString(EXTRA_TAB_NAME, "unknown")
    }

    override fun onInflated(view: View, savedInstanceState: Bundle?) {
        AccountManager.addAccountListener(this, accountListener)
        // With no current user, both URLs are null, but load still gets the nickname and email
        // from AccountManager.
        AccountManager.getCurrentUser().let { setAvatar(it?.avatarUrl, it?.decorateUrl) }
        binding.avatarView.setOnClickListener {
            // Two levels up: the fragment that hosts this fragment's parent.
            val parentFragment = parentFragment?.parentFragment
            // A null grandparent passes this check, but the safe cast turns it into a no-op. The
            // click is tracked either way.
            if (parentFragment == null || parentFragment is DrawerAction) {
                (parentFragment as? DrawerAction)?.showDrawer()
            }
            EventTracker.trackEvent(
                "click_headPortrait_titleBar",
                hashMapOf("module" to tabName)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Visible when the "MAIL_TAG" group has a badge or the update info needs an update.
        // Missing update info counts as false.
        binding.headBadge.autoVisibility(
            BadgeManager.isGroupHasBadge("MAIL_TAG") || (AppUpdateManager.updateInfo?.needUpdate
                ?: false),
            true
        )
    }

    /**
     * Each callback redraws from the user carried by the event, not from AccountManager's current
     * user.
     */
    private val accountListener =
        object : AccountListener {
            override fun onLoginSuccess(user: User) {
                super.onLoginSuccess(user)
                setAvatar(user.avatarUrl, user.decorateUrl)
            }

            override fun onUserChanged(currentUser: User, oldUser: User) {
                super.onUserChanged(currentUser, oldUser)
                setAvatar(currentUser.avatarUrl, currentUser.decorateUrl)
            }

            override fun onUserUpdate(user: User) {
                super.onUserUpdate(user)
                setAvatar(user.avatarUrl, user.decorateUrl)
            }
        }

    /**
     * The 12dp radius is converted to pixels. Nickname and email always come from AccountManager,
     * even when the URLs come from an event's user.
     */
    private fun setAvatar(avatarUrl: String?, decorateUrl: String?) {
        binding.avatarView.load(
            avatarUrl,
            MailAddress(AccountManager.getNickname(), AccountManager.getEmail()),
            decorateUrl,
            radius = 12.dp2px()
        )
    }

    companion object {
        private const val EXTRA_TAB_NAME = "EXTRA_TAB_NAME"

        fun newInstance(tabName: String): AvatarFragment {
            return AvatarFragment().apply {
                val bundle = Bundle().apply {
                    putString(EXTRA_TAB_NAME, tabName)
                }
                arguments = bundle
            }
        }
    }
}
