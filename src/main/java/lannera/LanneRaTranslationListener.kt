/*
 * Moves the LED text across the board container on each animation frame. It passes minus the text
 * width, the container width, the animated fraction and the container width again to
 * ScaleMath.interpolate, then uses the result as translationX.
 */
package lannera

import android.animation.ValueAnimator
import com.ralrorix.zalvovia.ui.lannera.LanneRaActivity
import util.ScaleMath

/**
 * 自定义动画更新监听器
 */
class LanneRaTranslationListener(private val activity: LanneRaActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedFraction = animation.animatedFraction
        val screenWidth = activity.ledBoardContainer.width.toFloat()
        // The text width is measured on every frame, so edits made during the animation take
        // effect at once.
        val textWidth = activity.tvLedText.paint.measureText(activity.tvLedText.text.toString())
        val translationX = ScaleMath.interpolate(-textWidth, screenWidth, animatedFraction, screenWidth)
        activity.tvLedText.translationX = translationX
    }
}
