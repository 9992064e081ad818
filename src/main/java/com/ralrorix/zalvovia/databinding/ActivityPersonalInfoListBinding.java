/*
 * Views of the personal info screen: a header with back button and title over the list of
 * personal info rows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Binds the personal info list layout: a LinearLayout root holding a Button, a TextView and a
 * RecyclerView, each checked once in bind.
 */
public final class ActivityPersonalInfoListBinding implements ViewBinding {
    /**
     * Returned only by getRoot; the three child views are public final and set once in the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final Button btnBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Stores the views as given without checking them; bind checks that each one exists before it
     * calls this constructor.
     */
    public ActivityPersonalInfoListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root as a LinearLayout so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root has no LayoutParams until it is placed
     * in a container.
     */
    @NonNull
    public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout's own root; parent
        // only decides LayoutParams. addView below runs only when asked and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_personal_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalInfoListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it on the id that was not found.
        missingId: {
            id = R.id.btn_back;
            // btnBack must be a Button here, unlike the TextView back views of other screens; a
            // view of another class under btn_back throws ClassCastException at this assignment.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // All three views exist at this point; the root must be a LinearLayout for the cast.
            return new ActivityPersonalInfoListBinding((LinearLayout) rootView, btnBack, tvTitle, recyclerView);
        }
        // Example: if recycler_view is missing, the message ends with its full resource name, such
        // as com.ralrorix.zalvovia:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
