/*
 * Binds the app__layout_mail_login layout, a LinearLayout root with nine required children: the
 * AutoCompleteTextView email, EditTexts pwd and verifyCode, TextView errorTips, ImageViews
 * cleanEmail, cleanPwd, imageCode and showPwd, and the nested LinearLayout verifyLayout. bind
 * resolves them one by one and builds the holder only when all nine are present. The inflate
 * overloads create the tree and call bind, and getRoot returns the outer LinearLayout.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.R;

/**
 * Typed holder for app__layout_mail_login, in the shape of the other binding classes of the app.
 */
public final class AppLayoutMailLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView cleanEmail;
    @NonNull
    public final ImageView cleanPwd;
    @NonNull
    public final AutoCompleteTextView email;
    @NonNull
    public final TextView errorTips;
    @NonNull
    public final ImageView imageCode;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final ImageView showPwd;
    @NonNull
    public final EditText verifyCode;
    /**
     * A LinearLayout inside the root that is found like any other child, so hiding it at run time
     * does not affect binding, but removing it from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout verifyLayout;

    private AppLayoutMailLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView cleanEmail, @NonNull ImageView cleanPwd, @NonNull AutoCompleteTextView email, @NonNull TextView errorTips, @NonNull ImageView imageCode, @NonNull EditText pwd, @NonNull ImageView showPwd, @NonNull EditText verifyCode, @NonNull LinearLayout verifyLayout) {
        this.rootView = rootView;
        this.cleanEmail = cleanEmail;
        this.cleanPwd = cleanPwd;
        this.email = email;
        this.errorTips = errorTips;
        this.imageCode = imageCode;
        this.pwd = pwd;
        this.showPwd = showPwd;
        this.verifyCode = verifyCode;
        this.verifyLayout = verifyLayout;
    }

    @NonNull
    public static AppLayoutMailLoginBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order from cleanEmail to verifyLayout. Example: if errorTips is
        // missing, the block is left right after the email check with id set to R.id.errorTips.
        // imageCode, pwd, showPwd, verifyCode and verifyLayout are then never searched.
        missingId: {
            id = R.id.cleanEmail;
            ImageView cleanEmail = ViewBindings.findChildViewById(rootView, id);
            if (cleanEmail == null) {
                break missingId;
            }
            id = R.id.cleanPwd;
            ImageView cleanPwd = ViewBindings.findChildViewById(rootView, id);
            if (cleanPwd == null) {
                break missingId;
            }
            id = R.id.email;
            // The assignment casts the found view to AutoCompleteTextView, so a plain EditText
            // with this ID would fail here with ClassCastException.
            AutoCompleteTextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.errorTips;
            TextView errorTips = ViewBindings.findChildViewById(rootView, id);
            if (errorTips == null) {
                break missingId;
            }
            id = R.id.imageCode;
            ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
            if (imageCode == null) {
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
            id = R.id.verifyCode;
            EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }
            id = R.id.verifyLayout;
            LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyLayout == null) {
                break missingId;
            }
            return new AppLayoutMailLoginBinding((LinearLayout) rootView, cleanEmail, cleanPwd, email, errorTips, imageCode, pwd, showPwd, verifyCode, verifyLayout);
        }
        // getResourceName turns the stored ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppLayoutMailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLayoutMailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the LinearLayout root, not the parent, is returned; when
        // attachToParent is true it is then added to the parent with addView.
        View root = inflater.inflate(R.layout.app__layout_mail_login, parent, false);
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
