/*
 * Binds the app__dialog_info layout, a LinearLayout root with two required TextViews, info and ok.
 * inflate builds the view tree and passes its root to bind. bind finds both children by ID before
 * constructing the holder, so a created instance always has both fields set.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.R;

/**
 * Typed holder for app__dialog_info, in the shape of the other binding classes of the app.
 */
public final class AppDialogInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView ok;

    private AppDialogInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView info, @NonNull TextView ok) {
        this.rootView = rootView;
        this.info = info;
        this.ok = ok;
    }

    @NonNull
    public static AppDialogInfoBinding bind(@NonNull View rootView) {
        // Remembers which ID was searched last; the exception below turns it into a resource name
        // for the message.
        int id;
        missingId: {
            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }
            return new AppDialogInfoBinding((LinearLayout) rootView, info, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params are not generated
        // from any parent and the caller must add the root to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app__dialog_info, parent, false);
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
