/*
 * Wraps the inflated cusb_layout_selected_contact_sheet tree: a LinearLayout root with a close
 * TextView and the rvList RecyclerView. bind finds close and then rv_list beneath the given root,
 * and either returns the holder or throws naming the missing id. inflate creates the tree,
 * attaches it only when asked, and delegates to bind.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_layout_selected_contact_sheet, in the shape of the other binding classes of the app.
 */
public final class CusbLayoutSelectedContactSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView close;
    @NonNull
    public final RecyclerView rvList;

    /**
     * Private, so that every holder passes through bind's checks.
     */
    private CusbLayoutSelectedContactSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.close = close;
        this.rvList = rvList;
    }

    @NonNull
    public static CusbLayoutSelectedContactSheetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null jumps past the return, so a holder is never
        // built with a missing view.
        missingId: {
            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            return new CusbLayoutSelectedContactSheetBinding((LinearLayout) rootView, close, rvList);
        }
        // The int id is turned into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbLayoutSelectedContactSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout attributes from the XML have no container to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbLayoutSelectedContactSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cusb_layout_selected_contact_sheet, parent, false);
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
