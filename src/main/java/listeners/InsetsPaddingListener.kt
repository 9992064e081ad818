/*
 * Pads a view by the system bar insets plus a fixed padding in pixels on every side, and consumes
 * the insets so nested views are not padded twice.
 */
package listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(private val padding: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left + padding, bars.top + padding, bars.right + padding, bars.bottom + padding)
        return WindowInsetsCompat.CONSUMED
    }
}
