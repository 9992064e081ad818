/*
 * Checks the font-scale screens against the system font_scale setting and the "zoomhelper_prefs"
 * preference file. Permission to write settings is granted or refused through the shadow
 * AppOpsManager before a screen opens. FontScaleActivity, and a FontScaleFragment hosted in a
 * plain activity, are then driven by buttons, chips and simulated seek-bar drags, and the test
 * reads back both the system value and the stored font_user_scale. Stored scales outside the range
 * are clamped, and a refused permission leads to a dialog that opens the system settings page.
 */
package com.ralrorix.zalvovia

import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralrorix.zalvovia.ui.fontscale.FontScaleActivity
import com.ralrorix.zalvovia.ui.fontscale.FontScaleFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FontScaleTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Sets the app-op for this process's uid and the app's package. MODE_ALLOWED lets apply write
     * the system value; MODE_ERRORED leads to the dialog path.
     */
    private fun writeSettings(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

    private fun prefs() = app.getSharedPreferences("zoomhelper_prefs", Context.MODE_PRIVATE)

    /**
     * -1 is returned when font_scale has never been written, which the denied-permission test
     * relies on.
     */
    private fun systemScale() = Settings.System.getFloat(app.contentResolver, "font_scale", -1f)

    /**
     * Calls the listener with fromUser true. Setting progress from code would report false, which
     * listeners can treat differently.
     */
    private fun drag(seek: SeekBar, progress: Int) =
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, progress, true)

    private fun hostFragment(): Pair<AppCompatActivity, FontScaleFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FontScaleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun activityZoomSeekAndApplyWriteTheSystemScale() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        val activity = Robolectric.buildActivity(FontScaleActivity::class.java).setup().get()
        // One zoom-in step from the default shows 110%.
        activity.binding.btnZoomIn.performClick()
        assertEquals("放大 110%", activity.binding.tvScaleValue.text.toString())
        // Progress 50 reads 125%; per the clamping test, progress 100 stands for 200%.
        drag(activity.binding.seekScale, 50)
        assertEquals("放大 125%", activity.binding.tvScaleValue.text.toString())
        // Apply writes both the system setting and the stored preference; idle runs any posted
        // work first.
        activity.binding.btnApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.25f, systemScale(), 0.001f)
        assertEquals(1.25f, prefs().getFloat("font_user_scale", 0f), 0.001f)
    }

    @Test
    fun fragmentChipSliderAndApplyWriteTheSystemScale() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        val (activity, _) = hostFragment()
        val root = activity.requireViewById<android.view.View>(android.R.id.content)
        // A chip stores its scale straight away, without the apply button.
        root.requireViewById<android.view.View>(R.id.chip_scale_170).performClick()
        assertEquals(1.7f, prefs().getFloat("font_user_scale", 0f), 0.001f)
        root.requireViewById<android.view.View>(R.id.chip_scale_140).performClick()
        // The 140% chip moves the slider to progress 6. The drag at the same value then fires the
        // listener, which sets the label.
        assertEquals(6, root.requireViewById<SeekBar>(R.id.seek_bar_font_scale).progress)
        drag(root.requireViewById(R.id.seek_bar_font_scale), 6)
        assertEquals("大字 (140%)", root.requireViewById<android.widget.TextView>(R.id.label_current_scale).text.toString())
        root.requireViewById<android.view.View>(R.id.btn_save_apply).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.4f, systemScale(), 0.001f)
        assertEquals(1.4f, prefs().getFloat("font_user_scale", 0f), 0.001f)
    }

    @Test
    fun storedScalesAreClampedAndStepsStopAtTheBounds() {
        // 2.5f is above the top of the range: zoom-in stops at 2.0f and the slider sits at 100.
        prefs().edit().putFloat("font_user_scale", 2.5f).commit()
        val activity = Robolectric.buildActivity(FontScaleActivity::class.java).setup().get()
        activity.binding.btnZoomIn.performClick()
        assertEquals(2.0f, activity.scale)
        assertEquals(100, activity.binding.seekScale.progress)

        // 0.3f is below the fragment's floor, so its slider sits at 0 and the label shows 80%.
        prefs().edit().putFloat("font_user_scale", 0.3f).commit()
        val (host, _) = hostFragment()
        assertEquals(0, host.requireViewById<SeekBar>(R.id.seek_bar_font_scale).progress)
        assertEquals("标准 (80%)", host.requireViewById<android.widget.TextView>(R.id.label_current_scale).text.toString())
    }

    @Test
    fun deniedWriteSettingsShowsTheDialogThatOpensSettings() {
        // With the app-op errored, saving shows a dialog instead of writing the setting.
        writeSettings(AppOpsManager.MODE_ERRORED)
        val (activity, _) = hostFragment()
        activity.requireViewById<android.view.View>(R.id.btn_save_apply).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's positive button starts the write-settings page for a result, and font_scale
        // stays unwritten at -1.
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(-1f, systemScale())
    }
}
