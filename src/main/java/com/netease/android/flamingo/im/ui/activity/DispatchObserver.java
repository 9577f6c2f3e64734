/*
 * Forwards each LiveData emission, along with a long captured at construction, to one of two
 * static handlers chosen by kind.
 */
package com.netease.android.flamingo.im.ui.activity;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.fragment.IMTabFragment;

import java.util.List;

/**
 * Observer shared by several screens; {@code kind} selects the target handler.
 */
public final class DispatchObserver implements Observer {
    public final int kind;
    public final long extra;
    public final Object target;

    /**
     * Arguments arrive as kind, long, target, which differs from the field order.
     */
    public DispatchObserver(int i, long j, Object obj) {
        this.kind = i;
        this.target = obj;
        this.extra = j;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 expects a SearchActivity target and List values. Any other kind expects an
        // IMTabFragment target and LiveDataResult values, because the casts are unchecked.
        switch (this.kind) {
            case 0:
                SearchActivity.handleSearchResult((SearchActivity) this.target, this.extra, (List) obj);
                return;
            default:
                IMTabFragment.handleDataResult((IMTabFragment) this.target, this.extra, (LiveDataResult) obj);
                return;
        }
    }
}
