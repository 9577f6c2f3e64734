/*
 * Wraps the inflated cusb_activity_my_card_case tree: a FrameLayout root holding the rvMyCards
 * RecyclerView. inflate builds the tree and passes it to bind, which must find rvMyCards beneath
 * the root or throw. Callers then reach the list through the field and the root through getRoot.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_activity_my_card_case, in the shape of the other binding classes of the app.
 */
public final class CusbActivityMyCardCaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvMyCards;

    private CusbActivityMyCardCaseBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMyCards) {
        this.rootView = rootView;
        this.rvMyCards = rvMyCards;
    }

    @NonNull
    public static CusbActivityMyCardCaseBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, the labeled block has one exit. If rv_my_cards is not
        // found, control jumps to the lines after the block, which turn the id into its resource
        // name for the NullPointerException message.
        missingId: {
            id = R.id.rv_my_cards;
            RecyclerView rvMyCards = ViewBindings.findChildViewById(rootView, id);
            if (rvMyCards == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new CusbActivityMyCardCaseBinding((FrameLayout) rootView, rvMyCards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbActivityMyCardCaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root's layout attributes from the
        // XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbActivityMyCardCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cusb_activity_my_card_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
