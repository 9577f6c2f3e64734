/*
 * Binds app__activity_change_pwd, a LinearLayout root with an account text, three password fields
 * and a submit button, to final fields. inflate creates the layout and gives its root to bind.
 * bind looks the views up by id in order and throws a NullPointerException naming the first one
 * missing, so a holder always has all five views.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.R;

/**
 * Typed holder for app__activity_change_pwd, in the shape of the other binding classes of the app.
 */
public final class AppActivityChangePwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView account;
    /**
     * The three password inputs are EditText and are found in the order confirmPwd, newPwd,
     * oldPwd. That order decides which id a missing-view error names when more than one is absent.
     */
    @NonNull
    public final EditText confirmPwd;
    @NonNull
    public final EditText newPwd;
    @NonNull
    public final EditText oldPwd;
    @NonNull
    public final Button submit;

    private AppActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView account, @NonNull EditText confirmPwd, @NonNull EditText newPwd, @NonNull EditText oldPwd, @NonNull Button submit) {
        this.rootView = rootView;
        this.account = account;
        this.confirmPwd = confirmPwd;
        this.newPwd = newPwd;
        this.oldPwd = oldPwd;
        this.submit = submit;
    }

    @NonNull
    public static AppActivityChangePwdBinding bind(@NonNull View rootView) {
        int id;
        // With both newPwd and submit missing, the lookups stop at newPwd: id holds R.id.newPwd at
        // the break, and submit is never searched.
        missingId: {
            id = R.id.account;
            TextView account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }
            id = R.id.confirmPwd;
            EditText confirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (confirmPwd == null) {
                break missingId;
            }
            id = R.id.newPwd;
            EditText newPwd = ViewBindings.findChildViewById(rootView, id);
            if (newPwd == null) {
                break missingId;
            }
            id = R.id.oldPwd;
            EditText oldPwd = ViewBindings.findChildViewById(rootView, id);
            if (oldPwd == null) {
                break missingId;
            }
            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            return new AppActivityChangePwdBinding((LinearLayout) rootView, account, confirmPwd, newPwd, oldPwd, submit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only for layout params and attached afterwards, so
        // bind gets the LinearLayout itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.app__activity_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The LinearLayout that bind was given and cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
