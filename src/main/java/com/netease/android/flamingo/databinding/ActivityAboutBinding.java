/*
 * Holds typed references to the views of activity_about, a LinearLayout root with the app icon and
 * six text views. inflate creates the layout and passes its root to bind. bind looks up each view
 * by id in a fixed order and either builds the holder or throws, naming the first id it could not
 * find.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.R;

/**
 * Typed holder for activity_about, in the shape of the other binding classes of the app.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts the view it is given to LinearLayout,
     * so binding a layout with another root type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView ipc;
    @NonNull
    public final TextView privacyInfo;
    @NonNull
    public final TextView serviceInfo;
    @NonNull
    public final TextView thirdPartySdk;
    @NonNull
    public final TextView userManual;
    @NonNull
    public final TextView versionName;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon, @NonNull TextView ipc, @NonNull TextView privacyInfo, @NonNull TextView serviceInfo, @NonNull TextView thirdPartySdk, @NonNull TextView userManual, @NonNull TextView versionName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.ipc = ipc;
        this.privacyInfo = privacyInfo;
        this.serviceInfo = serviceInfo;
        this.thirdPartySdk = thirdPartySdk;
        this.userManual = userManual;
        this.versionName = versionName;
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // at the first view not found. For example, with no userManual child the break comes after
        // thirdPartySdk was found, and id holds R.id.userManual.
        missingId: {
            id = R.id.appIcon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }
            id = R.id.ipc;
            TextView ipc = ViewBindings.findChildViewById(rootView, id);
            if (ipc == null) {
                break missingId;
            }
            id = R.id.privacyInfo;
            TextView privacyInfo = ViewBindings.findChildViewById(rootView, id);
            if (privacyInfo == null) {
                break missingId;
            }
            id = R.id.serviceInfo;
            TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (serviceInfo == null) {
                break missingId;
            }
            id = R.id.thirdPartySdk;
            TextView thirdPartySdk = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartySdk == null) {
                break missingId;
            }
            id = R.id.userManual;
            TextView userManual = ViewBindings.findChildViewById(rootView, id);
            if (userManual == null) {
                break missingId;
            }
            id = R.id.versionName;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }
            return new ActivityAboutBinding((LinearLayout) rootView, appIcon, ipc, privacyInfo, serviceInfo, thirdPartySdk, userManual, versionName);
        }
        // getResourceName turns the id back into its package:type/entry name, so the message ends
        // with something like :id/versionName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, so the call returns the layout's own
        // root rather than the parent, and bind needs that root. parent still supplies the layout
        // params. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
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
