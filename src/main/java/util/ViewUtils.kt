/*
 * Header helpers for screens whose layout has a header image (R.id.header_image) and a help icon
 * (R.id.help_icon). A view the layout lacks is skipped.
 */
package util

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ralrorix.zalvovia.R

object ViewUtils {
    /** Shows the drawable imageRes in the header image. */
    fun setupHeader(view: View, imageRes: Int) {
        view.findViewById<ImageView>(R.id.header_image)?.setImageResource(imageRes)
    }

    /** Shows iconRes in the help icon; a tap opens a dialog with the title and message strings. */
    fun setupHelpIcon(view: View, iconRes: Int, titleRes: Int, messageRes: Int) {
        val icon = view.findViewById<ImageView>(R.id.help_icon) ?: return
        icon.setImageResource(iconRes)
        icon.setOnClickListener {
            AlertDialog.Builder(view.context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
