/*
 * Receives activity results for the image magnifier, branching on callbackId. Id 0 expects the
 * permission result as a Boolean and either opens the image picker or shows a toast. Any other id
 * expects a nullable Uri; a null Uri does nothing, and otherwise the image is shown in the preview
 * card, the controls are hidden and the fragment state is reset.
 */
package zalnetec

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.ralrorix.zalvovia.ui.zalnetec.ZalneTecFragment

class ZalneTecResultCallback(
    private val fragment: ZalneTecFragment,
    private val callbackId: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (callbackId) {
            0 -> if (result as Boolean) {
                fragment.pickImageLauncher.launch("image/*")
            } else {
                Toast.makeText(fragment.requireContext(), "需要存储权限来选择图片", Toast.LENGTH_SHORT).show()
            }

            else -> (result as Uri?)?.let { uri ->
                try {
                    // If any of these steps throws, a load-failure toast is shown instead of
                    // letting the exception escape.
                    fragment.binding!!.previewImage.setImageURI(uri)
                    fragment.binding!!.controlsLayout.visibility = View.GONE
                    fragment.binding!!.previewImage.visibility = View.VISIBLE
                    fragment.binding!!.previewCard.visibility = View.VISIBLE
                    fragment.resetState()
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), "图片加载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
