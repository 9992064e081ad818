/*
 * Turns seek bar progress into a font scale for the activity, updating the percentage label and
 * the preview text size directly. The value is saved while the user drags and saved again when the
 * drag ends.
 */
package fontscale.listeners

import android.content.Context
import android.widget.SeekBar
import com.ralrorix.zalvovia.ui.fontscale.FontScaleActivity
import memberscope.RangeClamp

class FontScaleSeekListener(private val activity: FontScaleActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Map progress 0..100 onto the allowed scale range.
        val clamped = RangeClamp.clamp(
            activity.minScale + (progress / 100f) * (activity.maxScale - activity.minScale),
            activity.minScale,
            activity.maxScale,
        )
        // Progress set from code (refreshViews) or an unchanged value returns early, so the
        // truncated progress never rewrites scale.
        if (!fromUser || clamped == activity.scale) return
        activity.scale = clamped
        // toInt() truncates, so a scale of 1.255 shows as 125%.
        val pct = (activity.scale * 100).toInt()
        activity.binding.tvScaleValue.text = "放大 ${pct}%"
        activity.binding.tvPreview.textSize = activity.baseTextSize * activity.scale
        val sharedPreferences = activity.getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putFloat("font_user_scale", activity.scale).apply()
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    /**
     * Saves the final value on release, even though onProgressChanged may already have written it.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val sharedPreferences = activity.getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putFloat("font_user_scale", activity.scale).apply()
    }
}
