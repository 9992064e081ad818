/*
 * Bundles the views of the drug history screen: back and clear texts, the empty view and the
 * record list, under a LinearLayout root.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Binds the drug history layout, whose LinearLayout root holds two TextViews, the LinearLayout
 * used as the empty view and a RecyclerView; all four are checked in bind.
 */
public final class ActivityDrugHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; the four child views are public final and cannot change after
     * construction.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView btnBack;
    @NonNull public final TextView btnClear;
    @NonNull public final LinearLayout emptyLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Private here, unlike the other bindings, so the only way to get an instance is bind or
     * inflate, and every instance has passed the null checks in bind.
     */
    private ActivityDrugHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnClear, @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Gives callers the root as a LinearLayout, not only as a View.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the root's layout attributes stay without
     * LayoutParams until the caller adds it.
     */
    @NonNull
    public static ActivityDrugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrugHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the inflated root, not parent; parent only
        // decides LayoutParams. A caller that passes attachToParent true must give a parent for
        // addView.
        View root = inflater.inflate(R.layout.activity_drug_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrugHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block leaves it pointing at the
        // view that was not found.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_clear;
            TextView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            // emptyLayout is searched before recyclerView, so a layout missing both reports
            // empty_layout.
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            // The generic lookup casts to the assigned type; a view under recycler_view that is
            // not a RecyclerView throws ClassCastException here, not a missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // All four views exist at this point; the root must be a LinearLayout for the cast to
            // succeed.
            return new ActivityDrugHistoryBinding((LinearLayout) rootView, btnBack, btnClear, emptyLayout, recyclerView);
        }
        // Example: if recycler_view is absent, the message reads "Missing required view with ID: "
        // followed by the full resource name ending in id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
