/*
 * Helpers for screens with a toolbar (R.id.toolbar), a header (R.id.header_image,
 * R.id.header_title, R.id.header_subtitle) and a back button (R.id.nav_back). A view the layout
 * lacks is skipped.
 */
package ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralrorix.zalvovia.R

object ViewUtils {
    fun setupToolbar(view: View, backgroundRes: Int) {
        view.findViewById<View>(R.id.toolbar)?.setBackgroundResource(backgroundRes)
    }

    fun setupHeader(view: View, imageRes: Int, titleRes: Int, subtitleRes: Int) {
        view.findViewById<ImageView>(R.id.header_image)?.setImageResource(imageRes)
        view.findViewById<TextView>(R.id.header_title)?.setText(titleRes)
        view.findViewById<TextView>(R.id.header_subtitle)?.setText(subtitleRes)
    }

    /** The back button acts as the system back of the fragment's activity. */
    fun setupNav(fragment: Fragment, view: View) {
        view.findViewById<View>(R.id.nav_back)?.setOnClickListener {
            fragment.activity?.onBackPressed()
        }
    }
}
