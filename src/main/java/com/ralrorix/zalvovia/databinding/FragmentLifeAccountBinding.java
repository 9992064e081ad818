/*
 * Binds a list screen rooted in a LinearLayout: a RecyclerView of records, an empty-state text, a
 * summary layout, total and balance texts, and an extended floating action button. Code holding
 * this binding fills the list and texts and returns the layout from getRoot as its view.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralrorix.zalvovia.R;

public final class FragmentLifeAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Keeping emptyText and recordList side by side lets calling code switch visibility between
     * them; this class sets neither.
     */
    @NonNull public final TextView emptyText;
    @NonNull public final ExtendedFloatingActionButton addButton;
    @NonNull public final LinearLayout summaryLayout;
    @NonNull public final RecyclerView recordList;
    @NonNull public final TextView totalText;
    @NonNull public final TextView balanceText;

    /**
     * Fields are filled straight from the arguments, and nothing here attaches an adapter or
     * layout manager to recordList.
     */
    public FragmentLifeAccountBinding(@NonNull LinearLayout rootLayout, @NonNull TextView emptyText, @NonNull ExtendedFloatingActionButton addButton, @NonNull LinearLayout summaryLayout, @NonNull RecyclerView recordList, @NonNull TextView totalText, @NonNull TextView balanceText) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.addButton = addButton;
        this.summaryLayout = summaryLayout;
        this.recordList = recordList;
        this.totalText = totalText;
        this.balanceText = balanceText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLifeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLifeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_life_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLifeAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.add_button;
            ExtendedFloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.summary_layout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }
            id = R.id.record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }
            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            return new FragmentLifeAccountBinding((LinearLayout) rootView, emptyText, addButton, summaryLayout, recordList, totalText, balanceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
