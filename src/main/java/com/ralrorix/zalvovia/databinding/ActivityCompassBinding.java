/*
 * Views of the compass screen: btnBack closes it, compassDial is the dial that turns with the
 * heading and tvDirection shows the direction name and degrees.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Holds the compass layout's root and its three TextViews, each found once in bind, so callers
 * read fields instead of searching the view tree again.
 */
public final class ActivityCompassBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; the child views are public final fields and
     * cannot be swapped after construction.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final TextView btnBack;
    @NonNull public final TextView compassDial;
    @NonNull public final TextView tvDirection;

    /**
     * Stores the views exactly as given without checking them; bind is the path that first
     * verifies that each view exists.
     */
    public ActivityCompassBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView compassDial, @NonNull TextView tvDirection) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.compassDial = compassDial;
        this.tvDirection = tvDirection;
    }

    /**
     * Declares LinearLayout instead of View, narrowing the ViewBinding return type so callers can
     * use layout methods without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from its layout
     * attributes until a caller adds it to a container.
     */
    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater every time so it returns the layout's own root rather than
        // parent; parent still supplies LayoutParams, and attaching is done by hand below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id searched, so leaving this block early keeps the id of the
        // view that was not found.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the views below rootView; lookups run in field order, so
            // if two views are missing, the one earlier in this order is reported.
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.compass_dial;
            TextView compassDial = ViewBindings.findChildViewById(rootView, id);
            if (compassDial == null) {
                break missingId;
            }
            id = R.id.tv_direction;
            TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvDirection == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityCompassBinding((LinearLayout) rootView, btnBack, compassDial, tvDirection);
        }
        // Example: btn_back is found but compass_dial is not, so id is R.id.compass_dial and the
        // message ends with its full name, such as com.ralrorix.zalvovia:id/compass_dial.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
