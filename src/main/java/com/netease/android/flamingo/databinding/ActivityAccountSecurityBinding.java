/*
 * Binds the views of activity_account_security to final fields: a LinearLayout root and five text
 * views for account management, password change, devices, the email and logout. bind looks each
 * one up by id in a fixed order and stops at the first missing one. The inflate overloads create
 * the layout and always go through bind, so a holder exists only when all five views were found.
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
 * Typed holder for activity_account_security, in the shape of the other binding classes of the app.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView containerAccountManager;
    @NonNull
    public final TextView containerChangePsd;
    @NonNull
    public final TextView containerDevice;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView loginOut;

    /**
     * Only bind calls this constructor, and only after every view has been found, so no field is
     * ever null.
     */
    private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull TextView containerAccountManager, @NonNull TextView containerChangePsd, @NonNull TextView containerDevice, @NonNull TextView email, @NonNull TextView loginOut) {
        this.rootView = rootView;
        this.containerAccountManager = containerAccountManager;
        this.containerChangePsd = containerChangePsd;
        this.containerDevice = containerDevice;
        this.email = email;
        this.loginOut = loginOut;
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup share one exit. A break skips the return and
        // lands on the throw with id still naming the view just searched. If email is missing,
        // containerAccountManager, containerChangePsd and containerDevice were found first and the
        // message names email.
        missingId: {
            id = R.id.containerAccountManager;
            TextView containerAccountManager = ViewBindings.findChildViewById(rootView, id);
            if (containerAccountManager == null) {
                break missingId;
            }
            id = R.id.containerChangePsd;
            TextView containerChangePsd = ViewBindings.findChildViewById(rootView, id);
            if (containerChangePsd == null) {
                break missingId;
            }
            id = R.id.containerDevice;
            TextView containerDevice = ViewBindings.findChildViewById(rootView, id);
            if (containerDevice == null) {
                break missingId;
            }
            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.loginOut;
            TextView loginOut = ViewBindings.findChildViewById(rootView, id);
            if (loginOut == null) {
                break missingId;
            }
            return new ActivityAccountSecurityBinding((LinearLayout) rootView, containerAccountManager, containerChangePsd, containerDevice, email, loginOut);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout that bind was given, cast from View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
