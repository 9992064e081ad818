/*
 * Mode 0 of the dual magnifier. The button asks for the camera permission and, once granted, takes
 * a picture through the system camera; the picture is shown enlarged, and the slider sets the
 * zoom from 1x (progress 0) to 5x (progress 100), starting at 2x.
 */
package com.ralrorix.zalvovia.ui.magnifier

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.ralrorix.zalvovia.R

/**
 * Shows one camera snapshot and enlarges it by scaling the ImageView itself. Tapping capture runs
 * the permission launcher, whose grant callback starts the picture launcher, whose result sets the
 * bitmap. A denial or a cancelled capture leaves the current image as it was. Both launchers are
 * registered as fields at construction, since the Activity Result API requires registration before
 * the fragment starts.
 */
class MagnifierFragment : Fragment() {
    /**
     * Nullable and cleared in onDestroyView, so results and slider changes that arrive without a
     * view do nothing.
     */
    private var image: ImageView? = null

    /**
     * TakePicturePreview takes no input (launched with null) and returns a bitmap, or null when
     * cancelled.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap != null) image?.setImageBitmap(bitmap)
    }
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePictureLauncher.launch(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_magnifier, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        image = ViewCompat.requireViewById(view, R.id.magnifier_image)
        val zoomBar = ViewCompat.requireViewById<SeekBar>(view, R.id.magnifier_zoom)
        zoomBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Linear in progress, e.g. 50 gives 1 + 4 * 50 / 100 = 3x.
                val zoom = 1f + 4f * progress / 100f
                // Scaling the view rather than the bitmap enlarges it around its pivot, the centre
                // by default, and the parent may clip the edges.
                image?.scaleX = zoom
                image?.scaleY = zoom
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Set after the listener is attached, so the change reaches onProgressChanged and applies
        // the starting zoom.
        zoomBar.progress = 25
        ViewCompat.requireViewById<View>(view, R.id.magnifier_capture).setOnClickListener {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        image = null
    }
}
