/*
 * Maps the work time seek bar onto the fragment's workMinutes and updates its label. Recipe
 * generation reads workMinutes, so, for example, progress 30 gives 40 minutes and the largest
 * score penalty.
 */
package app.eyecare.ui

import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment

class ReadingTimeSeekListener(private val fragment: EyeCarePlanFragment) :
    android.widget.SeekBar.OnSeekBarChangeListener {
  override fun onProgressChanged(
      seekBar: android.widget.SeekBar,
      progress: Int,
      fromUser: Boolean
  ) {
    // The seek bar starts at 10 minutes.
    fragment.workMinutes = progress + 10
    fragment.binding!!.readingTimeLabel.setText("每次连续看屏时长：${fragment.workMinutes} 分钟")
  }

  /**
   * Touch start and stop need no handling, because progress changes already update everything.
   */
  override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) = Unit

  override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) = Unit
}
