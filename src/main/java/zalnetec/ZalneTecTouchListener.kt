/*
 * Lets the user drag the magnified preview. Touch down records the start point in the fragment.
 * Each move adds the finger's displacement since the previous event to the fragment's stored
 * translation and applies it to the image. Touch up clears the start point.
 */
package zalnetec

import android.view.MotionEvent
import android.view.View
import com.ralrorix.zalvovia.ui.zalnetec.ZalneTecFragment

class ZalneTecTouchListener(
    private val fragment: ZalneTecFragment
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fragment.touchStartX = event.rawX
                fragment.touchStartY = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Dragging is ignored at zoom 1 or below, but the event is still consumed.
                if (fragment.zoom <= 1f) {
                    return true
                }
                val deltaX = event.rawX - fragment.touchStartX
                val deltaY = event.rawY - fragment.touchStartY
                fragment.translationX += deltaX
                fragment.translationY += deltaY
                fragment.binding!!.previewImage.translationX = fragment.translationX
                fragment.binding!!.previewImage.translationY = fragment.translationY
                // Moving the start point to the current position makes each move add only its own
                // step: moves to 110 and then 130 from 100 add 10 and then 20.
                fragment.touchStartX = event.rawX
                fragment.touchStartY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                fragment.touchStartX = 0f
                fragment.touchStartY = 0f
                return true
            }

            else -> return false
        }
    }
}
