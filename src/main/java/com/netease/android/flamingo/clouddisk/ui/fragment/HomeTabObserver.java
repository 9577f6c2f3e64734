/*
 * Observes values for one CloudDiskHomeTabFragment and hands each one to one of its two static
 * handlers. caseIndex 0 reads the value as a DiskVolumeReminder, and any other index reads it as a
 * Resource. The index must therefore match the LiveData being observed.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.event.DiskVolumeReminder;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class HomeTabObserver implements Observer<Object> {
    public final CloudDiskHomeTabFragment fragment;

    public final int caseIndex;

    public HomeTabObserver(CloudDiskHomeTabFragment cloudDiskHomeTabFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = cloudDiskHomeTabFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // A value of the wrong type for the index throws ClassCastException inside onChanged,
        // before the fragment's handler runs.
        switch (this.caseIndex) {
            case 0:
                CloudDiskHomeTabFragment.onDiskVolumeReminder(this.fragment, (DiskVolumeReminder) newValue);
                return;
            default:
                CloudDiskHomeTabFragment.onResourceResult(this.fragment, (Resource) newValue);
                return;
        }
    }
}
