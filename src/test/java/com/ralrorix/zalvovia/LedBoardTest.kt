/*
 * Drives LanneRaActivity's LED board. Text typed into etInputText reaches tvLedText; play animates
 * the text's translationX across ledBoardContainer, and a second press stops the animation and
 * resets the offset. The first test pauses the choreographer so the scroll position can be checked
 * against elapsed clock time. The other tests cover the toast for empty text and full-screen mode,
 * which forces landscape and returns to portrait on a tap.
 */
package com.ralrorix.zalvovia

import android.content.pm.ActivityInfo
import android.os.Looper
import com.ralrorix.zalvovia.ui.lannera.LanneRaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LedBoardTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets a freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(LanneRaActivity::class.java).setup().get()

    /** Moves the clock on frame by frame (16 ms each), as a paused choreographer needs. */
    private fun idle(ms: Long) = repeat((ms / 16).toInt()) {
        // idle(ms) runs ms / 16 steps, rounded down; idle(1500) runs 93 frames, or 1488 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun typedTextScrollsAtChosenSpeedAndColourThenStopsAndRestarts() {
        // Frames then come only as the clock is moved on, so the animation runs in real time.
        ShadowChoreographer.setPaused(true)
        activity.etInputText.setText("你好世界")
        // Progress 2 is the fast speed, shown as "快".
        activity.seekBarSpeed.progress = 2
        activity.requireViewById<android.view.View>(R.id.color_green).performClick()
        activity.btnPlay.performClick()
        idle(1500)

        val board = activity.tvLedText
        assertEquals("你好世界", board.text.toString())
        assertEquals(activity.getColor(R.color.led_green), board.currentTextColor)
        assertEquals("快", activity.tvSpeedValue.text.toString())
        assertEquals("停止", activity.btnPlay.text.toString())
        // Fast is 3 s per pass, so half way after 1.5 s: from the board width to minus the text width.
        val width = activity.ledBoardContainer.width.toFloat()
        val textWidth = board.paint.measureText("你好世界")
        assertTrue(width > 0)
        // The expected offset is width minus half the travel (width + textWidth); for a 1000 px
        // board and 200 px of text that is 400. The tolerance is 3% of the travel, since the clock
        // moves in whole frames.
        assertEquals(width - (width + textWidth) / 2, board.translationX, (width + textWidth) * 0.03f)

        // Stopping sets the offset straight back to 0 and clears isRunning.
        activity.btnPlay.performClick()
        assertFalse(activity.isRunning)
        assertEquals(0f, board.translationX)
        activity.btnPlay.performClick()
        // After a restart, half a second of frames moves the text off 0 again.
        idle(500)
        assertTrue(activity.isRunning)
        assertNotEquals(0f, board.translationX)
    }

    @Test
    fun emptyTextDoesNotPlay() {
        activity.etInputText.setText("")
        activity.btnPlay.performClick()

        // The board stays empty and does not run; a toast asks for text instead.
        assertEquals("", activity.tvLedText.text.toString())
        assertFalse(activity.isRunning)
        assertEquals("请先输入要显示的文字", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fullScreenIsLandscapeAndATapBringsTheBoardBack() {
        activity.etInputText.setText("欢迎")
        // Full screen requests landscape and starts the scroll by itself.
        activity.requireViewById<android.view.View>(R.id.btn_fullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.isRunning)

        // A tap on the content root's first child leaves full screen: portrait again, scrolling
        // stopped, and the text kept in both the board and the input.
        activity.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.isRunning)
        assertEquals("欢迎", activity.tvLedText.text.toString())
        assertEquals("欢迎", activity.etInputText.text.toString())
    }
}
