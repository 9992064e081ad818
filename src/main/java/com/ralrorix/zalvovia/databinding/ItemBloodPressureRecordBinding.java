/*
 * Wraps the root LinearLayout of a record item layout, and getRoot returns it for a parent to
 * attach.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBloodPressureRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Keeps only rootLayout in a field; the four TextView arguments get no field of their own
     * here.
     */
    public ItemBloodPressureRecordBinding(@NonNull LinearLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
