/*
 * Wraps the inflated cusb_customer_contact_seatch_layout tree, a FrameLayout root with the
 * rvResult RecyclerView inside it. bind checks that rv_result exists beneath the given root and
 * builds the holder, or throws NullPointerException naming the id. inflate creates the tree first
 * and then delegates to bind.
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
 * Typed holder for cusb_customer_contact_seatch_layout, in the shape of the other binding classes of the app.
 */
public final class CusbCustomerContactSeatchLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvResult;

    /**
     * Only bind calls this, after the lookup has succeeded, so rvResult is never null in a built
     * holder.
     */
    private CusbCustomerContactSeatchLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvResult) {
        this.rootView = rootView;
        this.rvResult = rvResult;
    }

    @NonNull
    public static CusbCustomerContactSeatchLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_result;
            RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
            if (rvResult == null) {
                break missingId;
            }
            return new CusbCustomerContactSeatchLayoutBinding((FrameLayout) rootView, rvResult);
        }
        // Reached only by breaking out of the block; getResourceName turns the int id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbCustomerContactSeatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbCustomerContactSeatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the caller must pass a parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.cusb_customer_contact_seatch_layout, parent, false);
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
