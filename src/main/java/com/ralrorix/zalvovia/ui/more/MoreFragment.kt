/*
 * The More tab: shows the stored user's nickname and phone, opens the privacy, personal info,
 * contact and web page screens, and logs out after a confirmation (ConfirmClickListener LOGOUT).
 */
package com.ralrorix.zalvovia.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.actions.ConfirmClickListener
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.FragmentMoreBinding
import com.ralrorix.zalvovia.ui.contact.ContactServiceActivity
import com.ralrorix.zalvovia.ui.personalinfo.PersonalInfoListActivity
import com.ralrorix.zalvovia.ui.privacy.PrivacyPermissionActivity
import com.ralrorix.zalvovia.ui.webview.WebViewActivity
import store.MmkvHolder

/**
 * Builds the whole More screen in onCreateView: each row starts an activity, the logout button
 * opens a confirmation dialog, and the user fields are filled from MmkvHolder. refreshUserInfo is
 * public and returns early when the view is gone, so calling it after the view is destroyed is
 * harmless. The logout listener receives this fragment itself.
 */
class MoreFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentMoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentMoreBinding.inflate(inflater, container, false)
        binding = b
        b.privacyPermissionItem.setOnClickListener { startActivity(Intent(requireContext(), PrivacyPermissionActivity::class.java)) }
        b.personalInfoItem.setOnClickListener { startActivity(Intent(requireContext(), PersonalInfoListActivity::class.java)) }
        b.contactServiceItem.setOnClickListener { startActivity(Intent(requireContext(), ContactServiceActivity::class.java)) }
        b.userAgreementItem.setOnClickListener { openPage("user_agreement.html", R.string.more_user_agreement) }
        b.privacyPolicyItem.setOnClickListener { openPage("privacy_policy.html", R.string.more_privacy_policy) }
        b.logoutButton.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.more_logout_confirm)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.more_logout, ConfirmClickListener(this, ConfirmClickListener.LOGOUT))
                .show()
        }
        // Runs before the root is returned, so the fields are filled on first display. It reads
        // the lateinit MmkvHolder.mmkv, which throws unless init ran first
        // (SplashActivity.continueLaunch calls it).
        refreshUserInfo()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun refreshUserInfo() {
        val b = binding ?: return
        val nickname = MmkvHolder.mmkv.decodeString("user_nickname", "").orEmpty()
        // A missing key and an empty value both end up as "". An empty nickname shows the
        // not-logged-in text, while an empty phone stays blank.
        b.nicknameText.text = nickname.ifEmpty { getString(R.string.more_not_logged_in) }
        b.phoneText.text = MmkvHolder.mmkv.decodeString("user_phone", "").orEmpty()
    }

    private fun openPage(asset: String, title: Int) {
        // The URL and the resolved title travel as the extra_url and extra_title extras.
        startActivity(Intent(requireContext(), WebViewActivity::class.java)
            .putExtra("extra_url", "file:///android_asset/$asset")
            .putExtra("extra_title", getString(title)))
    }

}
