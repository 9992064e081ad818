/*
 * Switches the dual magnifier to the mode of the tapped tab.
 */
package listeners

import android.view.View
import com.ralrorix.zalvovia.ui.dual.DualMagnifierFragment

class TabClickListener(
    private val fragment: DualMagnifierFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.selectMode(index)
    }
}
