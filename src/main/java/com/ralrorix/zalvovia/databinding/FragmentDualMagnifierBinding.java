/*
 * Views of the dual magnifier: the padded content column and its three mode tabs. The child
 * fragment's container (dualContent) is reached through its id.
 */
package com.ralrorix.zalvovia.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDualMagnifierBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final LinearLayout content;
    @NonNull public final TextView tabDrugRecord;
    @NonNull public final TextView tabIris;
    @NonNull public final TextView tabTelescope;

    public FragmentDualMagnifierBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull TextView tabDrugRecord, @NonNull TextView tabIris, @NonNull TextView tabTelescope) {
        this.rootView = rootView;
        this.content = content;
        this.tabDrugRecord = tabDrugRecord;
        this.tabIris = tabIris;
        this.tabTelescope = tabTelescope;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }
}
