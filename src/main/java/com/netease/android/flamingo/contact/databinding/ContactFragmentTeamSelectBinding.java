/*
 * Binds the team select fragment's layout, whose root view is itself the team list. bind therefore
 * needs no id lookups: it casts the root to RecyclerView and uses that one view as both the root
 * and contactListView. inflate reads contact__fragment_team_select and passes the root to bind.
 */
package com.netease.android.flamingo.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.netease.android.flamingo.contact.R;

/**
 * Typed holder for contact__fragment_team_select, in the shape of the other binding classes of the app.
 */
public final class ContactFragmentTeamSelectBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView contactListView;

    private ContactFragmentTeamSelectBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView contactListView) {
        this.rootView = rootView;
        this.contactListView = contactListView;
    }

    @NonNull
    public static ContactFragmentTeamSelectBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView fails here with a ClassCastException; there is no id
        // check because the list is the root.
        RecyclerView contactListView = (RecyclerView) rootView;
        return new ContactFragmentTeamSelectBinding(contactListView, contactListView);
    }

    @NonNull
    public static ContactFragmentTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactFragmentTeamSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the root rather than the parent, while the
        // parent still supplies layout params; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.contact__fragment_team_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
