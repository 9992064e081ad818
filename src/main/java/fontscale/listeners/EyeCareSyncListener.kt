/*
 * Applies a recipe's recommended font scale to the fragment, saves it, and confirms with a toast.
 */
package fontscale.listeners

import android.view.View
import android.widget.Toast
import com.ralrorix.zalvovia.data.eyecare.EyeCareRecipe
import com.ralrorix.zalvovia.ui.fontscale.FontScaleFragment

class EyeCareSyncListener(
    private val fragment: FontScaleFragment,
    private val entry: EyeCareRecipe,
    private val percent: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setUserScale(entry.recommendedFontScale, persist = true)
        // The percentage comes from the caller, not from the recipe's scale, and requireContext
        // throws if the fragment is detached.
        Toast.makeText(fragment.requireContext(), "已同步护眼建议字号 ${percent}%", Toast.LENGTH_SHORT).show()
    }
}
