/*
 * Sends each button on the font-scale fragment to the matching fragment or host action, chosen by
 * action code. Codes 1 and 2 both open the eye-care tab. Codes 3 to 5 show preview tabs 0 to 2.
 * Codes 6 to 8 save presets 1.0, 1.2 and 1.4, and any other code saves 1.7.
 */
package fontscale.listeners

import android.view.View
import com.ralrorix.zalvovia.MainActivity
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.ui.fontscale.FontScaleFragment

class FontScaleFragmentClickListener(
    private val fragment: FontScaleFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.ensureWriteSettings()
            // The safe cast makes this a no-op when the host activity is not MainActivity.
            1, 2 -> (fragment.activity as? MainActivity)?.selectNavItem(R.id.nav_eye_care)
            3 -> fragment.showPreviewTab(0)
            4 -> fragment.showPreviewTab(1)
            5 -> fragment.showPreviewTab(2)
            6 -> fragment.setUserScale(1.0f, persist = true)
            7 -> fragment.setUserScale(1.2f, persist = true)
            8 -> fragment.setUserScale(1.4f, persist = true)
            else -> fragment.setUserScale(1.7f, persist = true)
        }
    }
}
