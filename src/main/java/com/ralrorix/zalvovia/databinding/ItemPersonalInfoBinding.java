/*
 * Views of one personal info row: six texts that PersonalInfoAdapter fills from the fields of
 * the same names.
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
 * Binds the six text views of the item_personal_info layout under a LinearLayout root. inflate
 * creates the layout and passes its root to bind; bind finds each view by id in field order and
 * either builds the binding with all six or throws, naming the first id it could not find.
 */
public final class ItemPersonalInfoBinding implements ViewBinding {
    /**
     * Private, exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final TextView tvUserId;
    @NonNull public final TextView tvCopyright;
    @NonNull public final TextView tvThirdPartySdk;
    @NonNull public final TextView tvRegistered;
    @NonNull public final TextView tvRegisteredTime;
    @NonNull public final TextView tvNickname;

    /**
     * Stores the views unchecked; only bind makes sure every one was found under the same inflated
     * root.
     */
    public ItemPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUserId, @NonNull TextView tvCopyright, @NonNull TextView tvThirdPartySdk, @NonNull TextView tvRegistered, @NonNull TextView tvRegisteredTime, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.tvUserId = tvUserId;
        this.tvCopyright = tvCopyright;
        this.tvThirdPartySdk = tvThirdPartySdk;
        this.tvRegistered = tvRegistered;
        this.tvRegisteredTime = tvRegisteredTime;
        this.tvNickname = tvNickname;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's own layout_ attributes from the XML are not applied, so this
        // form fits callers that set layout params afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row, not parent, is returned; a non-null parent still
        // lets the root's layout attributes become params.
        View root = inflater.inflate(R.layout.item_personal_info, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws; the row is then
        // appended as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalInfoBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so after a break it names the missing view; tv_registered is
        // checked before tv_registered_time, so if both are absent the message names
        // tv_registered.
        missingId: {
            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }
            id = R.id.tv_copyright;
            TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyright == null) {
                break missingId;
            }
            id = R.id.tv_third_party_sdk;
            TextView tvThirdPartySdk = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdPartySdk == null) {
                break missingId;
            }
            id = R.id.tv_registered;
            TextView tvRegistered = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistered == null) {
                break missingId;
            }
            id = R.id.tv_registered_time;
            TextView tvRegisteredTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisteredTime == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            // The LinearLayout cast fails with ClassCastException if the layout root is of another
            // type, even with all six texts found.
            return new ItemPersonalInfoBinding((LinearLayout) rootView, tvUserId, tvCopyright, tvThirdPartySdk, tvRegistered, tvRegisteredTime, tvNickname);
        }
        // The message carries the resource name rather than the raw int, so the missing view can
        // be traced to its entry in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
