/*
 * Views of the contact service screen: b copies the contact id, d closes the screen and e shows
 * the id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

public final class ActivityContactServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final Button b;
    @NonNull public final TextView d;
    @NonNull public final TextView e;

    public ActivityContactServiceBinding(@NonNull LinearLayout rootView, @NonNull Button b, @NonNull TextView d, @NonNull TextView e) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.e = e;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.b;
            Button b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.d;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            return new ActivityContactServiceBinding((LinearLayout) rootView, b, d, e);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
