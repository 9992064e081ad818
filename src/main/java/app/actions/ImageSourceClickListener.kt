package app.actions

import android.content.DialogInterface

import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment

class ImageSourceClickListener(
    val fragment: DrugRecordFragment,
    val mode: Int,
) : DialogInterface.OnClickListener {
    companion object {
        const val CAM_PERM = 0
        const val PICK = 1
    }

    override fun onClick(
        di: DialogInterface,
        which: Int,
    ) {
        when (mode) {
            CAM_PERM -> fragment.cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)

            // Item 0 takes a photo, item 1 picks one from the gallery.
            else -> when (which) {
                0 -> fragment.requestCameraAndCapture()
                1 -> fragment.pickImageLauncher.launch("image/*")
            }
        }
    }
}
