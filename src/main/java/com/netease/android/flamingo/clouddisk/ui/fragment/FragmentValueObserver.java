/*
 * Observes a LiveData of Resource results and forwards each one to a handler, together with an
 * owner and a Serializable value captured at construction. Per case, the captured value is cast to
 * a ListShowItem, a DateRangeUiModel or a String, and the handler receives it alongside the new
 * Resource.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.customer.model.ui.DateRangeUiModel;
import com.netease.android.flamingo.customer.ui.WorkBenchFragment;
import com.netease.android.flamingo.setting.BlackWhiteListActivity;

import java.io.Serializable;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class FragmentValueObserver implements Observer<Object> {
    /**
     * Screen that handles the result: a fragment for cases 0 and 1, and an activity for any other
     * index.
     */
    public final Object owner;

    public final Serializable value;

    public final int caseIndex;

    public FragmentValueObserver(Object owner, Serializable serializable, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.value = serializable;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // The incoming value is cast to Resource in every case, so this observer fits only
        // LiveData that carries Resource objects.
        switch (this.caseIndex) {
            case 0:
                CloudDocMovementListFragment.onListItemResult((CloudDocMovementListFragment) this.owner, (ListShowItem) this.value, (Resource) newValue);
                break;
            case 1:
                WorkBenchFragment.onDateRangeResult((WorkBenchFragment) this.owner, (DateRangeUiModel) this.value, (Resource) newValue);
                break;
            default:
                BlackWhiteListActivity.onItemResult((BlackWhiteListActivity) this.owner, (String) this.value, (Resource) newValue);
                break;
        }
    }
}
