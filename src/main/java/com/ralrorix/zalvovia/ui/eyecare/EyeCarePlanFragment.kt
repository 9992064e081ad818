/*
 * Runs the eye-care reading plan screen: it builds choice chips for work duration, reading scene,
 * ambient light and symptoms, and wires a seek bar, four feedback buttons and a sync button. Each
 * handler updates a field or storage and then calls refreshUi. refreshUi rebuilds the active
 * recipe summary, a seven-day rest bar chart and the recipe history list from EyeCareStorage on
 * every call. The MMKV store is set up in onViewCreated before the first refreshUi. The binding
 * exists only between onCreateView and onDestroyView, and the sync coroutine checks it before
 * touching views after its call returns.
 */
package com.ralrorix.zalvovia.ui.eyecare

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.eyecare.ui.EyeCareRecordClickListener
import app.eyecare.ui.PlanButtonClickListener

import com.google.android.material.chip.Chip
import com.tencent.mmkv.MMKV
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.eyecare.AmbientLight
import com.ralrorix.zalvovia.data.eyecare.EyeCareRecipe
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import com.ralrorix.zalvovia.data.eyecare.EyeSymptom
import com.ralrorix.zalvovia.data.eyecare.MockEyeCareSyncRepository
import com.ralrorix.zalvovia.data.eyecare.ReadingScene
import com.ralrorix.zalvovia.data.eyecare.SyncState
import com.ralrorix.zalvovia.databinding.FragmentEyeCarePlanBinding

import common.ViewUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.launch

import model.DailyStat

class EyeCarePlanFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! uses below assume a live
     * view, so refreshUi must not run outside that window.
     */
    var binding: FragmentEyeCarePlanBinding? = null

    var selectedScene: ReadingScene = ReadingScene.WECHAT
    var selectedLight: AmbientLight = AmbientLight.INDOOR
    /**
     * A set, so checking the same symptom chip again adds no duplicate; the symptom chip listener
     * adds and removes entries as chips toggle.
     */
    val selectedSymptoms: MutableSet<EyeSymptom> = mutableSetOf()
    /**
     * The default of 20 matches the "20分钟" chip, which is pre-checked at index 2; the seek bar
     * never stores less than 1 here.
     */
    var workMinutes = 20
    var breakMinutes = 20
    /**
     * Cancelled in onDestroyView before the binding is cleared.
     */
    var countDownTimer: CountDownTimer? = null
    var timerRunning = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val fragmentBinding = FragmentEyeCarePlanBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Sets up the MMKV store on first use only; later view creations reuse it. This must
        // happen before refreshUi at the end of this method, which loads everything through
        // EyeCareStorage.
        if (EyeCareStorage.store == null) {
            MMKV.initialize(context.applicationContext)
            EyeCareStorage.store = MMKV.mmkvWithID("eye_care_storage")
        }
        ViewUtils.applyBackground(view, R.drawable.bg_card_shadow)
        ViewUtils.setupHero(view, R.drawable.bg_hero_morph, R.string.more, R.string.more_hint)
        ViewUtils.bindFragmentView(this, view)

        // Pairs of minutes to label; clicking a chip passes its minutes on, for example 1 for the
        // trial chip, to onWorkMinutesChanged.
        val durations = listOf(1 to "1分钟体验", 15 to "15分钟", 20 to "20分钟")
        durations.forEachIndexed { index, (min, label) ->
            val chip = Chip(context).apply {
                text = label
                isCheckable = true
                isChecked = index == 2
                setOnClickListener { onWorkMinutesChanged(min) }
            }
            binding!!.durationGroup.addView(chip)
        }

        // One checkable chip per scene constant, with the first constant pre-checked.
        ReadingScene.values().forEachIndexed { index, scene ->
            val chip = Chip(context).apply {
                text = scene.label
                isCheckable = true
                isChecked = index == 0
                setOnClickListener { onSceneChosen(scene) }
            }
            binding!!.sceneGroup.addView(chip)
        }
        // One chip per light constant, with the second constant pre-checked.
        AmbientLight.values().forEachIndexed { index, light ->
            val chip = Chip(context).apply {
                text = light.label
                isCheckable = true
                isChecked = index == 1
                setOnClickListener { onLightChosen(light) }
            }
            binding!!.lightGroup.addView(chip)
        }
        // Symptom chips allow any combination and start unchecked; the check-change listener
        // mirrors each toggle into selectedSymptoms.
        EyeSymptom.values().forEach { symptom ->
            val chip = Chip(context).apply {
                text = symptom.label
                isCheckable = true
                setOnCheckedChangeListener { _, checked ->
                    if (checked) selectedSymptoms.add(symptom) else selectedSymptoms.remove(symptom)
                }
            }
            binding!!.symptomGroup.addView(chip)
        }

        binding!!.readingTimeSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Clamps progress 0 up to 1, so the label reads "预计单次阅读 1 分钟" and not 0. fromUser
                // is ignored, so changes made in code also land here.
                workMinutes = max(1, progress)
                binding!!.readingTimeLabel.text = "预计单次阅读 ${workMinutes} 分钟"
                // Calls refreshUi on every progress step, which rebuilds the chart and the history
                // list each time.
                onWorkMinutesChanged(if (workMinutes <= 1) 1 else workMinutes)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Four buttons report levels 5, 3, 1 and 0; only 1 and 0 produce the toast, and all four
        // refresh the UI.
        binding!!.temp5Button.setOnClickListener { onSymptomTemperatureUpdated(5) }
        binding!!.temp3Button.setOnClickListener { onSymptomTemperatureUpdated(3) }
        binding!!.temp1Button.setOnClickListener { onSymptomTemperatureUpdated(1) }
        binding!!.temp0Button.setOnClickListener { onSymptomTemperatureUpdated(0) }

        binding!!.syncPlanButton.setOnClickListener { onSyncClicked() }
        binding!!.btnTimer.setOnClickListener(PlanButtonClickListener(this, 0))
        binding!!.btnRestLog.setOnClickListener(PlanButtonClickListener(this, 1))
        binding!!.btnGenerate.setOnClickListener(PlanButtonClickListener(this, 2))
        binding!!.btnSyncFont.setOnClickListener(PlanButtonClickListener(this, 3))

        refreshUi()
    }

    /**
     * The timer is cancelled first and the binding is cleared only after super, so nothing can
     * reach the views once they are released.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
        binding = null
    }

    private fun onWorkMinutesChanged(minutes: Int) {
        workMinutes = minutes
        refreshUi()
    }

    private fun onSceneChosen(scene: ReadingScene) {
        selectedScene = scene
        refreshUi()
    }

    private fun onLightChosen(light: AmbientLight) {
        selectedLight = light
        refreshUi()
    }

    private fun onSymptomTemperatureUpdated(temperature: Int) {
        // With 1 or 0 the toast is shown before the refresh; with 3 or 5 the method only
        // refreshes.
        if (temperature <= 1) {
            Toast.makeText(requireContext(), "症状汇报已记录，已收紧远程护眼策略", Toast.LENGTH_SHORT).show()
        }
        refreshUi()
    }

    private fun onSyncClicked() {
        // Disabled until the coroutine resumes, so repeated taps cannot start overlapping syncs.
        binding?.syncPlanButton?.isEnabled = false
        // lifecycleScope follows the fragment, not its view, so the view may already be destroyed
        // when the call returns.
        lifecycleScope.launch {
            val receipt = MockEyeCareSyncRepository.syncEyeCarePlans(attempt = 1)
            // Bails out when the view is gone or the fragment is detached, because binding!! and
            // requireContext would throw.
            if (binding == null || !isAdded) return@launch
            binding!!.syncPlanButton.isEnabled = true
            Toast.makeText(
                requireContext(),
                "模拟同步完成 · 回执 ${receipt.receiptId}",
                Toast.LENGTH_SHORT
            ).show()
            // Recomputes the sync status line and the lists from storage.
            refreshUi()
        }
    }

    /**
     * Rebuilds all three sections from storage on each call. It dereferences binding!!, so it must
     * be called only while the view exists.
     */
    fun refreshUi() {
        val context = requireContext()
        val active = EyeCareStorage.loadActiveRecipe()
        val b = binding!!
        // With no active recipe, only placeholder texts are shown, but the chart and history below
        // are still built.
        if (active == null) {
            b.recipeTitleText.text = "暂未生成护眼阅读配方"
            b.recipeMetricsText.text = "在上方选择场景与眼睛感受后点「生成专属护眼阅读配方」"
            b.reminderListText.text = "生成后可一键同步推荐字号到「字号台」"
            b.syncStateText.text = getString(R.string.eye_care_sync_hint)
        } else {
            val s = active.comfortScore
            // Scores of 80 and up count as comfortable, 55 to 79 as mild fatigue, and anything
            // lower calls for a rest; for example, 62 gives "轻度用眼疲劳".
            val tier = when {
                s >= 80 -> "状态舒适"
                s >= 55 -> "轻度用眼疲劳"
                else -> "建议立即远眺休息"
            }
            b.recipeTitleText.text = "${active.scene.label} · 舒适指数 ${s}分（$tier）"
            // The font scale is shown as a truncated percent, so 1.25 shows as 125%.
            b.recipeMetricsText.text =
                "建议字号 ${(active.recommendedFontScale * 100).toInt()}% · 建议亮度 ${active.recommendedBrightnessPct}% · 单次 ${active.sessionLimitMinutes} 分钟"
            // Numbers the tips from 1, one per line, so ["a","b"] becomes "1. a\n2. b".
            val reminders = active.tips.mapIndexed { i, tip -> "${i + 1}. $tip" }.joinToString("\n")
            b.reminderListText.text = reminders
            // The receipt id defaults to empty. The done text is shown only when the recipe is
            // SYNCED and the id is not blank; otherwise the hint is shown.
            val lastId = EyeCareStorage.store?.decodeString("eye_care_last_receipt", "").orEmpty()
            b.syncStateText.text = if (active.syncState == SyncState.SYNCED && lastId.isNotBlank()) {
                getString(R.string.eye_care_sync_done, lastId)
            } else {
                getString(R.string.eye_care_sync_hint)
            }
        }

        // 近 7 天休息记录柱状图
        val logs = EyeCareStorage.loadRestLogs()
        // Formats today as a date key and parses it back to get the start of today in the default
        // time zone; if parsing fails, it falls back to the current instant.
        val todayKey = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis()))
        val todayMillis = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(todayKey)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
        val todayCal = Calendar.getInstance(Locale.CHINA).apply {
            timeInMillis = todayMillis
        }
        // Offsets 6 down to 0 give seven keys, with six days ago first and today last. Each step
        // clones todayCal so that add never shifts the shared calendar.
        val days = (6 downTo 0).map { offset ->
            val d = (todayCal.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -offset) }
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(d.timeInMillis))
        }
        // Counts only logs whose dateKey matches exactly and sums their minutes. The "MM/dd" label
        // comes from parsing the key back into a date.
        val weekStats = days.map { key ->
            val dayLogs = logs.filter { it.dateKey == key }
            val dayMillis = try {
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(key)?.time ?: System.currentTimeMillis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
            val label = SimpleDateFormat("MM/dd", Locale.CHINA).format(Date(dayMillis))
            DailyStat(dayLogs.size, key, label, dayLogs.sumOf { it.minutes })
        }

        val weeklyBars = b.layoutEyeWeeklyBars
        weeklyBars.removeAllViews()
        // Kept at least 1, so an all-empty week never divides by zero.
        val maxCount = (weekStats.maxOfOrNull { it.count } ?: 1).coerceAtLeast(1)
        // 72dp converted to pixels, which is the height of the busiest day's bar.
        val maxBarHeight = (72 * resources.displayMetrics.density).toInt()
        weekStats.forEach { stat ->
            val column = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // Zero width with weight 1 gives all seven columns equal width. The height is
                // MATCH_PARENT, so bottom gravity lines the bars up on one baseline.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            }
            val countText = TextView(context).apply {
                // Shows "-" for an empty day instead of "0次".
                text = if (stat.count == 0) "-" else "${stat.count}次"
                textSize = 11f
                setTextColor(ContextCompat.getColor(context, R.color.color_text_value))
                gravity = Gravity.CENTER
            }
            // 无记录时显示矮柱，有记录时按当周最大值等比缩放并保证最小高度
            val barHeight = if (stat.count == 0) {
                (8 * resources.displayMetrics.density).toInt()
            } else {
                (stat.count.toFloat() / maxCount * maxBarHeight).toInt()
                    .coerceAtLeast((14 * resources.displayMetrics.density).toInt())
            }
            // Each bar is 18dp wide. With maxCount 4, a day with 1 log gets 1/4 of 72dp, which is
            // 18dp and above the 14dp floor; a day with none gets the 8dp stub in the secondary
            // color.
            val bar = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    (18 * resources.displayMetrics.density).toInt(),
                    barHeight
                ).apply {
                    topMargin = (4 * resources.displayMetrics.density).toInt()
                    bottomMargin = (6 * resources.displayMetrics.density).toInt()
                }
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (stat.count > 0) R.color.color_accent else R.color.color_text_secondary
                    )
                )
            }
            val dateText = TextView(context).apply {
                text = stat.label
                textSize = 11f
                setTextColor(ContextCompat.getColor(context, R.color.color_text_tertiary))
                gravity = Gravity.CENTER
            }
            // Stacks the count, then the bar, then the date label from top to bottom in each
            // column.
            column.addView(countText)
            column.addView(bar)
            column.addView(dateText)
            weeklyBars.addView(column)
        }

        // 配方历史（查看 / 删除）
        val recipes = EyeCareStorage.loadRecipes()
        // Cleared first so that repeated refreshes don't duplicate rows.
        b.recipeListContainer.removeAllViews()
        recipes.forEach { r ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setBackgroundResource(R.drawable.bg_action_card)
                setPadding(24, 18, 24, 18)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { bottomMargin = (8 * resources.displayMetrics.density).toInt() }
            }
            val name = TextView(context).apply {
                // Zero width with weight 1 lets the summary fill the row, leaving the delete label
                // at its natural width.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                text = "${r.scene.label} (${r.ambientLight.label}) · 建议${(r.recommendedFontScale * 100).toInt()}% · ${r.comfortScore}分"
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.color_text_primary))
                setOnClickListener { showRecipeDetail(r) }
            }
            val del = TextView(context).apply {
                text = "删除"
                textSize = 13f
                setPadding(16, 4, 4, 4)
                setTextColor(ContextCompat.getColor(context, R.color.color_risk_orange))
                setOnClickListener {
                    // Deletes by id with no confirmation, then refreshUi rebuilds the list, the
                    // chart and the active recipe section.
                    EyeCareStorage.deleteRecipe(r.id)
                    refreshUi()
                }
            }
            val use = TextView(context).apply {
                text = "设为当前"
                textSize = 13f
                setPadding(16, 4, 4, 4)
                setTextColor(ContextCompat.getColor(context, R.color.color_accent))
                setOnClickListener(EyeCareRecordClickListener(r, this@EyeCarePlanFragment, 0))
            }
            row.addView(name)
            row.addView(use)
            row.addView(del)
            b.recipeListContainer.addView(row)
        }
    }

    /**
     * Builds the message from the creation time formatted from createdAt millis, the scene, light,
     * font, brightness, limit and score lines, and a blank line followed by the numbered tips
     * spread in. It shows them in a dialog whose button has no listener and only dismisses it.
     */
    private fun showRecipeDetail(r: EyeCareRecipe) {
        val content = listOf(
            "时间：${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(r.createdAt))}",
            "场景：${r.scene.label} · 环境：${r.ambientLight.label}",
            "建议字号：${(r.recommendedFontScale * 100).toInt()}% · 建议亮度：${r.recommendedBrightnessPct}%",
            "单次限时：${r.sessionLimitMinutes} 分钟 · 舒适指数：${r.comfortScore} 分",
            "", "护眼建议：", *r.tips.mapIndexed { i, t -> "${i + 1}. $t" }.toTypedArray(),
        ).joinToString("\n")
        AlertDialog.Builder(requireContext())
            .setTitle("护眼配方详情")
            .setMessage(content)
            .setPositiveButton("知道了", null)
            .show()
    }
}
