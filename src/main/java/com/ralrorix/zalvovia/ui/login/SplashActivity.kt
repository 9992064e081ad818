/*
 * The launcher. On the first start it shows the privacy dialog; its agree button runs
 * MultiActionClickListener's agree branch, which stores the consent and calls continueLaunch.
 * Once agreed, continueLaunch sets up the stores and opens MainActivity. Declining closes the app.
 */
package com.ralrorix.zalvovia.ui.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralrorix.zalvovia.MainActivity
import com.ralrorix.zalvovia.databinding.DialogPrivacyBinding
import store.MmkvHolder
import zalvovia.ui.listeners.MultiActionClickListener

class SplashActivity : AppCompatActivity() {

    var privacyDialog: Dialog? = null
    var privacyAgreed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        privacyAgreed = getSharedPreferences("zoomhelper_prefs", MODE_PRIVATE)
            .getBoolean("privacy_agreement_agreed", false)
        if (privacyAgreed) continueLaunch() else showPrivacyDialog()
    }

    private fun showPrivacyDialog() {
        val dialogBinding = DialogPrivacyBinding.inflate(layoutInflater)
        dialogBinding.agreeButton.setOnClickListener(MultiActionClickListener(4, dialogBinding.root, this))
        dialogBinding.declineButton.setOnClickListener { privacyDialog?.dismiss(); finish() }
        privacyDialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(false).show()
    }

    fun continueLaunch() {
        MmkvHolder.init(this)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
