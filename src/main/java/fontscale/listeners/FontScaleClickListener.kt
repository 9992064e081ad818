/*
 * Handles the buttons of the font-scale screen, with the action code choosing the behaviour: 0
 * goes back, 1 and 2 step the scale down or up by 0.1, and any other code asks for the
 * write-settings permission. A step changes the activity's shared scale, refreshes its views and
 * saves the new value to preferences.
 */
package fontscale.listeners

import android.content.Context
import android.view.View
import com.ralrorix.zalvovia.ui.fontscale.FontScaleActivity

class FontScaleClickListener(
    private val activity: FontScaleActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                // The step is clamped to the minimum; for example, with scale 0.85 and minScale
                // 0.8 it lands on 0.8 rather than 0.75.
                val next = (activity.scale - 0.1f).coerceAtLeast(activity.minScale)
                // At a bound the clamped value equals the current one, so nothing is refreshed or
                // written.
                if (next != activity.scale) {
                    activity.scale = next
                    activity.refreshViews()
                    val sharedPreferences = activity.getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE)
                    // apply() writes to disk in the background, so the click does not wait on
                    // storage.
                    sharedPreferences.edit().putFloat("font_user_scale", activity.scale).apply()
                }
            }
            2 -> {
                val next = (activity.scale + 0.1f).coerceAtMost(activity.maxScale)
                if (next != activity.scale) {
                    activity.scale = next
                    activity.refreshViews()
                    val sharedPreferences = activity.getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putFloat("font_user_scale", activity.scale).apply()
                }
            }
            else -> activity.ensureWriteSettings()
        }
    }
}
