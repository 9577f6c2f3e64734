/*
 * Wraps the inflated cusb_layout_contact_empty tree: a FrameLayout root holding the emptyContainer
 * LinearLayout and the btGoAddContact Button. bind looks up empty_container first and
 * bt_go_add_contact second, and throws NullPointerException naming the first one it cannot find.
 * Both inflate forms create the tree and end in bind.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_layout_contact_empty, in the shape of the other binding classes of the app.
 */
public final class CusbLayoutContactEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final Button btGoAddContact;

    private CusbLayoutContactEmptyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyContainer, @NonNull Button btGoAddContact) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.btGoAddContact = btGoAddContact;
    }

    @NonNull
    public static CusbLayoutContactEmptyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all lookups one failure path. After a break, id still holds the
        // id whose lookup returned null. For example, with empty_container present and
        // bt_go_add_contact absent, the message gives a name ending in id/bt_go_add_contact.
        missingId: {
            id = R.id.empty_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.bt_go_add_contact;
            Button btGoAddContact = ViewBindings.findChildViewById(rootView, id);
            if (btGoAddContact == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails this cast.
            return new CusbLayoutContactEmptyBinding((FrameLayout) rootView, emptyContainer, btGoAddContact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbLayoutContactEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbLayoutContactEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; with true, parent.addView runs on
        // it.
        View root = inflater.inflate(R.layout.cusb_layout_contact_empty, parent, false);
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
