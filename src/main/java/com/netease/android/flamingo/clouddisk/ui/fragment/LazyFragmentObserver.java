/*
 * Forwards LiveData changes to one of four fragment handlers, chosen by caseIndex. Each case casts
 * the value to its own type: a privilege event, a file-deletion event, or a Resource for the last
 * two. It also casts the stored LazyLoadFragment to the class of the fragment that owns that
 * handler. The index thus ties one fragment class to one LiveData value type.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.fragment.LazyLoadFragment;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.event.DeleteLxFileEvent;
import com.netease.android.flamingo.common.export.clouddiskservice.PrivilegeArriveEvent;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class LazyFragmentObserver implements Observer {
    public final LazyLoadFragment fragment;

    public final int caseIndex;

    public LazyFragmentObserver(LazyLoadFragment lazyLoadFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = lazyLoadFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // Cases 0 to 2 are explicit. Indexes of 3 and above, and negatives, go to the share-files
        // handler.
        switch (this.caseIndex) {
            case 0:
                CloudDiskHomeTabFragment.onPrivilegeArrive((CloudDiskHomeTabFragment) this.fragment, (PrivilegeArriveEvent) newValue);
                return;
            case 1:
                CloudDocListFragment.onDeleteLxFile((CloudDocListFragment) this.fragment, (DeleteLxFileEvent) newValue);
                return;
            case 2:
                PersonalSpaceFragment.onResourceResult((PersonalSpaceFragment) this.fragment, (Resource) newValue);
                return;
            default:
                ShareFilesFragment.onResourceResult((ShareFilesFragment) this.fragment, (Resource) newValue);
                return;
        }
    }
}
