/*
 * Bundles the views of the drug history screen: back (b) and clear (c) texts, the empty view (d)
 * and the record list (e), under a LinearLayout root.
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

public final class ActivityDrugHistoryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView b;
    @NonNull public final TextView c;
    @NonNull public final LinearLayout d;
    @NonNull public final RecyclerView e;

    private ActivityDrugHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull TextView c, @NonNull LinearLayout d, @NonNull RecyclerView e) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrugHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drug_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrugHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            LinearLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            RecyclerView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            return new ActivityDrugHistoryBinding((LinearLayout) rootView, b, c, d, e);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
