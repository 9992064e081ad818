/*
 * Covers app start and the main shell under Robolectric. The tests check the splash privacy dialog
 * that gates entry to MainActivity, bottom-navigation switching, the toolbox list, and the More
 * page's user display and logout. MainActivity is built only after MmkvHolder is initialized. The
 * open helper both navigates and checks the nav selection before returning the fragment in
 * main_container. User keys are written through MmkvHolder.mmkv and read back to check what logout
 * clears.
 */
package com.ralrorix.zalvovia

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.ui.dual.DualMagnifierFragment
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment
import com.ralrorix.zalvovia.ui.fontscale.FontScaleActivity
import com.ralrorix.zalvovia.ui.fontscale.FontScaleFragment
import com.ralrorix.zalvovia.ui.lifeaccount.LifeAccountFragment
import com.ralrorix.zalvovia.ui.login.SplashActivity
import com.ralrorix.zalvovia.ui.more.MoreFragment
import com.ralrorix.zalvovia.ui.toolbox.ToolboxFragment
import com.ralrorix.zalvovia.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import store.MmkvHolder

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun mainActivity(): MainActivity {
        // Initialized before the activity is built; the More test writes keys through
        // MmkvHolder.mmkv right after.
        MmkvHolder.init(app)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.open(id: Int): Any {
        navigateTo(id)
        shadowOf(Looper.getMainLooper()).idle()
        // Fails if navigateTo swapped the fragment without also selecting the matching bottom-nav
        // item.
        assertEquals(id, bottomNav.selectedItemId)
        return supportFragmentManager.findFragmentById(R.id.main_container)!!
    }

    @Test
    fun splashNeedsTheTickedAgreementOnceAndThenOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // Agreeing with the box unticked only shows the hint toast: the dialog stays open and the
        // splash does not finish.
        dialog.requireViewById<View>(R.id.agree_button).performClick()
        assertEquals(app.getString(R.string.privacy_agree_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertFalse(splash.isFinishing)

        dialog.requireViewById<CheckBox>(R.id.checkbox).isChecked = true
        dialog.requireViewById<View>(R.id.agree_button).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        // A ticked agreement dismisses the dialog, finishes the splash and starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A second splash in the same test finishes at once and goes to MainActivity, so the
        // agreement persists beyond the first instance.
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashDeclineClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.decline_button).performClick()
        assertTrue(splash.isFinishing)
        // Declining finishes the splash without starting any activity.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun tabsSwitchThroughNavigateToAndSelectNavItem() {
        val main = mainActivity()
        shadowOf(Looper.getMainLooper()).idle()
        // After the first idle, the font-scale page is the starting tab.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is FontScaleFragment)
        assertTrue(main.open(R.id.nav_eye_care) is EyeCarePlanFragment)
        // selectNavItem is checked only by the fragment it shows; unlike open, this step does not
        // assert the bottom-nav selection.
        main.selectNavItem(R.id.nav_magnifier)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is DualMagnifierFragment)
        assertTrue(main.open(R.id.nav_toolbox) is ToolboxFragment)
        assertTrue(main.open(R.id.nav_more) is MoreFragment)
    }

    @Test
    fun toolboxOpensEachTool() {
        val main = mainActivity()
        val toolbox = main.open(R.id.nav_toolbox) as ToolboxFragment
        // The list is taken as the first child of the toolbox's root view.
        val list = (toolbox.view as android.view.ViewGroup).getChildAt(0) as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Row 0 launches FontScaleActivity as a new screen. Row 1 instead swaps the main container
        // to the life account page, which is checked after an idle.
        assertEquals(FontScaleActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is LifeAccountFragment)
    }

    @Test
    fun moreShowsTheUserAndLogoutClearsTheKeys() {
        val main = mainActivity()
        // The keys are written after MainActivity is built but before More opens, so the page
        // reads them when it is created.
        MmkvHolder.mmkv.encode("user_token", "t-1")
        MmkvHolder.mmkv.encode("user_nickname", "王阿姨")
        MmkvHolder.mmkv.encode("user_phone", "13800000000")
        val more = main.open(R.id.nav_more) as MoreFragment
        val view = more.requireView()
        assertEquals("王阿姨", view.requireViewById<TextView>(R.id.nickname_text).text.toString())

        view.requireViewById<View>(R.id.privacy_policy_item).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("file:///android_asset/privacy_policy.html", page.getStringExtra("extra_url"))

        view.requireViewById<View>(R.id.logout_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, MmkvHolder.mmkv.decodeString("user_token", null))
        // The token is gone, but the nickname is stored as an empty string rather than removed.
        // The view falls back to the not-logged-in text.
        assertEquals("", MmkvHolder.mmkv.decodeString("user_nickname", null))
        assertEquals(app.getString(R.string.more_not_logged_in), view.requireViewById<TextView>(R.id.nickname_text).text.toString())
        assertEquals("", view.requireViewById<TextView>(R.id.phone_text).text.toString())
        assertEquals(app.getString(R.string.toast_logout_success), ShadowToast.getTextOfLatestToast())
        // The prefs default of -1 means the 0 must be a stored value, so logout writes user_id 0
        // into the user_storage file rather than deleting it.
        assertEquals(0, app.getSharedPreferences("user_storage", Context.MODE_PRIVATE).getInt("user_id", -1))
    }
}
