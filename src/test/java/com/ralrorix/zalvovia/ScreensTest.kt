/*
 * Checks five standalone screens under Robolectric by building each activity and acting on its
 * views. The screens are a compass fed synthetic sensor events, a contact page that copies an id,
 * a permission list that refreshes on resume and opens app settings, a personal-info list, and a
 * WebView page loaded from assets. RecyclerView rows are reached by laying the list out at a fixed
 * size so that view holders exist.
 */
package com.ralrorix.zalvovia

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.ui.compass.CompassActivity
import com.ralrorix.zalvovia.ui.contact.ContactServiceActivity
import com.ralrorix.zalvovia.ui.personalinfo.PersonalInfoListActivity
import com.ralrorix.zalvovia.ui.privacy.PrivacyPermissionActivity
import com.ralrorix.zalvovia.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun row(list: RecyclerView, position: Int): View {
        // measure(0, 0) passes unspecified specs, and layout gives a 1080×2000 area, so the
        // adapter binds rows. The !! fails the test if the position is not laid out within that
        // area.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun compassTurnsToTheHeadingOfAccelerometerAndMagnetometer() {
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        // The sensors are added before the activity is built, so the activity can find them when
        // it registers.
        sensors.addSensor(accel)
        sensors.addSensor(magnet)
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()

        // Lying flat with the magnetic field along -x: the top of the phone points east (90°).
        val flat = SensorEventBuilder.newBuilder(accel, floatArrayOf(0f, 0f, 9.81f)).build()
        val east = SensorEventBuilder.newBuilder(magnet, floatArrayOf(-30f, 0f, -40f)).build()
        sensors.sendSensorEventToListeners(flat)
        sensors.sendSensorEventToListeners(east)
        // The first heading moves only 15% of the way from 0.
        assertEquals("北 13°", activity.requireViewById<TextView>(R.id.tv_direction).text.toString())
        // If each event closes 15% of the remaining gap, then 41 events leave 0.85^41 ≈ 0.13% of
        // 90°, about 0.1°. The reading therefore sits just under 90 and shows 89 with the 东 (east)
        // label, while the first reading, 15% of about 90°, showed 13 under 北 (north).
        repeat(40) { sensors.sendSensorEventToListeners(east) }
        assertEquals("东 89°", activity.requireViewById<TextView>(R.id.tv_direction).text.toString())
    }

    @Test
    fun contactIdIsShownAndCopiedToTheClipboard() {
        val activity = Robolectric.buildActivity(ContactServiceActivity::class.java).setup().get()
        val id = activity.getString(R.string.contact_wechat_id_value)
        assertEquals(id, activity.requireViewById<TextView>(R.id.tv_contact_id).text.toString())

        // The copy button must put the same id on the system clipboard and raise the copied toast.
        activity.requireViewById<View>(R.id.btn_copy).performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.toast_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun permissionRowFlipsWhenGrantedAndOpensTheSettingsPage() {
        val controller = Robolectric.buildActivity(PrivacyPermissionActivity::class.java).setup()
        val list = controller.get().requireViewById<RecyclerView>(R.id.recycler_view)
        val camera = row(list, 0)
        assertEquals(app.getString(R.string.perm_camera_name), camera.text(R.id.tv_perm_name))
        assertEquals(app.getString(R.string.permission_required), camera.text(R.id.tv_perm_status))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is picked up through pause and resume, and the idle lets the list rebind
        // before row 0 is checked again.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.permission_granted), row(list, 0).text(R.id.tv_perm_status))

        // Clicking row 2 opens this app's details page in system settings, identified by a
        // package: URI.
        row(list, 2).performClick()
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        assertEquals("package:com.ralrorix.zalvovia", next.dataString)
    }

    @Test
    fun personalInfoListsFourRowsAndBackCloses() {
        val activity = Robolectric.buildActivity(PersonalInfoListActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // The list has exactly four rows. As row 3 shows, the item layout reuses the user-id and
        // nickname fields for the info title and its retention note.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(app.getString(R.string.personal_info_device), row(list, 0).text(R.id.tv_user_id))
        val camera = row(list, 3)
        assertEquals(app.getString(R.string.personal_info_camera), camera.text(R.id.tv_user_id))
        assertEquals(app.getString(R.string.personal_info_retention_after_use), camera.text(R.id.tv_nickname))

        activity.requireViewById<View>(R.id.btn_back).performClick()
        // The back button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun assetPageLoadsWithItsTitle() {
        val url = "file:///android_asset/privacy_policy.html"
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("extra_url", url).putExtra("extra_title", "隐私政策")
        // The URL and title travel as extras, and the subtitle already shows the passed title
        // before any page callbacks run.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.binding.webView)
        assertEquals(url, web.lastLoadedUrl)
        assertEquals("隐私政策", activity.binding.subtitleText.text.toString())

        // The page ships with the app; the WebView engine would report its <title>.
        val html = app.assets.open("privacy_policy.html").bufferedReader().readText()
        // (.*) does not cross line breaks, so the title tag must sit on one line. The !! fails the
        // test if the asset has no title.
        val title = Regex("<title>(.*)</title>").find(html)!!.groupValues[1]
        web.performSuccessfulPageLoadClientCallbacks()
        // Running the page-load callbacks and then delivering the asset's own title follows what
        // the engine does. Afterwards the title bar must read that title and the progress bar must
        // be gone.
        web.webChromeClient.onReceivedTitle(activity.binding.webView, title)
        assertEquals("隐私政策", activity.binding.titleText.text.toString())
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
    }
}
