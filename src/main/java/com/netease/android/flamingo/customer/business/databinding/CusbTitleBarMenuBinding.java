/*
 * Wraps the inflated cusb_title_bar_menu tree: a LinearLayout root with three TextViews,
 * createCustomer, createCustomerByOcr and card2Customer. bind finds them beneath the root in that
 * order and throws NullPointerException for the first one missing. inflate builds the tree and
 * passes it to bind. Callers use the public fields to reach the three entries and getRoot for the
 * whole menu view.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_title_bar_menu, in the shape of the other binding classes of the app.
 */
public final class CusbTitleBarMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView createCustomer;
    @NonNull
    public final TextView createCustomerByOcr;
    @NonNull
    public final TextView card2Customer;

    private CusbTitleBarMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView createCustomer, @NonNull TextView createCustomerByOcr, @NonNull TextView card2Customer) {
        this.rootView = rootView;
        this.createCustomer = createCustomer;
        this.createCustomerByOcr = createCustomerByOcr;
        this.card2Customer = card2Customer;
    }

    @NonNull
    public static CusbTitleBarMenuBinding bind(@NonNull View rootView) {
        int id;
        // Suppose create_customer and create_customer_by_ocr are found but card2_customer is not.
        // Then id holds R.id.card2_customer when the break lands after the block, so the message
        // ends in id/card2_customer.
        missingId: {
            id = R.id.create_customer;
            TextView createCustomer = ViewBindings.findChildViewById(rootView, id);
            if (createCustomer == null) {
                break missingId;
            }
            id = R.id.create_customer_by_ocr;
            TextView createCustomerByOcr = ViewBindings.findChildViewById(rootView, id);
            if (createCustomerByOcr == null) {
                break missingId;
            }
            id = R.id.card2_customer;
            TextView card2Customer = ViewBindings.findChildViewById(rootView, id);
            if (card2Customer == null) {
                break missingId;
            }
            // This cast ties the holder to a LinearLayout root; changing the root type in the
            // layout makes bind throw.
            return new CusbTitleBarMenuBinding((LinearLayout) rootView, createCustomer, createCustomerByOcr, card2Customer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbTitleBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbTitleBarMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is this layout's root and not the
        // parent. Attachment is a separate addView below.
        View root = inflater.inflate(R.layout.cusb_title_bar_menu, parent, false);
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
