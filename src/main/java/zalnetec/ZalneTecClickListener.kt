/*
 * Handles clicks on the image magnifier controls, with one listener instance per button chosen by
 * actionId. Action 0 opens the image picker, first asking for the read permission if it is
 * missing. Actions 1 and 2 step the fragment's zoom by zoomStep, clamped to maxZoom or
 * minZoom. Action 3 resets the state, actions 4 to 6 select filters 0 to 2, and any other id
 * rotates the preview.
 */
package zalnetec

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrorix.zalvovia.ui.zalnetec.ZalneTecFragment
import kotlin.math.max
import kotlin.math.min

class ZalneTecClickListener(
    private val fragment: ZalneTecFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // 检查并请求存储权限
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }

                // The check runs on every click, so a permission granted earlier goes straight to
                // the picker.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.permissionLauncher.launch(permission)
                } else {
                    fragment.pickImageLauncher.launch("image/*")
                }
            }

            1 -> {
                // With zoom 2.8, zoomStep 0.5 and maxZoom 3, min gives 3 instead of 3.3.
                fragment.setZoom(min(fragment.zoom + fragment.zoomStep, fragment.maxZoom))
            }

            2 -> {
                fragment.setZoom(max(fragment.zoom - fragment.zoomStep, fragment.minZoom))
            }

            3 -> {
                fragment.resetState()
            }

            4 -> {
                fragment.selectFilter(0)
            }

            5 -> {
                fragment.selectFilter(1)
            }

            6 -> {
                fragment.selectFilter(2)
            }

            else -> {
                // The modulo keeps the angle cycling, so 270 plus 90 wraps to 0 rather than
                // reaching 360.
                fragment.rotation = (fragment.rotation + 90f) % 360f
                // Throws NullPointerException if binding is null.
                fragment.binding!!.previewImage.rotation = fragment.rotation
            }
        }
    }
}
