/*
 * Binds a list screen rooted in a LinearLayout: a RecyclerView of records, an empty-state text, a
 * summary layout, total and balance texts, and an extended floating action button. Code holding
 * this binding fills the list and texts and returns the layout from getRoot as its view.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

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
}
