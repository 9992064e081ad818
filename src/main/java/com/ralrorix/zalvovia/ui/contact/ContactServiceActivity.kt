/*
 * Shows a contact ID read from a string resource in tvContactId; clicking btnCopy copies that ID to
 * the clipboard as plain text and confirms with a short toast, and clicking btnBack finishes the
 * activity.
 */
package com.ralrorix.zalvovia.ui.contact

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.ActivityContactServiceBinding

class ContactServiceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityContactServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val wechatId = getString(R.string.contact_wechat_id_value)
        binding.tvContactId.text = wechatId

        binding.btnBack.setOnClickListener { finish() }

        binding.btnCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The label only describes the clip; what gets pasted is wechatId itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("WeChat ID", wechatId))
            Toast.makeText(this, R.string.toast_copied, Toast.LENGTH_SHORT).show()
        }
    }
}
