/*
 * Shows an image in a preview that the user can zoom, pan by dragging, tint with one of three
 * color filters, and reset. onCreateView builds the binding after checking each required child
 * view. onViewCreated wires the buttons, seek bar and touch listener to selectFilter, setZoom and
 * resetState, and onDestroyView clears the binding. Zoom and translation are held in fields and
 * pushed to the ImageView's properties; setZoom also moves the seek bar so the two agree. Picking
 * a gallery image replaces the preview and resets this state; the capture button only asks for the
 * camera permission and the rotate button turns the preview.
 */
package com.ralrorix.zalvovia.ui.zalnetec

import android.Manifest
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.FragmentZalneTecBinding
import util.applySystemInsets
import util.swipeBack
import zalnetec.ZalneTecClickListener

class ZalneTecFragment : Fragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView, and every !! access relies on
     * running inside that window.
     */
    var binding: FragmentZalneTecBinding? = null
    var zoom = 1f
        private set
    val minZoom = 0.5f
    val maxZoom = 5f
    val zoomStep = 0.25f
    var rotation = 0f
    /**
     * This is the finger's raw position minus the current translation, captured on ACTION_DOWN so
     * a new drag continues from where the image already sits.
     */
    var touchStartX = 0f
    var touchStartY = 0f
    var translationX = 0f
    var translationY = 0f
    /**
     * Launchers are registered as field initializers because registration must happen before the
     * fragment is created. A null uri, as from a cancelled pick, leaves the preview unchanged.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            binding?.previewImage?.setImageURI(uri)
            resetState()
        }
    }
    /**
     * The grant result is ignored; this launcher only brings up the system prompt.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Index 0, 1 and 2 match filterNormalText, filterWarmText and filterContrastText in this list, as
     * in the click listeners. The chosen view gets the highlighted background and text color, and
     * the others get the plain ones.
     */
    fun selectFilter(index: Int) {
        val context = requireContext()
        val views = listOf(binding!!.filterNormalText, binding!!.filterWarmText, binding!!.filterContrastText)
        views.forEachIndexed { i, view ->
            val selected = i == index
            view.setBackgroundResource(if (selected) R.drawable.bg_filter_chip_selected else R.drawable.bg_filter_chip)
            view.setTextColor(ContextCompat.getColor(context, if (selected) R.color.chip_text_selected else R.color.chip_text_plain))
        }
        when (index) {
            // Each output channel is its row times the input plus the last column, clamped to
            // 0..255. Grey 100,100,100 becomes 123,108,76, which lifts red and lowers blue.
            1 -> {
                // Warm tone
                val matrix = ColorMatrix(
                    floatArrayOf(
                        1.05f, 0f, 0f, 0f, 18f,
                        0f, 0.98f, 0f, 0f, 10f,
                        0f, 0f, 0.82f, 0f, -6f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
                binding!!.previewImage.setColorFilter(ColorMatrixColorFilter(matrix))
            }

            // Each channel becomes 1.55x − 70.125, which leaves about 127.5 unchanged and spreads
            // values away from it: 200 becomes about 240 and 50 becomes about 7.
            2 -> {
                // Raised contrast
                val matrix = ColorMatrix(
                    floatArrayOf(
                        1.55f, 0f, 0f, 0f, -70.12499f,
                        0f, 1.55f, 0f, 0f, -70.12499f,
                        0f, 0f, 1.55f, 0f, -70.12499f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
                binding!!.previewImage.setColorFilter(ColorMatrixColorFilter(matrix))
            }

            else -> binding!!.previewImage.setColorFilter(null)
        }
    }

    /**
     * This applies the value without clamping; callers keep it in range. Progress maps 0.5..5 onto
     * 0..100 and truncates, so zoom 1 gives (0.5/4.5)·100 = 11. Setting progress here fires
     * onProgressChanged with fromUser false, which the listener ignores, so no loop forms.
     */
    fun setZoom(value: Float) {
        zoom = value
        binding!!.previewImage.scaleX = zoom
        binding!!.previewImage.scaleY = zoom
        binding!!.zoomText.text = String.format("%.1fx", zoom)
        val progress = ((zoom - minZoom) / (maxZoom - minZoom) * 100).toInt()
        binding!!.zoomSeekBar.progress = progress
    }

    /**
     * Fields are cleared before the view properties, so the next drag starts from zero;
     * selectFilter(0) also clears the color filter.
     */
    fun resetState() {
        translationX = 0f
        translationY = 0f
        rotation = 0f
        setZoom(1f)
        selectFilter(0)
        binding!!.previewImage.rotation = 0f
        binding!!.previewImage.translationX = 0f
        binding!!.previewImage.translationY = 0f
    }

    /**
     * This follows the same ordered-lookup pattern as a generated binding. The two lookups whose
     * results are discarded only confirm that those views exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_zalne_tec, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.filter_contrast_text
        run {
            val filterContrastText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.filter_normal_text
            val filterNormalText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.filter_warm_text
            val filterWarmText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.zoom_in_button
            val zoomInButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.label_text
            val labelText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.capture_button
            val captureButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.rotate_button
            val rotateButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.gallery_button
            val galleryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.preview_container
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.preview_image
            val previewImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.preview_card
            val previewCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.controls_layout
            val controlsLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.zoom_seek_bar
            val zoomSeekBar = ViewBindings.findChildViewById<SeekBar>(view, missingId) ?: return@run
            missingId = R.id.zoom_row
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.zoom_text
            val zoomText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            val root = view as FrameLayout
            binding = FragmentZalneTecBinding(
                root, filterContrastText, filterNormalText, filterWarmText, zoomInButton, labelText, captureButton,
                rotateButton, galleryButton, previewImage, previewCard, controlsLayout, zoomSeekBar, zoomText
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applySystemInsets(R.drawable.header_zalne_tec)
        view.swipeBack(R.drawable.help_zalne_tec, R.string.help_zalne_tec_title, R.string.help_zalne_tec_message)
        // The capture button only requests the camera permission; the rotate button turns it by 90°.
        binding!!.captureButton.setOnClickListener {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding!!.rotateButton.setOnClickListener(ZalneTecClickListener(this, 7))
        binding!!.galleryButton.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }
        // Each tap adds 0.5 and is capped at maxZoom, so 4.8 becomes 5.0.
        binding!!.zoomInButton.setOnClickListener {
            setZoom((zoom + 0.5f).coerceAtMost(maxZoom))
        }
        binding!!.filterNormalText.setOnClickListener {
            selectFilter(0)
        }
        binding!!.filterWarmText.setOnClickListener {
            selectFilter(1)
        }
        binding!!.filterContrastText.setOnClickListener {
            selectFilter(2)
        }
        binding!!.labelText.setOnClickListener {
            resetState()
        }
        binding!!.zoomSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // This inverts setZoom's mapping: progress 50 gives 0.5 + 4.5·0.5 = 2.75.
                    setZoom(minZoom + (maxZoom - minZoom) * progress / 100f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Raw screen coordinates are used so the image moving under the finger does not shift the
        // reference point. For example, with translation 40 and a press at rawX 300, touchStartX
        // is 260; moving to 350 gives translation 90. Returning true consumes the DOWN, so MOVE
        // events keep arriving.
        binding!!.previewImage.setOnTouchListener { _, event ->
            // Dragging pans the image
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX - translationX
                    touchStartY = event.rawY - translationY
                }

                MotionEvent.ACTION_MOVE -> {
                    translationX = event.rawX - touchStartX
                    translationY = event.rawY - touchStartY
                    binding?.previewImage?.translationX = translationX
                    binding?.previewImage?.translationY = translationY
                }
            }
            true
        }
    }

    /**
     * The binding is dropped here because the view is gone while the fragment may live on; any
     * later !! access would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
