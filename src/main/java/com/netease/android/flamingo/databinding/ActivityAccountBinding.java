/*
 * Holds typed references to the views of activity_account: a LinearLayout root, an account
 * container, the add-account text and the logout button. inflate builds the layout and hands its
 * root to bind, which finds each child by id in order and throws for the first one absent.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.R;

/**
 * Typed holder for activity_account, in the shape of the other binding classes of the app.
 */
public final class ActivityAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A LinearLayout found by id below the root. bind needs it present, like the other two views,
     * or the whole bind fails.
     */
    @NonNull
    public final LinearLayout accountContainer;
    @NonNull
    public final TextView addAccount;
    @NonNull
    public final Button btLogout;

    private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountContainer, @NonNull TextView addAccount, @NonNull Button btLogout) {
        this.rootView = rootView;
        this.accountContainer = accountContainer;
        this.addAccount = addAccount;
        this.btLogout = btLogout;
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving the block early keeps the id of the missing
        // view. A layout without btLogout reaches the throw with id equal to R.id.btLogout.
        missingId: {
            id = R.id.accountContainer;
            LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountContainer == null) {
                break missingId;
            }
            id = R.id.addAccount;
            TextView addAccount = ViewBindings.findChildViewById(rootView, id);
            if (addAccount == null) {
                break missingId;
            }
            id = R.id.btLogout;
            Button btLogout = ViewBindings.findChildViewById(rootView, id);
            if (btLogout == null) {
                break missingId;
            }
            return new ActivityAccountBinding((LinearLayout) rootView, accountContainer, addAccount, btLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent by hand rather than by inflate, so root is the inflated
        // layout itself and can be bound.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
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
