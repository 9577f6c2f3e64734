/*
 * Binds activity_entry, a FrameLayout root holding a banner image, a main image and a skip tip
 * text, to final fields. bind checks the three views with nested ifs rather than a labelled block,
 * with the same result: a holder when all are found, otherwise a NullPointerException naming the
 * first missing id.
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
 * Typed holder for activity_entry, in the shape of the other binding classes of this package.
 */
public final class ActivityEntryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView banner;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView skipTip;

    private ActivityEntryBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner, @NonNull ImageView image, @NonNull TextView skipTip) {
        this.rootView = rootView;
        this.banner = banner;
        this.image = image;
        this.skipTip = skipTip;
    }

    @NonNull
    public static ActivityEntryBinding bind(@NonNull View view) {
        // id advances only as each lookup succeeds. A null banner leaves it at R.id.banner, and a
        // null skipTip leaves it at R.id.skipTip for the message below.
        int id = R.id.banner;
        ImageView banner = ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.skipTip;
                TextView skipTip = ViewBindings.findChildViewById(view, id);
                if (skipTip != null) {
                    return new ActivityEntryBinding((FrameLayout) view, banner, image, skipTip);
                }
            }
        }
        // Reached only when some lookup returned null; the message ends with the resource name of
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only for layout params. The view is attached by addView so that bind
        // receives the inflated FrameLayout, not the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_entry, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
