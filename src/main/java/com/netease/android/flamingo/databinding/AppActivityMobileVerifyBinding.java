/*
 * Holds typed references to the five required child views of the app__activity_mobile_verify
 * layout under a LinearLayout root. Both inflate overloads end in bind. bind looks up each child
 * by ID and calls the private constructor only when all five are found, so every instance has
 * non-null fields. getRoot hands back the root for the caller to display.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Typed holder for app__activity_mobile_verify, in the shape of the other binding classes of the app.
 */
public final class AppActivityMobileVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btLog;
    @NonNull
    public final ImageView cleanCode;
    @NonNull
    public final CountDownTextView countDown;
    @NonNull
    public final EditText etVerify;
    @NonNull
    public final TextView tvSendCodeLabel;

    private AppActivityMobileVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btLog, @NonNull ImageView cleanCode, @NonNull CountDownTextView countDown, @NonNull EditText etVerify, @NonNull TextView tvSendCodeLabel) {
        this.rootView = rootView;
        this.btLog = btLog;
        this.cleanCode = cleanCode;
        this.countDown = countDown;
        this.etVerify = etVerify;
        this.tvSendCodeLabel = tvSendCodeLabel;
    }

    @NonNull
    public static AppActivityMobileVerifyBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block, skips the constructor and reaches
        // the exception below. Example: if btLog is found but cleanCode is not, id still equals
        // R.id.cleanCode at the break. The message then names cleanCode's resource, and countDown,
        // etVerify and tvSendCodeLabel are never searched.
        missingId: {
            id = R.id.btLog;
            Button btLog = ViewBindings.findChildViewById(rootView, id);
            if (btLog == null) {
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
            id = R.id.etVerify;
            EditText etVerify = ViewBindings.findChildViewById(rootView, id);
            if (etVerify == null) {
                break missingId;
            }
            id = R.id.tvSendCodeLabel;
            TextView tvSendCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCodeLabel == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // ClassCastException, after all lookups have succeeded.
            return new AppActivityMobileVerifyBinding((LinearLayout) rootView, btLog, cleanCode, countDown, etVerify, tvSendCodeLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppActivityMobileVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityMobileVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself rather than the
        // parent, while a non-null parent still supplies layout params. Attaching is done by hand
        // just below.
        View root = inflater.inflate(R.layout.app__activity_mobile_verify, parent, false);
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
