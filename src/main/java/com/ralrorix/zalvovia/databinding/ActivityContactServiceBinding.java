/*
 * Views of the contact service screen: btnCopy copies the contact id, btnBack closes the screen
 * and tvContactId shows the id.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Binds the contact service layout: its LinearLayout root, one Button and two TextViews, checked
 * once in bind and then held as fields.
 */
public final class ActivityContactServiceBinding implements ViewBinding {
    /**
     * Only getRoot returns this root; the three child views are public final and are fixed at
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final Button btnCopy;
    @NonNull public final TextView btnBack;
    @NonNull public final TextView tvContactId;

    /**
     * Assigns the views without checking them; callers normally get an instance from bind, which
     * rejects a layout that lacks any of the three views.
     */
    public ActivityContactServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy, @NonNull TextView btnBack, @NonNull TextView tvContactId) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnBack = btnBack;
        this.tvContactId = tvContactId;
    }

    /**
     * Narrows the root to LinearLayout so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates with no parent and no attaching, so the root has no layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root and not parent;
        // parent only gives LayoutParams. If attachToParent is true, a non-null parent is required
        // for the addView below.
        View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactServiceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for every failed lookup; id is reassigned before
        // each search, so after a break it names the view that was not found.
        missingId: {
            id = R.id.btn_copy;
            // btnCopy must be a Button; the two TextViews are searched after it, so a layout
            // missing btn_copy and tv_contact_id reports btn_copy.
            Button btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_contact_id;
            TextView tvContactId = ViewBindings.findChildViewById(rootView, id);
            if (tvContactId == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ActivityContactServiceBinding((LinearLayout) rootView, btnCopy, btnBack, tvContactId);
        }
        // Turns the numeric id into its resource name, e.g. com.ralrorix.zalvovia:id/btn_back, so
        // the NullPointerException message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
