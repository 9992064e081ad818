/*
 * Lets the user preview and apply a system font scale. One scale field, clamped to 0.5..2.0, is
 * changed by the seek bar, the zoom buttons and the reset button, and refreshViews mirrors it into
 * the views. Applying writes it to the system font_scale setting and to preferences, then
 * recreates the activity. Without write-settings permission, a dialog opens the system screen, and
 * the launcher callback retries when the user returns.
 */
package com.ralrorix.zalvovia.ui.fontscale

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.actions.ConfirmClickListener
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.ActivityFontScaleBinding
import fontscale.listeners.FontScaleClickListener
import fontscale.listeners.FontScaleSeekListener

class FontScaleActivity : AppCompatActivity() {

    lateinit var binding: ActivityFontScaleBinding
    val minScale = 0.5f
    val maxScale = 2.0f
    var scale = 1.0f
    val baseTextSize = 18f

    /**
     * Registered at construction, as the result API requires; the callback re-runs the permission
     * check on return from settings.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ensureWriteSettings() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFontScaleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnApply.setOnClickListener { applyFontScale() }
        binding.seekScale.setOnSeekBarChangeListener(FontScaleSeekListener(this))
        binding.btnZoomIn.setOnClickListener(FontScaleClickListener(this, 2))
        binding.btnZoomOut.setOnClickListener(FontScaleClickListener(this, 1))
        binding.btnReset.setOnClickListener {
            scale = 1.0f; refreshViews()
            getSharedPreferences("zoomhelper_prefs", MODE_PRIVATE).edit().putFloat("font_user_scale", scale).apply()
        }

        val prefs = getSharedPreferences("zoomhelper_prefs", MODE_PRIVATE)
        // A stored value outside the range is clamped; with nothing stored, 1.0 is used.
        scale = prefs.getFloat("font_user_scale", 1.0f).coerceIn(minScale, maxScale)
        refreshViews()
    }

    fun applyFontScale() {
        if (!Settings.System.canWrite(this)) {
            Toast.makeText(this, R.string.font_scale_toast_need_permission, Toast.LENGTH_LONG).show()
            ensureWriteSettings()
            return
        }
        try {
            // Needs the write-settings grant; any exception goes to the toast below.
            Settings.System.putFloat(contentResolver, "font_scale", scale)
            getSharedPreferences("zoomhelper_prefs", MODE_PRIVATE).edit()
                .putFloat("font_user_scale", scale).apply()
            Toast.makeText(this, getString(R.string.font_scale_toast_applied, (scale*100).toInt()), Toast.LENGTH_SHORT).show()
            // Recreating rebuilds the views under the new configuration, and onCreate reloads
            // scale from preferences.
            recreate()
        } catch (e: Exception) {
            Toast.makeText(this, "设置失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    fun refreshViews() {
        // Inverse of the seek-bar mapping, truncated by toInt: scale 1.25 gives (0.75 / 1.5) * 100
        // = 50.
        binding.seekScale.progress = (((scale - minScale) / (maxScale - minScale)) * 100f).toInt()
        binding.tvScaleValue.text = "放大 ${(scale*100).toInt()}%"
        binding.tvPreview.textSize = baseTextSize * scale
    }

    fun ensureWriteSettings() {
        // Also reached from the launcher callback, so a grant made in settings is applied at once.
        if (Settings.System.canWrite(this)) { applyFontScale(); return }
        AlertDialog.Builder(this)
            .setTitle(R.string.font_scale_dialog_need_permission_title)
            .setMessage(R.string.font_scale_dialog_need_permission_msg)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.font_scale_dialog_go_settings, ConfirmClickListener(this, 1))
            .show()
    }
}
