/*
 * Binds the app__layout_mobile_login layout, a LinearLayout root with the TextView areaCode, the
 * ImageView cleanCode, the CountDownTextView countDown and EditTexts etPhone and etVerify. The
 * inflate overloads inflate the tree and pass its root to bind. bind finds all five children by ID
 * and only then constructs the holder, throwing on the first one missing.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.core.views.CountDownTextView;
import com.netease.android.flamingo.R;

/**
 * Typed holder for app__layout_mobile_login, in the shape of the other binding classes of the app.
 */
public final class AppLayoutMobileLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView areaCode;
    @NonNull
    public final ImageView cleanCode;
    /**
     * Typed as CountDownTextView, so the view with this ID must be that class or a subclass of it,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CountDownTextView countDown;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerify;

    private AppLayoutMobileLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCode, @NonNull ImageView cleanCode, @NonNull CountDownTextView countDown, @NonNull EditText etPhone, @NonNull EditText etVerify) {
        this.rootView = rootView;
        this.areaCode = areaCode;
        this.cleanCode = cleanCode;
        this.countDown = countDown;
        this.etPhone = etPhone;
        this.etVerify = etVerify;
    }

    @NonNull
    public static AppLayoutMobileLoginBinding bind(@NonNull View rootView) {
        int id;
        // Example: a layout whose etPhone is missing passes areaCode, cleanCode and countDown,
        // then breaks with id equal to R.id.etPhone. The exception names etPhone, and etVerify is
        // not looked up.
        missingId: {
            id = R.id.areaCode;
            TextView areaCode = ViewBindings.findChildViewById(rootView, id);
            if (areaCode == null) {
                break missingId;
            }
            id = R.id.cleanCode;
            ImageView cleanCode = ViewBindings.findChildViewById(rootView, id);
            if (cleanCode == null) {
                break missingId;
            }
            id = R.id.countDown;
            CountDownTextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }
            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.etVerify;
            EditText etVerify = ViewBindings.findChildViewById(rootView, id);
            if (etVerify == null) {
                break missingId;
            }
            // All five lookups succeeded; the root itself must also be a LinearLayout for this
            // cast to pass.
            return new AppLayoutMobileLoginBinding((LinearLayout) rootView, areaCode, cleanCode, countDown, etPhone, etVerify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppLayoutMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLayoutMobileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned root is the layout's own LinearLayout; the parent,
        // if given, only supplies layout params until addView below attaches it.
        View root = inflater.inflate(R.layout.app__layout_mobile_login, parent, false);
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
