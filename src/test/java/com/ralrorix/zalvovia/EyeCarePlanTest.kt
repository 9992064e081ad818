/*
 * Opens EyeCareHubActivity, whose content is an EyeCarePlanFragment, and drives the fragment's
 * controls through its binding, reading results back from EyeCareStorage and the rendered text.
 * The tests cover a recipe generated from reading time, light and symptom; today's weekly bar
 * counting rest logs and finished timers; making a history row active or deleting it; and the mock
 * sync, which disables its button until a delayed step marks every recipe synced. Timed behaviour
 * is driven by moving the main looper's clock with idleFor.
 */
package com.ralrorix.zalvovia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import com.ralrorix.zalvovia.data.eyecare.ReadingScene
import com.ralrorix.zalvovia.data.eyecare.SyncState
import com.ralrorix.zalvovia.databinding.FragmentEyeCarePlanBinding
import com.ralrorix.zalvovia.ui.eyecare.EyeCareHubActivity
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EyeCarePlanTest {

    private lateinit var fragment: EyeCarePlanFragment
    /**
     * A getter, so each use re-reads the fragment's binding. It is non-null only while the
     * fragment's view exists.
     */
    private val b: FragmentEyeCarePlanBinding get() = fragment.binding!!

    @Before
    fun open() {
        // The store object outlives Robolectric's per-test application, so the fragment opens it anew.
        EyeCareStorage.store = null
        val activity = Robolectric.buildActivity(EyeCareHubActivity::class.java).setup().get()
        // The hub must place the plan fragment in android.R.id.content; otherwise the lookup or
        // the cast fails.
        fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as EyeCarePlanFragment
    }

    /**
     * Clicks a child by index, as used for light options and for the buttons inside history rows.
     */
    private fun ViewGroup.click(index: Int) = getChildAt(index).performClick()

    @Test
    fun generatesTheRecipeThatTheRulesGive() {
        // A progress of 45 is read as 45 minutes, which the score comment below counts as the
        // 10-point deduction.
        b.readingTimeSeek.progress = 45
        b.lightGroup.click(2)                                   // DIM
        (b.symptomGroup.getChildAt(1) as CompoundButton).isChecked = true // BLURRY
        b.btnGenerate.performClick()

        val recipe = EyeCareStorage.loadActiveRecipe()!!
        // 96 - 14 (blurry) - 12 (dim) - 10 (45 minutes)
        assertEquals(60, recipe.comfortScore)
        // A scale of 1.5f appears as 150% in the metrics text, alongside a brightness of 52% and a
        // 15-minute session.
        assertEquals(1.5f, recipe.recommendedFontScale)
        assertEquals(52, recipe.recommendedBrightnessPct)
        assertEquals(15, recipe.sessionLimitMinutes)
        // The tips come in a fixed order: the dim-light tip first, then the font-size tip.
        assertEquals(listOf("当前环境较暗，请先开一盏台灯或客厅灯再看屏幕", "建议把系统字号同步为 150%，微信聊天更轻松"), recipe.tips)
        // The title joins the scene label, the score of 60 and a fatigue band.
        assertEquals("看微信聊天 · 舒适指数 60分（轻度用眼疲劳）", b.recipeTitleText.text.toString())
        assertEquals("建议字号 150% · 建议亮度 52% · 单次 15 分钟", b.recipeMetricsText.text.toString())
    }

    /**
     * Column 6 of the weekly bars is today, and its first child holds the count text, which shows
     * "-" when the count is zero.
     */
    private fun todayBar() =
        ((b.layoutEyeWeeklyBars.getChildAt(6) as ViewGroup).getChildAt(0) as TextView).text.toString()

    @Test
    fun restLogAndFinishedTimerReachTodaysBar() {
        assertEquals("-", todayBar())
        // One rest log takes today's count from "-" to "1次".
        b.btnRestLog.performClick()
        assertEquals("1次", todayBar())

        b.btnTimer.performClick()
        assertEquals("专注阅读计时中", b.tvTimerStatus.text.toString())
        // 21 minutes of clock time is enough for the timer to finish. Finishing resets the button
        // label and adds a second entry to today's count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21))
        assertEquals("开始护眼计时", b.btnTimer.text.toString())
        assertEquals("2次", todayBar())
    }

    @Test
    fun historyRowsMakeActiveAndDelete() {
        // The first recipe uses the default scene, WECHAT; the second uses MEDICINE after its
        // option is picked.
        b.btnGenerate.performClick()
        b.sceneGroup.click(1)                                   // MEDICINE
        b.btnGenerate.performClick()
        assertEquals(ReadingScene.MEDICINE, EyeCareStorage.loadActiveRecipe()!!.scene)
        assertEquals(2, b.recipeListContainer.childCount)

        // Rows are newest first: name, make active, delete.
        (b.recipeListContainer.getChildAt(1) as ViewGroup).click(1)
        // Because rows are newest first, child 1 is the older WECHAT row, and child 1 inside it is
        // the make-active button.
        assertEquals(ReadingScene.WECHAT, EyeCareStorage.loadActiveRecipe()!!.scene)
        assertTrue(b.recipeTitleText.text.startsWith(ReadingScene.WECHAT.label))

        (b.recipeListContainer.getChildAt(1) as ViewGroup).click(2)
        // Deleting the WECHAT row, which was active, leaves one row, and MEDICINE becomes the
        // active recipe.
        assertEquals(1, b.recipeListContainer.childCount)
        assertEquals(ReadingScene.MEDICINE, EyeCareStorage.loadActiveRecipe()!!.scene)
    }

    @Test
    fun mockSyncMarksRecipesSyncedAndShowsTheReceipt() {
        b.btnGenerate.performClick()
        b.btnGenerate.performClick()
        b.syncPlanButton.performClick()
        // The button is disabled as soon as sync starts and stays so until the delayed step runs.
        assertEquals(false, b.syncPlanButton.isEnabled)
        // 500 ms of clock time lets the delayed sync step complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val recipes = EyeCareStorage.loadRecipes()
        assertTrue(recipes.all { it.syncState == SyncState.SYNCED })
        val receipt = recipes.first().syncReceiptId
        // The receipt id is passed as the message; it starts with "EYE-" and is also shown in
        // syncStateText.
        assertTrue(receipt, receipt.startsWith("EYE-"))
        assertTrue(b.syncStateText.text.toString(), b.syncStateText.text.contains(receipt))
        // Once sync ends, the button is visible and enabled again.
        assertEquals(View.VISIBLE, b.syncPlanButton.visibility)
        assertTrue(b.syncPlanButton.isEnabled)
    }
}
