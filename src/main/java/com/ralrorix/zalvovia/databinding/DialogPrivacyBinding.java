/*
 * Views of the privacy dialog: the consent checkbox and the agree and decline buttons.
 */
package com.ralrorix.zalvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrorix.zalvovia.R;

public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final CheckBox checkbox;
    @NonNull public final Button agreeButton;
    @NonNull public final Button declineButton;

    public DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull Button agreeButton, @NonNull Button declineButton) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.agreeButton = agreeButton;
        this.declineButton = declineButton;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.agree_button;
            Button agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }
            id = R.id.decline_button;
            Button declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }
            return new DialogPrivacyBinding((LinearLayout) rootView, checkbox, agreeButton, declineButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
