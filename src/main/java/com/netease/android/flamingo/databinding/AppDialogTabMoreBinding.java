/*
 * Binds the app__dialog_tab_more layout: a LinearLayout root holding the TextViews cancel, edit
 * and noMoreTab and the RecyclerView rv. bind resolves the four children in that order and stops
 * at the first one absent. Only a fully resolved set reaches the private constructor; the inflate
 * overloads produce the root and funnel it into bind.
 */
package com.netease.android.flamingo.databinding;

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
import com.netease.android.flamingo.R;

/**
 * Typed holder for app__dialog_tab_more, in the shape of the other binding classes of the app.
 */
public final class AppDialogTabMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView edit;
    @NonNull
    public final TextView noMoreTab;
    /**
     * Typed as RecyclerView, so a view with ID rv of another class fails with ClassCastException
     * when bind assigns it.
     */
    @NonNull
    public final RecyclerView rv;

    private AppDialogTabMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView edit, @NonNull TextView noMoreTab, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.edit = edit;
        this.noMoreTab = noMoreTab;
        this.rv = rv;
    }

    @NonNull
    public static AppDialogTabMoreBinding bind(@NonNull View rootView) {
        int id;
        // Example: with cancel and edit present but noMoreTab missing, the block is left at the
        // noMoreTab check. id then holds R.id.noMoreTab and rv is never looked up.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.edit;
            TextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }
            id = R.id.noMoreTab;
            TextView noMoreTab = ViewBindings.findChildViewById(rootView, id);
            if (noMoreTab == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            return new AppDialogTabMoreBinding((LinearLayout) rootView, cancel, edit, noMoreTab, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views raise NullPointerException carrying the full resource name from
        // getResourceName, so the failing view can be identified from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppDialogTabMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogTabMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app__dialog_tab_more, parent, false);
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
