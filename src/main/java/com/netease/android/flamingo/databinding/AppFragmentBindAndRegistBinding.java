/*
 * Binds the app__fragment_bind_and_regist layout, whose FrameLayout root contains an ImageView
 * close and a TextView item. The inflate overloads create the tree and hand its root to bind. bind
 * looks up both children and builds the holder only when neither is missing.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.R;

/**
 * Typed holder for app__fragment_bind_and_regist, in the shape of the other binding classes of the app.
 */
public final class AppFragmentBindAndRegistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView item;

    private AppFragmentBindAndRegistBinding(@NonNull FrameLayout rootView, @NonNull ImageView close, @NonNull TextView item) {
        this.rootView = rootView;
        this.close = close;
        this.item = item;
    }

    @NonNull
    public static AppFragmentBindAndRegistBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives the break and
        // identifies which lookup failed.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.item;
            TextView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }
            return new AppFragmentBindAndRegistBinding((FrameLayout) rootView, close, item);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppFragmentBindAndRegistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppFragmentBindAndRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since it receives addView
        // directly. With false, parent may be null and only affects the inflated root's layout
        // params.
        View root = inflater.inflate(R.layout.app__fragment_bind_and_regist, parent, false);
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
