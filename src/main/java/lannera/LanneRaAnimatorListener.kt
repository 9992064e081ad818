/*
 * Scrolls a TextView across the window on each frame, moving linearly from the window width at
 * fraction 0 to minus the text width at fraction 1. For example, a width of 1000 and a text of 300
 * give 350 at fraction 0.5.
 */
package lannera

import android.animation.ValueAnimator
import android.widget.TextView
import com.ralrorix.zalvovia.ui.lannera.LanneRaActivity

class LanneRaAnimatorListener(
    private val activity: LanneRaActivity,
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        val screenWidth = activity.window.decorView.width
        val textWidth = textView.paint.measureText(textView.text.toString())
        val translationX = screenWidth + (-textWidth - screenWidth) * fraction
        textView.translationX = translationX
    }
}
