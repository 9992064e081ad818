/*
 * Drives the eye care plan screen's buttons by reading and writing the fragment's shared state:
 * timer flags, the selected scene, light and symptoms, and the work minutes. Generation turns
 * those selections into a comfort score, font scale, brightness, reading limit and tips, then
 * saves them as a PENDING recipe. The sync action copies the active recipe's font scale into
 * shared preferences.
 */
package app.eyecare.ui

import android.widget.Toast
import com.ralrorix.zalvovia.MainActivity
import com.ralrorix.zalvovia.data.eyecare.AmbientLight
import com.ralrorix.zalvovia.data.eyecare.EyeCareRecipe
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import com.ralrorix.zalvovia.data.eyecare.EyeSymptom
import com.ralrorix.zalvovia.data.eyecare.ReadingScene
import com.ralrorix.zalvovia.data.eyecare.SyncState
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment
import kotlin.math.roundToInt

/**
 * Action 0 toggles the break timer, 1 logs a rest, 2 generates and saves a recipe,
 * any other action syncs the active recipe's font scale.
 */
class PlanButtonClickListener(
    private val fragment: EyeCarePlanFragment,
    private val action: Int,
) : android.view.View.OnClickListener {
  override fun onClick(v: android.view.View) {
    when (action) {
      0 -> {
        // Pausing cancels the timer and resets the display to the full break length, so resuming
        // starts a fresh countdown rather than continuing.
        if (fragment.timerRunning) {
          fragment.countDownTimer?.cancel()
          fragment.timerRunning = false
          fragment.binding!!.btnTimer.setText("开始护眼计时")
          fragment.binding!!.tvTimer.setText("%02d:00".format(fragment.breakMinutes))
          fragment.binding!!.tvTimerStatus.setText("已暂停")
        } else {
          fragment.timerRunning = true
          fragment.binding!!.btnTimer.setText("暂停计时")
          fragment.binding!!.tvTimerStatus.setText("专注阅读计时中")
          // For example, 20 break minutes gives 1,200,000 ms.
          val millis = fragment.breakMinutes * 60_000L
          // Cancels any earlier timer first, so two countdowns never run at once.
          fragment.countDownTimer?.cancel()
          fragment.countDownTimer = ReadingCountDownTimer(millis, fragment).start()
        }
      }
      1 -> {
        EyeCareStorage.addRestLog(fragment.breakMinutes, fragment.selectedScene.label)
        Toast.makeText(fragment.requireContext(), "已记录 1 次远眺护眼打卡", Toast.LENGTH_SHORT).show()
        fragment.refreshUi()
      }
      2 -> {
        val scene = fragment.selectedScene
        val light = fragment.selectedLight
        val symptoms = fragment.selectedSymptoms
        val workMin = fragment.workMinutes

        // Example: no symptoms, DIM light and 45 work minutes gives 96 - 12 - 10 = 74.
        var score = 96
        symptoms.forEach { score -= it.score }
        if (light == AmbientLight.DIM) score -= 12
        if (workMin >= 40) score -= 10 else if (workMin >= 25) score -= 5
        // The clamp keeps the score between 25 and 98, however many symptom penalties apply.
        val finalScore = score.coerceIn(25, 98)

        var fontScale = scene.fontScale
        if (symptoms.contains(EyeSymptom.BLURRY) || symptoms.contains(EyeSymptom.DOUBLE_VISION)) {
          fontScale += 0.15f
        }
        if (light == AmbientLight.DIM) fontScale += 0.10f
        // Round to steps of 0.05.
        val roundedFont = ((fontScale * 20f).roundToInt() / 20f).coerceIn(1.10f, 1.80f)

        // GLARE lowers the brightness by 10 in both INDOOR and DIM light, but has no effect in
        // BRIGHT light.
        val brightness =
            when (light) {
              AmbientLight.BRIGHT -> 85
              AmbientLight.INDOOR -> if (symptoms.contains(EyeSymptom.GLARE)) 58 else 68
              AmbientLight.DIM -> if (symptoms.contains(EyeSymptom.GLARE)) 42 else 52
            }

        // Lower scores give shorter limits; for example, a score of 74 gives 15 minutes.
        val maxMin =
            if (finalScore < 55) 12
            else if (finalScore < 78) 15
            else 20

        // The tips always start with one light tip, and always end with either the medicine tip or
        // the font size tip.
        val tips = buildList {
          when (light) {
            AmbientLight.BRIGHT -> add("户外强光下可稍微提高屏幕亮度，避开反光角度")
            AmbientLight.INDOOR -> add("保持手机距离眼睛 35~40 厘米，不要躺着看小字")
            AmbientLight.DIM -> add("当前环境较暗，请先开一盏台灯或客厅灯再看屏幕")
          }
          if (symptoms.contains(EyeSymptom.DRY) || symptoms.contains(EyeSymptom.FATIGUE)) {
            add("每读完 $maxMin 分钟，抬头远眺窗外 20 秒并多眨眼")
          }
          if (scene == ReadingScene.MEDICINE) {
            add("药盒小字建议直接切到「双模镜」拍照识字，不用眯眼硬看")
          } else {
            // With roundedFont at 1.25, this shows 125%.
            add("建议把系统字号同步为 ${(roundedFont * 100).toInt()}%，微信聊天更轻松")
          }
        }

        // New recipes start as PENDING with an empty syncReceiptId.
        val recipe = EyeCareRecipe(
          id = java.util.UUID.randomUUID().toString(),
          scene = scene,
          ambientLight = light,
          symptoms = symptoms.toList(),
          comfortScore = finalScore,
          recommendedFontScale = roundedFont,
          recommendedBrightnessPct = brightness,
          sessionLimitMinutes = maxMin,
          tips = tips,
          createdAt = System.currentTimeMillis(),
          syncState = SyncState.PENDING,
          syncReceiptId = ""
        )
        EyeCareStorage.saveRecipe(recipe)
        Toast.makeText(fragment.requireContext(), "已生成并保存「${scene.label}」护眼配方", Toast.LENGTH_SHORT).show()
        fragment.refreshUi()
      }
      else -> {
        // Copies the active recipe's scale into "font_user_scale" under "zoomhelper_prefs", then
        // navigates to nav_font, but only when the host activity is a MainActivity.
        val active = EyeCareStorage.loadActiveRecipe()
        if (active == null) {
          Toast.makeText(fragment.requireContext(), "请先生成一套护眼配方", Toast.LENGTH_SHORT).show()
        } else {
          fragment.requireContext()
              .getSharedPreferences("zoomhelper_prefs", android.content.Context.MODE_PRIVATE)
              .edit()
              .putFloat("font_user_scale", active.recommendedFontScale)
              .apply()
          Toast.makeText(
              fragment.requireContext(),
              "已同步字号 ${(active.recommendedFontScale * 100).toInt()}% 到字号台",
              Toast.LENGTH_SHORT
          ).show()
          (fragment.activity as? MainActivity)?.navigateTo(com.ralrorix.zalvovia.R.id.nav_font)
        }
      }
    }
  }
}
