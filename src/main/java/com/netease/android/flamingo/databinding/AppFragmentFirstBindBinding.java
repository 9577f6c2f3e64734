/*
 * Binds the app__fragment_first_bind layout: a FrameLayout root with two EditTexts, email and pwd,
 * a Button login and three ImageViews, cleanPwd, close and showPwd. bind checks the six children
 * in alphabetical order, cleanPwd first and showPwd last, and constructs the holder only when all
 * are present. inflate creates the tree first and then calls bind.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.R;

/**
 * Typed holder for app__fragment_first_bind, in the shape of the other binding classes of the app.
 */
public final class AppFragmentFirstBindBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView cleanPwd;
    @NonNull
    public final ImageView close;
    @NonNull
    public final EditText email;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final ImageView showPwd;

    private AppFragmentFirstBindBinding(@NonNull FrameLayout rootView, @NonNull ImageView cleanPwd, @NonNull ImageView close, @NonNull EditText email, @NonNull Button login, @NonNull EditText pwd, @NonNull ImageView showPwd) {
        this.rootView = rootView;
        this.cleanPwd = cleanPwd;
        this.close = close;
        this.email = email;
        this.login = login;
        this.pwd = pwd;
        this.showPwd = showPwd;
    }

    @NonNull
    public static AppFragmentFirstBindBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out here. Example: a layout lacking pwd passes cleanPwd, close,
        // email and login, then breaks with id equal to R.id.pwd and throws naming pwd. This
        // happens even if showPwd is also absent, since only the first missing view is reported.
        missingId: {
            id = R.id.cleanPwd;
            ImageView cleanPwd = ViewBindings.findChildViewById(rootView, id);
            if (cleanPwd == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }
            id = R.id.pwd;
            EditText pwd = ViewBindings.findChildViewById(rootView, id);
            if (pwd == null) {
                break missingId;
            }
            id = R.id.showPwd;
            ImageView showPwd = ViewBindings.findChildViewById(rootView, id);
            if (showPwd == null) {
                break missingId;
            }
            // Reached only when all six lookups returned views; the cast to FrameLayout fails with
            // ClassCastException for any other root type.
            return new AppFragmentFirstBindBinding((FrameLayout) rootView, cleanPwd, close, email, login, pwd, showPwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppFragmentFirstBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppFragmentFirstBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the returned view is the FrameLayout
        // root, which bind casts; if the inflater attached it, it would return the parent instead.
        View root = inflater.inflate(R.layout.app__fragment_first_bind, parent, false);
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
