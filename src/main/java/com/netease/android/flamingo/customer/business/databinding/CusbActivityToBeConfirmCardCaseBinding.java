/*
 * Wraps the inflated cusb_activity_to_be_confirm_card_case tree, exposing a select-all
 * CheckedTextView and the rvCardCase RecyclerView under a LinearLayout root. bind looks up
 * select_all first and rv_card_case second, stopping at the first one it cannot find, so the
 * thrown message names only that view. Both inflate overloads end in bind, so every holder
 * obtained from this class has all fields non-null.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_activity_to_be_confirm_card_case, in the shape of the other binding classes of the app.
 */
public final class CusbActivityToBeConfirmCardCaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckedTextView selectAll;
    @NonNull
    public final RecyclerView rvCardCase;

    private CusbActivityToBeConfirmCardCaseBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView selectAll, @NonNull RecyclerView rvCardCase) {
        this.rootView = rootView;
        this.selectAll = selectAll;
        this.rvCardCase = rvCardCase;
    }

    @NonNull
    public static CusbActivityToBeConfirmCardCaseBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. If select_all is missing, rv_card_case is never
        // searched and the error names select_all.
        missingId: {
            id = R.id.select_all;
            CheckedTextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }
            id = R.id.rv_card_case;
            RecyclerView rvCardCase = ViewBindings.findChildViewById(rootView, id);
            if (rvCardCase == null) {
                break missingId;
            }
            return new CusbActivityToBeConfirmCardCaseBinding((LinearLayout) rootView, selectAll, rvCardCase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbActivityToBeConfirmCardCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbActivityToBeConfirmCardCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater returns the layout's own
        // root rather than the parent. The holder must wrap that root for bind and getRoot to
        // work.
        View root = inflater.inflate(R.layout.cusb_activity_to_be_confirm_card_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
