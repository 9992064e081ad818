/*
 * Drives the dual magnifier screen under Robolectric. Each test adds a DualMagnifierFragment to a
 * bare activity and inspects the child fragment in its dualContent container. Idling the main
 * looper after clicks and results lets posted work land before the asserts. The tests cover the
 * tab mapping, camera capture into an enlarged preview, and zoom, drag, filter, rotate and reset
 * on a picked image.
 */
package com.ralrorix.zalvovia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment
import com.ralrorix.zalvovia.ui.dual.DualMagnifierFragment
import com.ralrorix.zalvovia.ui.magnifier.MagnifierFragment
import com.ralrorix.zalvovia.ui.zalnetec.ZalneTecFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MagnifierTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dual = DualMagnifierFragment().also {
        // commitNow attaches the fragment at once, and the idle then runs any work it posted, so
        // shown() finds a child before any test begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(): Fragment = dual.childFragmentManager.findFragmentById(R.id.dualContent)!!

    private fun tab(view: android.view.View): Fragment {
        // Idling between the click and the lookup lets the swapped-in child be in place.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shown()
    }

    @Test
    fun tabsSwitchTheThreeModes() {
        assertTrue(shown() is MagnifierFragment)
        assertTrue(tab(dual._binding!!.tabIris) is ZalneTecFragment)
        assertTrue(tab(dual._binding!!.tabDrugRecord) is DrugRecordFragment)
        assertTrue(tab(dual._binding!!.tabTelescope) is MagnifierFragment)
    }

    @Test
    fun livePictureIsShownEnlarged() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val view = shown().requireView()
        view.requireViewById<android.view.View>(R.id.magnifier_capture).performClick()
        // The granted permission's result is posted to the main looper before the camera starts.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the launch instead of running a camera. receiveResult then answers
        // it with a 40×30 bitmap in the "data" extra, the way a thumbnail capture returns one.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))

        val image = view.requireViewById<ImageView>(R.id.magnifier_image)
        // assertSame demands the very bitmap from the result, not a copy, and the view must show
        // it enlarged at scaleX 2.
        assertSame(picture, (image.drawable as BitmapDrawable).bitmap)
        assertEquals(2f, image.scaleX)
    }

    private fun touch(view: android.view.View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageMagnifierLoadsZoomsDragsFiltersRotatesAndResets() {
        val magnifier = tab(dual._binding!!.tabIris) as ZalneTecFragment
        val b = magnifier.binding!!
        val file = java.io.File(activity.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        b.galleryButton.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertNotNull(b.previewImage.drawable)

        b.zoomInButton.performClick()
        assertEquals("1.5x", b.zoomText.text.toString())
        // Calls the listener as a user drag would, with fromUser true. Progress 50 must map to
        // scale 2.75.
        shadowOf(b.zoomSeekBar).onSeekBarChangeListener.onProgressChanged(b.zoomSeekBar, 50, true)
        assertEquals(2.75f, b.previewImage.scaleX)

        touch(b.previewImage, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(b.previewImage, MotionEvent.ACTION_MOVE, 160f, 130f)
        // Dragging from (100,100) to (160,130) moves the image by exactly (60,30), so the pan
        // follows the finger one to one even at 2.75x.
        assertEquals(60f, b.previewImage.translationX)
        assertEquals(30f, b.previewImage.translationY)

        b.filterWarmText.performClick()
        assertNotNull(b.previewImage.colorFilter)
        b.filterContrastText.performClick()
        assertNotNull(b.previewImage.colorFilter)
        b.filterNormalText.performClick()
        // Warm and contrast each set a filter, and Normal clears it back to null.
        assertNull(b.previewImage.colorFilter)

        b.rotateButton.performClick()
        assertEquals(90f, b.previewImage.rotation)

        // Tapping the label resets everything: the readout returns to 1.0x, the scale to 1, and
        // pan and rotation to none.
        b.labelText.performClick()
        assertEquals("1.0x", b.zoomText.text.toString())
        assertEquals(1f, b.previewImage.scaleX)
        assertEquals(0f, b.previewImage.translationX)
        assertEquals(0f, b.previewImage.rotation)
    }
}
