/*
 * Receives results for DrugRecordFragment's image flow, with action telling how to read the
 * result. Code 0 treats it as a nullable picked Uri, 2 as the success flag of a camera capture, 3
 * as the storage permission grant, and any other code as the camera permission grant. Successful
 * picks and captures go to loadImageFromUri, granted permissions continue to the source chooser or
 * the camera, and refusals show a toast. As an ErrorCallback it also ends the loading state and
 * reports an authentication failure.
 */
package app.actions

import android.net.Uri
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog

import callback.ErrorCallback

import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment

class DrugImageResultCallback(
    val fragment: DrugRecordFragment,
    val action: Int,
) : ActivityResultCallback<Any?>,
    ErrorCallback {
    override fun onActivityResult(o: Any?) {
        when (action) {
            0 -> (o as Uri?)?.let { fragment.loadImageFromUri(it) }
            2 -> {
                if (o as Boolean) {
                    fragment.imageUri?.let { fragment.loadImageFromUri(it) }
                }
                // The photo file is deleted and the field nulled whether or not the capture
                // succeeded.
                fragment.photoFile?.delete()
                fragment.photoFile = null
            }

            3 -> {
                if (o as Boolean) {
                    val opts = arrayOf<CharSequence>(fragment.getString(R.string.drug_history_camera), fragment.getString(R.string.drug_history_gallery))
                    AlertDialog.Builder(fragment.requireContext())
                        .setItems(opts, ImageSourceClickListener(fragment, ImageSourceClickListener.PICK))
                        .show()
                } else {
                    Toast
                        .makeText(
                            fragment.requireContext(),
                            R.string.drug_history_sdcard_permission_required,
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }

            else -> {
                if (o as Boolean) fragment.launchCamera() else
                    Toast.makeText(fragment.requireContext(), R.string.drug_history_camera_permission_required, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onError(e: Exception) {
        fragment.setLoading(false)
        fragment.context?.let { Toast.makeText(it, R.string.drug_scan_toast_auth_failed, Toast.LENGTH_SHORT).show() }
        e.printStackTrace()
    }
}
