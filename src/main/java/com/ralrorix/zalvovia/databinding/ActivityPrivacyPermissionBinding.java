/*
 * Views of the privacy permission screen: a header with back button and title over the list of
 * permission rows.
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
 * Binds the privacy permission layout: a LinearLayout root with a Button, a TextView and a
 * RecyclerView, found once in bind and then read as fields.
 */
public final class ActivityPrivacyPermissionBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; the child views are public final and cannot change after
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final Button btnBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Does not check its arguments; bind is the path that ensures each view exists before building
     * an instance.
     */
    public ActivityPrivacyPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    /**
     * Narrows the root to LinearLayout, so callers can use it without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates without a parent and without attaching, so the root gets no
     * LayoutParams until a caller adds it.
     */
    @NonNull
    public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, which then returns this layout's root instead of
        // parent; parent only gives LayoutParams. If attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_privacy_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so leaving this block early keeps the id of the missing
        // view.
        missingId: {
            id = R.id.btn_back;
            // Lookups go btn_back, tv_title, recycler_view; when several are missing, the earliest
            // in this order is named.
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
            // Reached only when all three views exist; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ActivityPrivacyPermissionBinding((LinearLayout) rootView, btnBack, tvTitle, recyclerView);
        }
        // Example: with tv_title absent, id is R.id.tv_title and the message ends with the full
        // name, such as com.ralrorix.zalvovia:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
