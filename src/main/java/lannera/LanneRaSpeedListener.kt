/*
 * Links the speed SeekBar to the activity. It stores progress as speed and labels it slow, medium
 * or fast for 0, 1 or 2, using medium for any other value. It then reapplies the speed to led_text
 * while running, or calls resetSpeed otherwise.
 */
package lannera

import android.widget.SeekBar
import android.widget.TextView
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.ui.lannera.LanneRaActivity

class LanneRaSpeedListener(private val activity: LanneRaActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The raw progress is stored even when it falls outside 0 to 2.
        activity.speed = progress
        activity.tvSpeedValue.text = when (progress) {
            0 -> "慢"
            1 -> "中"
            2 -> "快"
            else -> "中"
        }
        if (activity.isRunning) {
            activity.applySpeed(activity.findViewById<TextView>(R.id.led_text))
        } else {
            activity.resetSpeed()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
