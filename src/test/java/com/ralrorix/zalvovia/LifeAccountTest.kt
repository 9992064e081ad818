/*
 * Drives LifeAccountFragment inside a plain activity. The add and edit buttons open a dialog whose
 * name and amount fields are filled and saved, deletion goes through a confirming AlertDialog, and
 * records are read back from DrugAccountStorage. Reopening the fragment in a new activity shows
 * that the list and the monthly total are rebuilt from storage. The tests also check that an empty
 * name or a non-numeric amount saves nothing, and that the monthly total leaves out a record dated
 * one month back.
 */
package com.ralrorix.zalvovia

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.data.drugaccount.DrugAccountStorage
import com.ralrorix.zalvovia.ui.lifeaccount.LifeAccountFragment
import com.tencent.mmkv.MMKV
import drug.account.DrugAccountRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LifeAccountTest {
    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LifeAccountFragment()).commitNow()
        return activity
    }

    /**
     * Fills whichever dialog showed last, clicks its save button, then runs the looper so the save
     * completes.
     */
    private fun fillAndSave(name: String, amount: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.name_input).setText(name)
        dialog.requireViewById<EditText>(R.id.dosage_input).setText(amount)
        dialog.requireViewById<View>(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(activity: AppCompatActivity, position: Int): View {
        val list = activity.requireViewById<RecyclerView>(R.id.record_list)
        // Forcing measure and layout into fixed 1000 × 2000 bounds makes the RecyclerView bind its
        // rows; unbound rows give a null holder and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun addEditDeleteAndTotalSurviveAReopen() {
        var activity = open()
        activity.requireViewById<View>(R.id.add_button).performClick()
        fillAndSave("阿司匹林", "12.5")
        // The sleep puts the two saves on different milliseconds, so the newest-first order the
        // next comment relies on is defined.
        Thread.sleep(2)
        activity.requireViewById<View>(R.id.add_button).performClick()
        fillAndSave("降压药", "30")
        // Newest first: row 0 is 降压药; edit it to 40, then delete 阿司匹林 (row 1).
        row(activity, 0).requireViewById<View>(R.id.edit_button).performClick()
        // The edit dialog opens pre-filled with the row's name.
        assertEquals("降压药", ShadowDialog.getLatestDialog().requireViewById<EditText>(R.id.name_input).text.toString())
        fillAndSave("降压药", "40")
        row(activity, 1).requireViewById<View>(R.id.delete_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity = open()
        // Only one record remains, holding the edited amount, so the edit replaced the record
        // instead of adding a new one.
        assertEquals(listOf("降压药" to 40.0), DrugAccountStorage.loadRecords().map { it.drugName to it.amount })
        // The total is formatted with two decimals: 40 becomes ¥40.00.
        assertEquals("本月药费：¥40.00", activity.requireViewById<TextView>(R.id.total_text).text.toString())
        assertEquals("降压药", row(activity, 0).requireViewById<TextView>(R.id.record_name).text.toString())
    }

    @Test
    fun emptyNameOrBadAmountSavesNothing() {
        val activity = open()
        activity.requireViewById<View>(R.id.add_button).performClick()
        // Both attempts use the dialog opened by the one add click.
        fillAndSave("", "10")
        fillAndSave("钙片", "十元")
        assertEquals(0, DrugAccountStorage.loadRecords().size)
        // With nothing saved, the empty text is shown.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.empty_text).visibility)
    }

    @Test
    fun lastMonthsRecordIsLeftOutOfTheMonthlyTotal() {
        // Nothing opens the fragment here, so MMKV is initialised and the store is assigned
        // directly before seeding.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DrugAccountStorage.store = MMKV.mmkvWithID("drug_account_storage")
        // Calendar's MONTH −1 gives the same moment one month earlier.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis
        DrugAccountStorage.saveRecords(mutableListOf(
            DrugAccountRecord("a", "钙片", 20.0, System.currentTimeMillis(), ""),
            DrugAccountRecord("b", "感冒药", 15.0, lastMonth, ""),
        ))
        // Only this month's 20.0 is counted; last month's 15.0 is left out.
        assertEquals(20.0, DrugAccountStorage.getMonthlyTotal(), 0.001)
    }
}
