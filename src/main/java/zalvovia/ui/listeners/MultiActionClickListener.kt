/*
 * Dispatches a click to one of several screens by an integer action code, casting the untyped
 * target and data to the types that code expects. Codes 0 and 3 invoke adapter callback
 * properties, and codes 1 and 2 set selection fields on the eye care fragment. Any other code
 * handles the privacy dialog's agree button. A mismatched target or data type makes the cast throw
 * ClassCastException when the click happens, not when the listener is built.
 */
package zalvovia.ui.listeners

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.eyecare.AmbientLight
import com.ralrorix.zalvovia.data.eyecare.ReadingScene
import com.ralrorix.zalvovia.ui.adapter.ToolHorizontalAdapter
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment
import com.ralrorix.zalvovia.ui.lifeaccount.DrugAccountAdapter
import com.ralrorix.zalvovia.ui.login.SplashActivity
import drug.account.DrugAccountRecord
import tool.ToolItem

/**
 * Generic multi-action click listener
 *
 * Supports:
 * - ToolHorizontalAdapter: onToolClick(toolId)
 * - EyeCarePlanFragment: select scene/light
 * - DrugAccountAdapter: onEditClick(record)
 * - SplashActivity: privacy agreement agree action
 */
class MultiActionClickListener(
    private val action: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // ToolHorizontalAdapter: onToolClick(toolId)
            0 -> {
                (target as ToolHorizontalAdapter).onToolClick.invoke((data as ToolItem).id)
            }
            // EyeCarePlanFragment: select scene
            1 -> {
                (target as EyeCarePlanFragment).selectedScene = data as ReadingScene
            }
            // EyeCarePlanFragment: select light
            2 -> {
                (target as EyeCarePlanFragment).selectedLight = data as AmbientLight
            }
            // DrugAccountAdapter: onEditClick(record)
            3 -> {
                (target as DrugAccountAdapter).onEditClick.invoke(data as DrugAccountRecord)
            }
            // SplashActivity: agree to the privacy statement
            else -> {
                // In this branch the roles swap: data is the activity and target is the inflated
                // dialog view.
                val activity = data as SplashActivity
                val dialogView = target as View
                // An unchecked box only shows a hint and leaves the dialog open, so the user can
                // tick it and press again.
                if (!(dialogView.findViewById<View>(R.id.checkbox) as CheckBox).isChecked) {
                    Toast.makeText(activity, R.string.privacy_agree_hint, Toast.LENGTH_SHORT).show()
                } else {
                    val prefs = activity.getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the click handler does not block.
                    prefs.edit().putBoolean("privacy_agreement_agreed", true).apply()
                    // The dialog is dismissed and privacyAgreed is set before continueLaunch, so
                    // that call runs with the flag already true.
                    activity.privacyDialog?.dismiss()
                    activity.privacyAgreed = true
                    activity.continueLaunch()
                }
            }
        }
    }
}
