/*
 * Handles the history screen's toolbar buttons: BACK finishes the activity, and any other action
 * offers to clear all records. The dialog is only built when the activity's records list is
 * non-empty; otherwise a toast is shown instead. Its confirm button hands the work to
 * ConfirmClickListener with CLEAR_DRUG, and its cancel button has no listener and just dismisses
 * the dialog.
 */
package app.actions

import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.ui.drugrecord.DrugHistoryActivity

class HistoryClickListener(
    val activity: DrugHistoryActivity,
    val action: Int,
) : View.OnClickListener {
    companion object {
        const val BACK = 0
        const val CLEAR = 1
    }

    override fun onClick(v: View) {
        when (action) {
            BACK -> activity.finish()
            else -> {
                if (activity.records.isEmpty()) {
                    Toast.makeText(activity, "暂无记录可清除", Toast.LENGTH_SHORT).show()
                } else {
                    AlertDialog
                        .Builder(activity)
                        .setTitle("清空记录")
                        .setMessage("确定要清空所有历史记录吗？")
                        .setPositiveButton("清空", ConfirmClickListener(activity, ConfirmClickListener.CLEAR_DRUG))
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .show()
                }
            }
        }
    }
}
