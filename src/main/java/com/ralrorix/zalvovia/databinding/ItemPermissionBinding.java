/*
 * Views of one permission row: icon, name, description and grant status.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

/**
 * Binds the four child views of the item_permission layout under a LinearLayout root. inflate
 * builds the layout and passes it to bind, which looks each view up by id and builds the binding
 * only when all four are present, otherwise it throws naming the first missing id.
 */
public final class ItemPermissionBinding implements ViewBinding {
    /**
     * Kept private unlike the child views; callers reach it through getRoot, which returns it
     * typed as LinearLayout rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final ImageView ivPermIcon;
    @NonNull public final TextView tvPermName;
    @NonNull public final TextView tvPermDesc;
    @NonNull public final TextView tvPermStatus;

    public ItemPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPermIcon, @NonNull TextView tvPermName, @NonNull TextView tvPermDesc, @NonNull TextView tvPermStatus) {
        this.rootView = rootView;
        this.ivPermIcon = ivPermIcon;
        this.tvPermName = tvPermName;
        this.tvPermDesc = tvPermDesc;
        this.tvPermStatus = tvPermStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the row itself; parent only supplies
        // layout params, and attaching is the separate flag, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order and stop at the first missing view, leaving its id in id;
        // with tv_perm_desc and tv_perm_status both absent only tv_perm_desc is reported.
        missingId: {
            id = R.id.iv_perm_icon;
            ImageView ivPermIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPermIcon == null) {
                break missingId;
            }
            id = R.id.tv_perm_name;
            TextView tvPermName = ViewBindings.findChildViewById(rootView, id);
            if (tvPermName == null) {
                break missingId;
            }
            id = R.id.tv_perm_desc;
            TextView tvPermDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPermDesc == null) {
                break missingId;
            }
            id = R.id.tv_perm_status;
            TextView tvPermStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPermStatus == null) {
                break missingId;
            }
            // Casting to LinearLayout means a layout whose root is another type fails here with
            // ClassCastException, after all four children were found.
            return new ItemPermissionBinding((LinearLayout) rootView, ivPermIcon, tvPermName, tvPermDesc, tvPermStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
