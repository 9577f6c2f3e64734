/*
 * Forwards view clicks to the static click handler of either the cloud-disk home tab or a cloud
 * document directory fragment. Both are stored as a LazyLoadFragment and cast when the view is
 * clicked.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import android.view.View;

import com.netease.android.core.base.ui.fragment.LazyLoadFragment;

// Shared click listener; caseIndex selects which fragment handles the click.
public final class LazyFragmentClickRouter implements View.OnClickListener {
    public final LazyLoadFragment fragment;

    public final int caseIndex;

    public LazyFragmentClickRouter(LazyLoadFragment lazyLoadFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = lazyLoadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 routes to the home tab, and any other value routes to the directory fragment. In
        // that case the stored fragment must be of that class.
        switch (this.caseIndex) {
            case 0:
                CloudDiskHomeTabFragment.onViewClick((CloudDiskHomeTabFragment) this.fragment, view);
                return;
            default:
                CloudDocDirFragment.onViewClick((CloudDocDirFragment) this.fragment, view);
                return;
        }
    }
}
