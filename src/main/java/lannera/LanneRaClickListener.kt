/*
 * Handles clicks in LanneRaActivity, with one listener instance per action. Action 0 triggers
 * back navigation, 1 toggles playback, and 2 to 5 pass the clicked view's id to onOptionClicked.
 * Any other id clears isRunning, switches to portrait, rebuilds the views and attaches fresh
 * listeners.
 */
package lannera

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import com.ralrorix.zalvovia.ui.lannera.LanneRaActivity
import watchers.LedTextWatcher

/**
 * LanneRaActivity 中各按钮的点击监听，按 actionId 分派
 */
class LanneRaClickListener(
    private val activity: LanneRaActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                activity.togglePlayback()
            }

            // onOptionClicked tells the options apart by view id.
            2, 3, 4, 5 -> {
                activity.onOptionClicked(view.id)
            }

            else -> {
                activity.isRunning = false
                // Clears the running state and restores portrait orientation before the views are
                // rebuilt.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                activity.window.decorView.systemUiVisibility = 0
                activity.setupViews()
                // The toolbar and play button get new listeners reusing actions 0 and 1; the text
                // watcher uses id 2.
                activity.toolbar.setNavigationOnClickListener(LanneRaClickListener(activity, 0))
                activity.etInputText.addTextChangedListener(LedTextWatcher(activity, 2))
                activity.seekBarSpeed.setOnSeekBarChangeListener(
                    LanneRaSpeedListener(
                        activity
                    )
                )
                // The seek bar listener is attached before setupSeekBar runs, so any progress
                // change made there reaches LanneRaSpeedListener.
                activity.setupSeekBar()
                activity.btnPlay.setOnClickListener(LanneRaClickListener(activity, 1))
                activity.tvLedText.setTextColor(activity.textColor)
                // Calls resetSpeed because isRunning is now false, matching the not-running branch
                // of LanneRaSpeedListener.
                activity.resetSpeed()
            }
        }
    }
}
