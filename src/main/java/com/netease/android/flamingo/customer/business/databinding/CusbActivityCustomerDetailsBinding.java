/*
 * Wraps an inflated cusb_activity_customer_details view tree, holding its LinearLayout root and
 * two TextViews, for the domain and the contacts, as final fields. Both inflate overloads create
 * the tree and hand it to bind. bind looks up each child by id in a fixed order and either builds
 * the holder or throws. CustomerDetailsActivity inflates it and writes the domain and the joined
 * contact lines into the two TextViews.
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
 * Typed holder for cusb_activity_customer_details, in the shape of the other binding classes of the app.
 */
public final class CusbActivityCustomerDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView customerDomain;
    @NonNull
    public final TextView customerContacts;

    private CusbActivityCustomerDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView customerDomain, @NonNull TextView customerContacts) {
        this.rootView = rootView;
        this.customerDomain = customerDomain;
        this.customerContacts = customerContacts;
    }

    @NonNull
    public static CusbActivityCustomerDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path. Because id
        // always holds the id tried last, the message names the first missing view. For example,
        // if customer_domain is found but customer_contacts is absent, the message gives a name
        // ending in id/customer_contacts.
        missingId: {
            id = R.id.customer_domain;
            TextView customerDomain = ViewBindings.findChildViewById(rootView, id);
            if (customerDomain == null) {
                break missingId;
            }
            id = R.id.customer_contacts;
            TextView customerContacts = ViewBindings.findChildViewById(rootView, id);
            if (customerContacts == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CusbActivityCustomerDetailsBinding((LinearLayout) rootView, customerDomain, customerContacts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // Attaching is done separately by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cusb_activity_customer_details, parent, false);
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
