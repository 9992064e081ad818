/*
 * Turns the fragment's slider steps 0..10 into a font scale of 0.8..1.8 (0.1 per step). Only user
 * drags are passed on, saved at once, and the slider is not pushed back onto itself.
 */
package fontscale.listeners

import android.widget.SeekBar
import com.ralrorix.zalvovia.ui.fontscale.FontScaleFragment
import util.ScaleMath

class FontSeekBarListener(private val fragment: FontScaleFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            fragment.setUserScale(ScaleMath.interpolate(1.8f, 0.8f, progress / 10f, 0.8f), persist = true, updateSlider = false)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
