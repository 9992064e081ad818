/*
 * Lets the user pick a text scale from 0.8 to 1.8, preview it on sample text, and write it to the
 * system font_scale setting. The current value lives in userFontScale. Every change is saved under
 * font_user_scale in zoomhelper_prefs, so onViewCreated and onResume both reload it. The chips,
 * the reset button, the slider listener and the eye-care card all call setUserScale, which clamps
 * and saves the value and then redraws through updateFontScaleViews. Saving to the system runs
 * through ensureWriteSettings and then applyFontScale, with a trip to the settings screen via
 * launcher when the write permission is missing.
 */
package com.ralrorix.zalvovia.ui.fontscale

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.actions.ConfirmClickListener
import com.tencent.mmkv.MMKV
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import com.ralrorix.zalvovia.databinding.FragmentFontScaleBinding
import com.ralrorix.zalvovia.ui.eyecare.EyeCareHubActivity
import ui.ViewUtils
import fontscale.listeners.FontSeekBarListener

/**
 * 字号缩放界面 (Font Scale) - 实时画面联动与阅读预览
 */
class FontScaleFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below assume every call
     * happens inside that window.
     */
    private var binding: FragmentFontScaleBinding? = null
    /**
     * Kept within 0.8–1.8 by every assignment that comes from storage or from setUserScale.
     */
    private var userFontScale = 1.0f

    /**
     * Registered as a property initializer so it exists before the fragment is created. On return
     * from the system settings screen, it applies the scale only if the write permission was
     * actually granted.
     */
    internal val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Settings.System.canWrite(requireContext())) {
            applyFontScale()
        }
    }

    /**
     * TextView.textSize is set in sp, so a scale of 1.2 gives a 21.6 sp preview body.
     */
    private val baseTextSize = 18f // 基准正文字号

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFontScaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            val prefs = requireContext().getSharedPreferences("zoomhelper_prefs", android.content.Context.MODE_PRIVATE)
            // Re-reads the stored scale on each resume, falling back to the in-memory value, so a
            // change saved elsewhere shows up here. The binding?.let guard skips this when no view
            // exists.
            userFontScale = prefs.getFloat("font_user_scale", userFontScale).coerceIn(0.8f, 1.8f)
            updateFontScaleViews(true)
            updateEyeCareCard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 首次进入时初始化护眼配方的 MMKV 存储
        val context = requireContext()
        // MMKV is set up only once per process: a later fragment finds the store already set and
        // reuses it.
        if (EyeCareStorage.store == null) {
            MMKV.initialize(context.applicationContext)
            EyeCareStorage.store = MMKV.mmkvWithID("eye_care_storage")
        }

        // 装配页面顶部栏、头部横幅与底部导航
        ViewUtils.setupToolbar(view, R.drawable.bg_shield_mask_teal)
        ViewUtils.setupHeader(view, R.drawable.ic_font, R.string.label_brand_title, R.string.label_brand_sub)
        ViewUtils.setupNav(this, view)

        val prefs = requireContext().getSharedPreferences(
            "zoomhelper_prefs",
            android.content.Context.MODE_PRIVATE
        )
        // Clamped on load, so an out-of-range stored value such as 2.5 is treated as 1.8.
        userFontScale = prefs.getFloat("font_user_scale", 1.0f).coerceIn(0.8f, 1.8f)

        // 初始化实时联动预览 Tab 选项卡
        binding!!.tabMiniWechat.setOnClickListener { showPreviewTab(0) }
        binding!!.tabMiniPill.setOnClickListener { showPreviewTab(1) }
        binding!!.tabMiniNews.setOnClickListener { showPreviewTab(2) }

        // 快捷字号标签点击
        binding!!.chipScale100.setOnClickListener { setUserScale(1.0f, true) }
        binding!!.chipScale120.setOnClickListener { setUserScale(1.2f, true) }
        binding!!.chipScale140.setOnClickListener { setUserScale(1.4f, true) }
        binding!!.chipScale170.setOnClickListener { setUserScale(1.7f, true) }

        // 精细调节滑块
        binding!!.seekBarFontScale.setOnSeekBarChangeListener(FontSeekBarListener(this))

        // 动作按钮
        binding!!.btnReset.setOnClickListener { setUserScale(1.0f, true) }
        binding!!.btnSaveApply.setOnClickListener { ensureWriteSettings() }

        // 调用初始化
        showPreviewTab(0)
        updateFontScaleViews(true)
        updateEyeCareCard()
    }
    internal fun showPreviewTab(index: Int) {
        val ctx = requireContext()
        // The list order must match the index values passed from the tab listeners (0, 1, 2).
        val tabs = listOf(binding!!.tabMiniWechat, binding!!.tabMiniPill, binding!!.tabMiniNews)
        tabs.forEachIndexed { i, tv ->
            val isSelected = i == index
            tv.setBackgroundResource(if (isSelected) R.drawable.bg_chip_blue else R.drawable.bg_action_secondary)
            tv.setTextColor(ContextCompat.getColor(ctx, if (isSelected) R.color.white else R.color.text_secondary))
        }

        // Any index other than 0 or 1 falls through to the news sample.
        when (index) {
            0 -> {
                binding!!.labelPreviewTitle.text = "微信家人消息预览"
                binding!!.labelPreviewBody.text = "女儿：爸妈，周末我带孩子回去吃饭，降压药记得早晚按时吃。"
            }
            1 -> {
                binding!!.labelPreviewTitle.text = "药盒说明书预览"
                binding!!.labelPreviewBody.text = "【用法用量】口服，一次 1 片，一日 2 次，温水饭后送服。忌与浓茶同服。"
            }
            else -> {
                binding!!.labelPreviewTitle.text = "新闻大字报预览"
                binding!!.labelPreviewBody.text = "立冬过后早晚温差较大，外出散步建议带上外套，并避开清晨强风时段。"
            }
        }
    }

    /**
     * Public so the slider listener can call it. With persist the value is saved at once, which
     * means leaving the screen keeps an unapplied choice.
     */
    fun setUserScale(scale: Float, persist: Boolean, updateSlider: Boolean = true) {
        userFontScale = scale.coerceIn(0.8f, 1.8f)
        val prefs = requireContext().getSharedPreferences(
            "zoomhelper_prefs",
            android.content.Context.MODE_PRIVATE
        )
        if (persist) prefs.edit().putFloat("font_user_scale", userFontScale).apply()
        updateFontScaleViews(updateSlider)
    }

    private fun updateFontScaleViews(updateSlider: Boolean) {
        val b = binding!!
        // Only the preview body is resized; the title keeps its layout size.
        val scaledTextSize = baseTextSize * userFontScale
        
        // 1. 同步阅读预览正文的字号
        b.labelPreviewBody.textSize = scaledTextSize
        
        // 2. 更新当前缩放比例提示
        val percent = (userFontScale * 100).toInt()
        // Thresholds are lower-exclusive bands. For example, 1.2 is not below 1.1 but is below
        // 1.35, so the label reads "舒心 (120%)".
        val modeName = when {
            userFontScale < 1.1f -> "标准"
            userFontScale < 1.35f -> "舒心"
            userFontScale < 1.6f -> "大字"
            else -> "特大"
        }
        b.labelCurrentScale.text = "$modeName ($percent%)"

        // 3. 同步 Seekbar
        if (updateSlider) {
            // Maps 0.8–1.8 onto slider steps 0–10 of 0.1 each (0.8 gives 0). The result is
            // rounded (float steps such as 1.0 give 1.9999999) and then clamped. updateSlider is
            // false when the slider itself is the source, so it is not pushed back onto the slider.
            val progress = Math.round((userFontScale - 0.8f) / 0.1f).coerceIn(0, 10)
            b.seekBarFontScale.progress = progress
        }

        // 4. 同步快捷字号按钮 UI 状态
        val ctx = requireContext()
        // A chip counts as selected when the scale is within 0.06 of it. For example, 1.15
        // highlights the 120 chip, while 1.1 highlights none.
        listOf(
            Pair(b.chipScale100, 1.0f),
            Pair(b.chipScale120, 1.2f),
            Pair(b.chipScale140, 1.4f),
            Pair(b.chipScale170, 1.7f)
        ).forEach { (tv, scale) ->
            val isSelected = Math.abs(userFontScale - scale) < 0.06f
            tv.setBackgroundResource(if (isSelected) R.drawable.bg_chip_blue else R.drawable.bg_action_secondary)
            tv.setTextColor(ContextCompat.getColor(ctx, if (isSelected) R.color.white else R.color.text_secondary))
        }
    }

    internal fun ensureWriteSettings() {
        // Settings.System writes need the special WRITE_SETTINGS grant, which can only be given
        // from the system screen opened below.
        if (Settings.System.canWrite(requireContext())) {
            applyFontScale()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.misc_permission_required)
                .setMessage(R.string.write_settings_permission_required)
                .setNegativeButton(R.string.btn_cancel, null)
                .setPositiveButton(R.string.btn_go_to_settings, ConfirmClickListener(this, 2))
                .show()
        }
    }

    private fun applyFontScale() {
        // Checked again because this method is also called from the eye-care button and from
        // launcher. Without the grant it shows a toast and then offers the settings dialog again.
        if (!Settings.System.canWrite(requireContext())) {
            Toast.makeText(requireContext(), R.string.write_settings_permission_denied, Toast.LENGTH_LONG).show()
            ensureWriteSettings()
            return
        }
        try {
            // Writes the system-wide font_scale, which affects every app and not just the preview.
            Settings.System.putFloat(requireContext().contentResolver, "font_scale", userFontScale)
            val prefs = requireContext().getSharedPreferences(
                "zoomhelper_prefs",
                android.content.Context.MODE_PRIVATE
            )
            prefs.edit().putFloat("font_user_scale", userFontScale).apply()
            Toast.makeText(requireContext(), getString(R.string.msg_font_scale_set, (userFontScale * 100).toInt()), Toast.LENGTH_SHORT).show()
            // 重建所在 Activity 以应用新的系统字号
            activity?.recreate()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "设置失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 根据本地护眼阅读配方更新卡片文案与按钮动作
     */
    private fun updateEyeCareCard() {
        // A null result means no recipe is stored, and the card then sends the user to
        // EyeCareHubActivity to create one.
        val activeRecipe = EyeCareStorage.loadActiveRecipe()
        if (activeRecipe == null) {
            binding!!.labelEyeCareStatus.text = "尚未生成护眼阅读配方，可到「护眼案」自测匹配字号"
            binding!!.btnSyncEyeCare.text = "去测算"
            // setOnClickListener replaces any earlier listener, so re-running this method on
            // resume rebinds the button to the current recipe.
            binding!!.btnSyncEyeCare.setOnClickListener {
                val intent = Intent(requireContext(), EyeCareHubActivity::class.java)
                startActivity(intent)
            }
        } else {
            val score = activeRecipe.comfortScore
            val recommendedPercent = (activeRecipe.recommendedFontScale * 100).toInt()
            binding!!.labelEyeCareStatus.text = "${activeRecipe.scene.label}配方 · 舒适度${score}分 · 建议${recommendedPercent}%字号"
            binding!!.btnSyncEyeCare.text = "同步配方"
            binding!!.btnSyncEyeCare.setOnClickListener {
                Toast.makeText(requireContext(), "正在为您推流护眼阅读排版方案...", Toast.LENGTH_SHORT).show()
                // setUserScale clamps the recommended scale into 0.8–1.8 before applyFontScale
                // writes it to the system.
                setUserScale(activeRecipe.recommendedFontScale, true)
                applyFontScale()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold views after they are destroyed.
        binding = null
    }
}
