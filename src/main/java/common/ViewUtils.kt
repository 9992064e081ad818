/*
 * Helpers for tab screens: a background, a hero banner (R.id.hero with R.id.hero_title and
 * R.id.hero_subtitle) and the back button (R.id.nav_back). A view the layout lacks is skipped.
 */
package common

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralrorix.zalvovia.R

object ViewUtils {
    fun applyBackground(view: View, backgroundRes: Int) {
        view.setBackgroundResource(backgroundRes)
    }

    fun setupHero(view: View, backgroundRes: Int, titleRes: Int, subtitleRes: Int) {
        view.findViewById<View>(R.id.hero)?.setBackgroundResource(backgroundRes)
        view.findViewById<TextView>(R.id.hero_title)?.setText(titleRes)
        view.findViewById<TextView>(R.id.hero_subtitle)?.setText(subtitleRes)
    }

    /** The back button acts as the system back of the fragment's activity. */
    fun bindFragmentView(fragment: Fragment, view: View) {
        view.findViewById<View>(R.id.nav_back)?.setOnClickListener {
            fragment.activity?.onBackPressed()
        }
    }
}
