/*
 * Counts down the break timer started by PlanButtonClickListener: each second shows the time left
 * as mm:ss, and at the end it resets the button and status and logs the rest.
 */
package app.eyecare.ui

import android.os.CountDownTimer
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment

class ReadingCountDownTimer(
    millis: Long,
    private val fragment: EyeCarePlanFragment,
) : CountDownTimer(millis, 1000L) {
  override fun onTick(millisUntilFinished: Long) {
    val sec = millisUntilFinished / 1000
    fragment.binding?.tvTimer?.text = "%02d:%02d".format(sec / 60, sec % 60)
  }

  override fun onFinish() {
    fragment.timerRunning = false
    val b = fragment.binding ?: return
    b.btnTimer.text = "开始护眼计时"
    b.tvTimer.text = "%02d:00".format(fragment.breakMinutes)
    b.tvTimerStatus.text = "时间到，请远眺休息，已记录 1 次护眼打卡"
    EyeCareStorage.addRestLog(fragment.breakMinutes, fragment.selectedScene.label)
    fragment.refreshUi()
  }
}
