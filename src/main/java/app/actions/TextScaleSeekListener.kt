/*
 * Lets a SeekBar set the size of the recognized text on the drug record screen. Only user drags
 * update fragment.textScale and the view's size live, so progress set from code neither resizes
 * nor saves anything. The final value is saved to shared preferences when the drag ends.
 */
package app.actions

import android.content.Context
import android.widget.SeekBar

import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment

import util.ScaleMath

class TextScaleSeekListener(
    val fragment: DrugRecordFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
    ) {
        if (fromUser) {
            // Progress is divided by the float 100f, so progress 50 gives 0.5; with an integer
            // divisor every progress below 100 would give 0. The fraction goes to
            // ScaleMath.interpolate together with the fragment's max and min sizes.
            fragment.textScale =
                ScaleMath.interpolate(
                    fragment.maxTextSize,
                    fragment.minTextSize,
                    (progress / 100f),
                    fragment.minTextSize,
                )
            fragment.binding!!.hintText.textSize = fragment.textScale
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    // Persist the chosen text size once the user releases the bar.
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.requireContext().getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE).edit()
            .putFloat("drug_record_text_scale", fragment.textScale).apply()
    }
}
