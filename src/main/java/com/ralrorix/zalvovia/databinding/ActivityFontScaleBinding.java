/*
 * Holds the views of the font-scale activity: the apply, zoom and reset buttons, the 0..100 scale
 * SeekBar, the percentage label and the preview text, under a root LinearLayout.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Binds the font-scale layout: the root LinearLayout, four Buttons, a SeekBar and two TextViews,
 * each found once in bind and then read as fields.
 */
public final class ActivityFontScaleBinding implements ViewBinding {
    /**
     * Unlike the other bindings, the root is a public field, so callers can reach it directly as
     * well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull public final Button btnApply;
    @NonNull public final SeekBar seekScale;
    @NonNull public final Button btnZoomIn;
    @NonNull public final Button btnZoomOut;
    @NonNull public final Button btnReset;
    @NonNull public final TextView tvScaleValue;
    @NonNull public final TextView tvPreview;

    /**
     * Takes the views in a fixed order, and four of them are Buttons; because the types match,
     * swapping two Button arguments would still compile but wire the wrong buttons.
     */
    public ActivityFontScaleBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnApply, @NonNull SeekBar seekScale, @NonNull Button btnZoomIn, @NonNull Button btnZoomOut, @NonNull Button btnReset, @NonNull TextView tvScaleValue, @NonNull TextView tvPreview) {
        this.rootLayout = rootLayout;
        this.btnApply = btnApply;
        this.seekScale = seekScale;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.btnReset = btnReset;
        this.tvScaleValue = tvScaleValue;
        this.tvPreview = tvPreview;
    }

    /**
     * Declared to return View, not LinearLayout, so callers that need layout methods must use
     * rootLayout instead.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from its layout
     * attributes until it is added to a container.
     */
    @NonNull
    public static ActivityFontScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return this layout's root;
        // parent only provides LayoutParams. Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_font_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFontScaleBinding bind(@NonNull View rootView) {
        int id;
        // Each of the seven lookups sets id first, so a break leaves id on the view that could not
        // be found.
        missingId: {
            id = R.id.btn_apply;
            // Lookups follow field order: the apply button, the SeekBar, zoom in, zoom out, reset,
            // the value label, then the preview; the first view missing in this order is the one
            // reported.
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.seek_scale;
            // Assigning to SeekBar casts the found view, so a view of another class under
            // seek_scale throws ClassCastException here rather than the missing-view error.
            SeekBar seekScale = ViewBindings.findChildViewById(rootView, id);
            if (seekScale == null) {
                break missingId;
            }
            id = R.id.btn_zoom_in;
            Button btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }
            id = R.id.btn_zoom_out;
            Button btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }
            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.tv_scale_value;
            TextView tvScaleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleValue == null) {
                break missingId;
            }
            id = R.id.tv_preview;
            // tvPreview is searched last, so the error names it only when the six views before it
            // were all found.
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }
            // Argument order must match the constructor's, where four of the values are Buttons;
            // the root must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityFontScaleBinding((LinearLayout) rootView, btnApply, seekScale, btnZoomIn, btnZoomOut, btnReset, tvScaleValue, tvPreview);
        }
        // Example: with btn_zoom_out absent, id is R.id.btn_zoom_out and the message ends with the
        // full name, such as com.ralrorix.zalvovia:id/btn_zoom_out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
