/*
 * Keeps one relation account and the BoxMenuFragment that shows it, and on each click hands both,
 * with the view, to the fragment's relation account handler.
 */
package com.netease.android.flamingo;

import android.view.View;

import com.netease.android.flamingo.common.commweb.data.MobileRelationAccount;

public final class RelationAccountClickListener implements View.OnClickListener {
    public final MobileRelationAccount account;
    public final BoxMenuFragment fragment;

    /**
     * Takes the fragment first, while the handler takes the account first; the fields absorb this
     * swap.
     */
    public RelationAccountClickListener(BoxMenuFragment boxMenuFragment, MobileRelationAccount mobileRelationAccount) {
        this.account = mobileRelationAccount;
        this.fragment = boxMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        BoxMenuFragment.RelationAccountAdapter.onRelationAccountClick(this.account, this.fragment, view);
    }
}
