/*
 * Observes LiveData values for one CloudDocListFragment and passes each change to one of its two
 * static handlers. caseIndex decides how the untyped value is read: as a DirVolumeLimit or as a
 * CloudDocViewModel.LoadResult. The index must therefore match the LiveData the observer is
 * attached to.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.flamingo.clouddisk.modeldata.DirVolumeLimit;
import com.netease.android.flamingo.clouddisk.vm.CloudDocViewModel;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class DirListObserver implements Observer<Object> {
    public final CloudDocListFragment fragment;

    public final int caseIndex;

    public DirListObserver(CloudDocListFragment cloudDocListFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = cloudDocListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // Index 0 handles volume limits, and every other index treats the value as a load result.
        switch (this.caseIndex) {
            case 0:
                CloudDocListFragment.onDirVolumeLimit(this.fragment, (DirVolumeLimit) newValue);
                return;
            default:
                CloudDocListFragment.onLoadResult(this.fragment, (CloudDocViewModel.LoadResult) newValue);
                return;
        }
    }
}
