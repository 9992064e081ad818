/*
 * Runs one of the simple screen actions by an integer code: 5 and 7 close the activity given as
 * target (the personal info and privacy permission screens' back buttons), and 6 invokes target as
 * a no-argument callback (a permission row's onItemClick).
 */
package listener

import android.app.Activity
import android.view.View

class ButtonClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            6 -> (target as Function0<*>).invoke()
            else -> (target as Activity).finish()
        }
    }
}
