/*
 * Wraps one cusb_item_selector_contact row: a LinearLayout root with the checkTextView, name and
 * email views. ContactSelectorAdapter inflates it in onCreateViewHolder to make the row view. It
 * calls bind again on each onBindViewHolder to reach the three views and fill them from a
 * ContactSelectorModel. bind resolves the views in the order checkTextView, name, email and throws
 * for the first missing one.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_item_selector_contact, in the shape of the other binding classes of the app.
 */
public final class CusbItemSelectorContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckedTextView checkTextView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView email;

    private CusbItemSelectorContactBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView checkTextView, @NonNull TextView name, @NonNull TextView email) {
        this.rootView = rootView;
        this.checkTextView = checkTextView;
        this.name = name;
        this.email = email;
    }

    @NonNull
    public static CusbItemSelectorContactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkTextView;
            CheckedTextView checkTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkTextView == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            // The root must be a LinearLayout; the adapter's item views come from this layout, so
            // the cast matches them.
            return new CusbItemSelectorContactBinding((LinearLayout) rootView, checkTextView, name, email);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbItemSelectorContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbItemSelectorContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The adapter passes the RecyclerView as parent with attach set to false. The row gets the
        // parent's layout params, and RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.cusb_item_selector_contact, parent, false);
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
