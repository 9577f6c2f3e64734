/*
 * Binds the card edit screen's layout. inflate reads cusb_activity_card_scan_result, and bind
 * finds the five text boxes for name, company, title, email and phone under a LinearLayout root.
 * If any box is absent, bind throws a NullPointerException naming it, so a built holder has all
 * five. CardScanResultActivity reads and writes the boxes through these fields.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_activity_card_scan_result, in the shape of the other binding classes of the app.
 */
public final class CusbActivityCardScanResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editCompany;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editPhone;

    /**
     * Private so that instances come only from bind, after every box has been found.
     */
    private CusbActivityCardScanResultBinding(@NonNull LinearLayout rootView, @NonNull EditText editName, @NonNull EditText editCompany, @NonNull EditText editTitle, @NonNull EditText editEmail, @NonNull EditText editPhone) {
        this.rootView = rootView;
        this.editName = editName;
        this.editCompany = editCompany;
        this.editTitle = editTitle;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
    }

    @NonNull
    public static CusbActivityCardScanResultBinding bind(@NonNull View rootView) {
        int id;
        // The boxes are looked up in a fixed order, and id is set before each lookup, so a break
        // leaves id on the first missing box. With edit_title absent, for example, name and
        // company are found and the message names edit_title.
        missingId: {
            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }
            id = R.id.edit_company;
            EditText editCompany = ViewBindings.findChildViewById(rootView, id);
            if (editCompany == null) {
                break missingId;
            }
            id = R.id.edit_title;
            EditText editTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTitle == null) {
                break missingId;
            }
            id = R.id.edit_email;
            EditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }
            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, which fails with a ClassCastException if the
            // layout's root is another type.
            return new CusbActivityCardScanResultBinding((LinearLayout) rootView, editName, editCompany, editTitle, editEmail, editPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbActivityCardScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbActivityCardScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the root rather than the parent, while the
        // parent still supplies layout params; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.cusb_activity_card_scan_result, parent, false);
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
