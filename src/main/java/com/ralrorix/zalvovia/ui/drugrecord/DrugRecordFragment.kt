/*
 * Lets the user photograph or pick an image of a drug leaflet, runs on-device Chinese text
 * recognition on it, pulls labelled drug fields and warning lines out of the recognized text,
 * shows them as a structured panel and puts a new record at the front of the stored history. The
 * camera and gallery entry points first check the runtime permission. If the system asks for a
 * rationale they show a dialog; otherwise they request the permission through launchers whose
 * results go to DrugImageResultCallback with a numeric code. Every UI method but setLoading and the
 * recognition listeners, which may run after the view is gone, dereferences binding with !!, so it
 * must run only between onCreateView and onDestroyView. onViewCreated wires the
 * click listeners, assigns DrugRecordStorage.store and restores the saved text size.
 */
package com.ralrorix.zalvovia.ui.drugrecord

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.tencent.mmkv.MMKV
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.drugrecord.DrugRecord
import com.ralrorix.zalvovia.data.drugrecord.DrugRecordStorage
import com.ralrorix.zalvovia.databinding.FragmentDrugRecordBinding
import drug.analysis.DrugAnalysisResult
import drug.analysis.DrugTextExtractor
import app.actions.DrugImageResultCallback
import app.actions.DrugRecordClickListener
import app.actions.ImageSourceClickListener
import app.actions.MultiActionClickListener
import app.actions.TextScaleSeekListener
import util.ViewUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class DrugRecordFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy alive.
     */
    var binding: FragmentDrugRecordBinding? = null
    /**
     * Written by createImageFile through apply, and deleted when the view is destroyed.
     */
    var photoFile: File? = null
    /**
     * Holds the latest image, either the FileProvider URI from launchCamera or the picked URI from
     * loadImageFromUri.
     */
    var imageUri: Uri? = null
    /**
     * Bounds in sp for the hint text size; the SeekBar progress 0..100 is mapped linearly between
     * them.
     */
    val minTextSize = 12f
    val maxTextSize = 28f
    val defaultTextSize = 15f
    /**
     * Restored from preferences and clamped to the bounds in onViewCreated.
     */
    var textScale = defaultTextSize  // 用于存储当前文字大小

    // Activity Result API
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        DrugImageResultCallback(this, 0).onActivityResult(uri)
    }

    /**
     * TakePicture only reports success, so the written image must be located through imageUri and
     * photoFile, which are set before launch.
     */
    val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        DrugImageResultCallback(this, 2).onActivityResult(success)
    }

    /**
     * Result of the storage or media permission request, forwarded with its own code.
     */
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        DrugImageResultCallback(this, 3).onActivityResult(isGranted)
    }

    /**
     * Result of the camera permission request, forwarded with its own code.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        DrugImageResultCallback(this, 4).onActivityResult(isGranted)
    }



    /**
     * Three-way choice: already granted opens the camera, a pending rationale shows a dialog whose
     * OK is handled by ImageSourceClickListener, and otherwise the system prompt is shown
     * directly; Cancel only dismisses the dialog.
     */
    fun requestCameraAndCapture() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_permission_needed)
                .setMessage(R.string.dialog_msg_camera_rationale)
                .setPositiveButton(R.string.dialog_btn_ok,
                    ImageSourceClickListener(this, ImageSourceClickListener.CAM_PERM)
                )
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .show()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun requestImagePick() {
        // From API 33 (TIRAMISU), READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading
        // images.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            // The MIME filter limits the picker to images.
            pickImageLauncher.launch("image/*")
        } else if (shouldShowRequestPermissionRationale(permission)) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_storage_permission)
                .setMessage(R.string.dialog_msg_storage_rationale)
                .setPositiveButton(R.string.dialog_btn_ok,
                    MultiActionClickListener(MultiActionClickListener.DRUG, this, permission)
                )
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .show()
        } else {
            storagePermissionLauncher.launch(permission)
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The stamp is only to the second; createTempFile still adds its own unique part, so two
        // captures in the same second get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = requireContext().cacheDir
        // The apply block stores the file in the field as a side effect, which is what lets
        // onDestroyView delete it.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply { photoFile = this }
    }

    fun launchCamera() {
        try {
            val photoFile = createImageFile()
            // The authority must match the one the app's FileProvider is registered under, or
            // getUriForFile throws and the catch below shows a toast.
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", photoFile)
            // Stored before launch because the TakePicture result carries no URI.
            imageUri = uri
            takePhotoLauncher.launch(uri)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "无法启动相机: ${e.message}", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * The image is previewed before recognition starts; a stream that cannot be decoded yields a
     * null bitmap and a failure toast instead.
     */
    fun loadImageFromUri(uri: Uri) {
        try {
            this.imageUri = uri
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            if (bitmap != null) {
                showImagePreview(bitmap)
                recognizeText(bitmap)
            } else Toast.makeText(requireContext(), "图片加载失败", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "图片加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Recognition is asynchronous: the loading frame is shown and the old result cleared right
     * away, and the success listener later fills the panel; failures go to DrugImageResultCallback
     * with code 1.
     */
    fun recognizeText(bitmap: Bitmap) {
        setLoading(true)
        binding!!.hintText.text = ""
        binding!!.footerLayout.visibility = View.GONE

        // A new recognizer client is created on each call and closed once its task completes.
        val textRecognizer = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
        // Rotation 0 treats the bitmap as already upright.
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        textRecognizer.process(inputImage)
            .addOnSuccessListener { visionText: Text ->
                setLoading(false)
                val recognizedText = visionText.text
                // Empty text shows the no-text hint and saves no record.
                if (recognizedText.isNotEmpty()) {
                    binding?.hintText?.text = recognizedText
                    // 调用结构化分析
                    val analysis = analyzeDrugInfo(recognizedText)

                    // The footer is shown in both branches; statusText is set to unrecognized,
                    // analysed or, further down, contains warnings.
                    if (!analysis.hasDrugInfo) {
                        binding?.footerLayout?.visibility = View.VISIBLE
                        binding?.statusText?.text = "未识别"
                        binding?.valueText?.text = "未识别到明确的药品信息，请确认图片是否为药品说明书。"
                    } else {
                        binding?.footerLayout?.visibility = View.VISIBLE
                        binding?.statusText?.text = "已分析"
                        val warnings = analysis.warnings

                        // 动态构建结构化展示文本
                        val sb = StringBuilder()
                        // Sections are appended in a fixed order and only for non-null fields;
                        // each ends with a newline, and the final trim removes the last one.
                        analysis.drugName?.let { sb.append("【药品名称】").append(it).append("\n") }
                        analysis.specifications?.let { sb.append("【规格】").append(it).append("\n") }
                        analysis.ingredients?.let { sb.append("【成分】").append(it).append("\n") }
                        analysis.indications?.let { sb.append("【适应症】").append(it).append("\n") }
                        analysis.usage?.let { sb.append("【用法用量】").append(it).append("\n") }
                        analysis.contraindications?.let { sb.append("【禁忌注意】").append(it).append("\n") }
                        analysis.adverseReactions?.let { sb.append("【不良反应】").append(it).append("\n") }
                        analysis.storage?.let { sb.append("【贮藏条件】").append(it).append("\n") }
                        analysis.manufacturer?.let { sb.append("【生产企业】").append(it).append("\n") }
                        analysis.approvalNumber?.let { sb.append("【批准文号】").append(it).append("\n") }

                        if (warnings.isNotEmpty()) {
                            sb.append("\n【重要提醒】\n")
                            warnings.forEach { w -> sb.append("\u26a0\ufe0f ").append(w).append("\n") }
                        }
                        binding?.valueText?.text = sb.toString().trim()
                        // Warnings take precedence over the plain analysed status.
                        if (warnings.isNotEmpty()) binding?.statusText?.text = "含警告"
                    }

                    // A record is saved for every non-empty recognition, even when no drug info
                    // was found.
                    val record = DrugRecord(
                        id = UUID.randomUUID().toString(),
                        content = recognizedText,
                        timestamp = System.currentTimeMillis(),
                        analysisResult = analysis,
                        analysisSummary = analysis.summary
                    )
                    // The whole list is loaded and rewritten, with the new record inserted at
                    // index 0 so the newest comes first.
                    val currentList = DrugRecordStorage.loadRecords().toMutableList()
                    currentList.add(0, record)
                    DrugRecordStorage.saveRecords(currentList)
                } else {
                    binding?.hintText?.text = getString(R.string.text_no_text_detected)
                }
            }
            .addOnFailureListener(DrugImageResultCallback(this, 1))
            .addOnCompleteListener { textRecognizer.close() }
    }

    /**
     * 从识别到的文本中提取药品相关信息
     */
    private fun analyzeDrugInfo(text: String): DrugAnalysisResult {
        // Whitespace-only text can still arrive here, because the caller only checks for empty
        // text.
        if (text.isBlank()) return DrugAnalysisResult()

        val normalizedText = text.replace(Regex("\\s+"), "")
        // Each field comes from the raw text and its own keyword list; a null result means the
        // field was not found.
        val drugName = DrugTextExtractor.extractValue(text, DrugTextExtractor.DRUG_NAME_KEYWORDS)
        val specifications = DrugTextExtractor.extractValue(text, DrugTextExtractor.SPECIFICATION_KEYWORDS)
        val ingredients = DrugTextExtractor.extractValue(text, DrugTextExtractor.INGREDIENT_KEYWORDS)
        val indications = DrugTextExtractor.extractValue(text, DrugTextExtractor.INDICATION_KEYWORDS)
        val usage = DrugTextExtractor.extractValue(text, DrugTextExtractor.USAGE_KEYWORDS)
        val contraindications = DrugTextExtractor.extractValue(text, DrugTextExtractor.CONTRAINDICATION_KEYWORDS)
        val adverseReactions = DrugTextExtractor.extractValue(text, DrugTextExtractor.ADVERSE_REACTION_KEYWORDS)
        val storage = DrugTextExtractor.extractValue(text, DrugTextExtractor.STORAGE_KEYWORDS)
        val manufacturer = DrugTextExtractor.extractValue(text, DrugTextExtractor.MANUFACTURER_KEYWORDS)
        val approvalNumber = DrugTextExtractor.extractValue(text, DrugTextExtractor.APPROVAL_NUMBER_KEYWORDS)

        // Lines are trimmed and blank ones dropped before the warning scan.
        val lines = text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
        val warnings = mutableListOf<String>()
        // The keyword loop is outermost, so warnings are ordered by keyword and then by line; the
        // !in check keeps a line that matches several keywords from being added twice.
        for (keyword in DrugTextExtractor.WARNING_KEYWORDS) {
            for (line in lines) {
                if (line.contains(keyword, ignoreCase = true)) {
                    val cleanLine = line.trim()
                    // Only lines of 3 to 100 characters are kept; for example, a 2-character
                    // fragment or a 120-character paragraph is skipped.
                    if (cleanLine.length in 3..100 && cleanLine !in warnings) warnings.add(cleanLine)
                }
            }
        }

        // Only the ten extracted fields count; warnings alone do not make hasDrugInfo true.
        val hasDrugInfo = listOf(drugName, specifications, ingredients, indications, usage,
            contraindications, adverseReactions, storage, manufacturer, approvalNumber).any { it != null }

        // Example: if drugName and usage are found, the summary is the drug name part, " | ", then
        // a count of 2. If only usage is found, the count 1 is not above 1 and there is no name,
        // so the summary is an empty string.
        val summary = if (hasDrugInfo) {
            buildString {
                val parts = mutableListOf<String>()
                drugName?.let { parts.add("药品：$it") }
                if (listOf(drugName, specifications, ingredients, indications, usage,
                        contraindications, adverseReactions, storage, manufacturer, approvalNumber).count { it != null } > 1) {
                    val count = listOf(drugName, specifications, ingredients, indications, usage,
                        contraindications, adverseReactions, storage, manufacturer, approvalNumber).count { it != null }
                    parts.add("已识别 $count 项关键信息")
                }
                append(parts.joinToString(" | "))
            }
        } else "未识别到明确的药品信息"

        return DrugAnalysisResult(
            hasDrugInfo = hasDrugInfo,
            drugName = drugName,
            specifications = specifications,
            ingredients = ingredients,
            indications = indications,
            usage = usage,
            contraindications = contraindications,
            adverseReactions = adverseReactions,
            storage = storage,
            manufacturer = manufacturer,
            approvalNumber = approvalNumber,
            warnings = warnings.take(5),
            summary = summary
        )
    }

    fun setLoading(loading: Boolean) {
        // contentFrame serves as the loading indicator.
        binding?.contentFrame?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showImagePreview(bitmap: Bitmap) {
        // The preview replaces listLayout, and deleteIcon is made visible with it.
        binding!!.cardIcon.setImageBitmap(bitmap)
        binding!!.cardIcon.visibility = View.VISIBLE
        binding!!.listLayout.visibility = View.GONE
        binding!!.deleteIcon.visibility = View.VISIBLE
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentDrugRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setupHeader(view, R.drawable.header_drug_record)
        ViewUtils.setupHelpIcon(view, R.drawable.help_drug_record, R.string.help_drug_record_title, R.string.help_drug_record_message)

        // Each view gets the same listener class with a distinct code, and that class decides the
        // action for each code.
        binding!!.recordCard.setOnClickListener(
            DrugRecordClickListener(this, DrugRecordClickListener.PICK)
        )

        binding!!.cameraButton.setOnClickListener(
            DrugRecordClickListener(this, DrugRecordClickListener.CAPTURE)
        )

        binding!!.changeImageButton.setOnClickListener(
            DrugRecordClickListener(this, DrugRecordClickListener.CHANGE)
        )

        binding!!.deleteIcon.setOnClickListener(
            DrugRecordClickListener(this, DrugRecordClickListener.DELETE)
        )

        binding!!.copyButton.setOnClickListener(
            DrugRecordClickListener(this, DrugRecordClickListener.COPY)
        )

        binding!!.tipIcon.setOnClickListener(
            DrugRecordClickListener(this, DrugRecordClickListener.TIP)
        )

        binding!!.historyIcon.setOnClickListener(
            DrugRecordClickListener(this, DrugRecordClickListener.SHOW_HISTORY)
        )

        // MMKV is initialized and the storage instance assigned each time the view is created,
        // before any record save started from this view.
        MMKV.initialize(requireContext())
        DrugRecordStorage.store = MMKV.mmkvWithID("drug_record_storage")

        // 读取保存的字体大小
        val prefs = requireContext().getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE)
        // Falls back to the default size when nothing is saved, then clamps the value in case an
        // out-of-range size was stored.
        textScale = prefs.getFloat("drug_record_text_scale", defaultTextSize)
        textScale = textScale.coerceIn(minTextSize, maxTextSize)
        // Example: 15 sp gives (15 − 12) / (28 − 12) × 100 = 18.75, which truncates to progress
        // 18.
        val progress = ((textScale - minTextSize) / (maxTextSize - minTextSize) * 100).toInt()

        // 根据保存的值更新 SeekBar 和 hintText
        binding!!.textSizeSeekBar.progress = progress
        // The float textSize setter is in sp, matching the stored value.
        binding!!.hintText.textSize = textScale

        binding!!.textSizeSeekBar.setOnSeekBarChangeListener(
            TextScaleSeekListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Deletes only the last capture file, then drops the binding reference.
        photoFile?.delete()
        photoFile = null
        binding = null
    }
}
