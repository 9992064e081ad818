/*
 * Views of the More tab: the user's nickname and phone, the logout button and the entries that
 * open the privacy permission, personal info, contact service, user agreement and privacy policy
 * screens.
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

public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final TextView nicknameText;
    @NonNull public final TextView phoneText;
    @NonNull public final TextView privacyPermissionItem;
    @NonNull public final TextView personalInfoItem;
    @NonNull public final TextView contactServiceItem;
    @NonNull public final TextView userAgreementItem;
    @NonNull public final TextView privacyPolicyItem;
    @NonNull public final Button logoutButton;

    public FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView nicknameText, @NonNull TextView phoneText, @NonNull TextView privacyPermissionItem, @NonNull TextView personalInfoItem, @NonNull TextView contactServiceItem, @NonNull TextView userAgreementItem, @NonNull TextView privacyPolicyItem, @NonNull Button logoutButton) {
        this.rootView = rootView;
        this.nicknameText = nicknameText;
        this.phoneText = phoneText;
        this.privacyPermissionItem = privacyPermissionItem;
        this.personalInfoItem = personalInfoItem;
        this.contactServiceItem = contactServiceItem;
        this.userAgreementItem = userAgreementItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.logoutButton = logoutButton;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nickname_text;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.phone_text;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.privacy_permission_item;
            TextView privacyPermissionItem = ViewBindings.findChildViewById(rootView, id);
            if (privacyPermissionItem == null) {
                break missingId;
            }
            id = R.id.personal_info_item;
            TextView personalInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoItem == null) {
                break missingId;
            }
            id = R.id.contact_service_item;
            TextView contactServiceItem = ViewBindings.findChildViewById(rootView, id);
            if (contactServiceItem == null) {
                break missingId;
            }
            id = R.id.user_agreement_item;
            TextView userAgreementItem = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementItem == null) {
                break missingId;
            }
            id = R.id.privacy_policy_item;
            TextView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyItem == null) {
                break missingId;
            }
            id = R.id.logout_button;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }
            return new FragmentMoreBinding((LinearLayout) rootView, nicknameText, phoneText, privacyPermissionItem, personalInfoItem, contactServiceItem, userAgreementItem, privacyPolicyItem, logoutButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
