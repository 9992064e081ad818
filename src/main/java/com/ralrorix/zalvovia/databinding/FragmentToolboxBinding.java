/*
 * Pairs a LinearLayout root with a RecyclerView of tools; getRoot returns the root for display.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentToolboxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull public final RecyclerView toolList;

    /**
     * Stores both views as given and leaves the adapter and layout manager for toolList to the
     * caller.
     */
    public FragmentToolboxBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView toolList) {
        this.rootLayout = rootLayout;
        this.toolList = toolList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
