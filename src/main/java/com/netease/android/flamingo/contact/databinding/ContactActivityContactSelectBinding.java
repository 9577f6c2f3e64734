/*
 * Binds the contact select screen's layout to typed fields. inflate reads
 * contact__activity_contact_select and hands the root to bind, which looks up the frame container
 * and the OK button by id and builds the holder. A missing view makes bind throw a
 * NullPointerException naming that view, so a built holder always has both views.
 */
package com.netease.android.flamingo.contact.databinding;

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
import com.netease.android.flamingo.contact.R;

/**
 * Typed holder for contact__activity_contact_select, in the shape of the other binding classes of the app.
 */
public final class ContactActivityContactSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout contactSelectContainer;
    @NonNull
    public final Button contactSelectOk;

    private ContactActivityContactSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contactSelectContainer, @NonNull Button contactSelectOk) {
        this.rootView = rootView;
        this.contactSelectContainer = contactSelectContainer;
        this.contactSelectOk = contactSelectOk;
    }

    @NonNull
    public static ContactActivityContactSelectBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error. id is set before
        // each lookup, so after a break it still holds the missing view's id. For example, if the
        // container is found but contact_select_ok is not, the message ends with the resource name
        // of contact_select_ok.
        missingId: {
            id = R.id.contact_select_container;
            FrameLayout contactSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactSelectContainer == null) {
                break missingId;
            }
            id = R.id.contact_select_ok;
            Button contactSelectOk = ViewBindings.findChildViewById(rootView, id);
            if (contactSelectOk == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // a ClassCastException.
            return new ContactActivityContactSelectBinding((LinearLayout) rootView, contactSelectContainer, contactSelectOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContactActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but returns the root itself, which bind needs; attaching is done by hand below, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.contact__activity_contact_select, parent, false);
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
