/*
 * Forwards a LiveData change to a handler that also needs two values captured when the observer
 * was created. target and extra are untyped slots whose meaning depends on caseIndex. They hold a
 * file list and an upload callback, a list item and a Function1, or an IM message and a Function2.
 * The new value is cast to DirVolumeLimit, Resource or LiveDataResult to match the case.
 */
package com.netease.android.flamingo.clouddisk.ui.fragment;

import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.fragment.BaseFragment;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.clouddisk.modeldata.DirVolumeLimit;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.clouddisk.ui.view.DetailInfoBottomDialog;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared observer; caseIndex selects which handler receives the changed value.
public final class MultiArgObserver implements Observer<Object> {
    public final BaseFragment fragment;

    /**
     * First captured argument. Its type is set by caseIndex: a List, a ListShowItem or an
     * IMMessage.
     */
    public final Object target;

    /**
     * Second captured argument, passed after target: an UploadCallback, a Function1 or a
     * Function2, depending on the case.
     */
    public final Object extra;

    public final int caseIndex;

    public MultiArgObserver(BaseFragment baseFragment, Object target, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = baseFragment;
        this.target = target;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object newValue) {
        // Indexes 0 and 1 are explicit, and any other value reaches the chat handler together with
        // the stored fragment, target and extra.
        switch (this.caseIndex) {
            case 0:
                CloudDocListFragment.onUploadVolumeLimit((CloudDocListFragment) this.fragment, (List) this.target, (CloudDocListFragment.UploadCallback) this.extra, (DirVolumeLimit) newValue);
                break;
            case 1:
                ((DetailInfoBottomDialog.Companion) null).onDetailResult(this.fragment, (ListShowItem) this.target, (Function1) this.extra, (Resource) newValue);
                break;
            default:
                ChatFragment.onMessageResult((ChatFragment) this.fragment, (IMMessage) this.target, (Function2) this.extra, (LiveDataResult) newValue);
                break;
        }
    }
}
