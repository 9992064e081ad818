/*
 * View extensions for screens with a header and a help icon: applySystemInsets pads the view by
 * the system bars and shows the header image, swipeBack wires the help icon and finishes the
 * activity when a swipe starts at the left edge and moves right far enough.
 */
package util

import android.app.Activity
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import listeners.InsetsPaddingListener

fun View.applySystemInsets(headerRes: Int) {
    ViewUtils.setupHeader(this, headerRes)
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsPaddingListener(0))
    ViewCompat.requestApplyInsets(this)
}

fun View.swipeBack(helpIconRes: Int, titleRes: Int, messageRes: Int) {
    ViewUtils.setupHelpIcon(this, helpIconRes, titleRes, messageRes)
    val density = resources.displayMetrics.density
    // A swipe counts when it starts within 24 dp of the left edge and moves at least 80 dp right.
    val edge = 24 * density
    val distance = 80 * density
    var startX = -1f
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = if (event.x <= edge) event.x else -1f
                startX >= 0f
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (startX >= 0f && event.x - startX >= distance) {
                    startX = -1f
                    var ctx = v.context
                    while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
                    (ctx as? Activity)?.finish()
                }
                startX >= 0f
            }
            else -> false
        }
    }
}
