/*
 * Handles a dialog button press by picking one of three jobs from action: deleting a drug record
 * and refreshing the history activity, starting the storage permission request on the drug record
 * fragment with the permission name in owner, or deleting a life-account record, refreshing that
 * list and showing a toast. The payload and owner are typed only as Any and cast inside each
 * branch, so the caller must pair them with the matching action.
 */
package app.actions

import android.content.DialogInterface
import android.widget.Toast

import com.ralrorix.zalvovia.data.drugaccount.DrugAccountStorage
import com.ralrorix.zalvovia.data.drugrecord.DrugRecord
import com.ralrorix.zalvovia.data.drugrecord.DrugRecordStorage
import com.ralrorix.zalvovia.ui.drugrecord.DrugHistoryActivity
import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment
import com.ralrorix.zalvovia.ui.lifeaccount.LifeAccountFragment
import drug.account.DrugAccountRecord

class MultiActionClickListener(
    val action: Int,
    val payload: Any,
    val owner: Any,
) : DialogInterface.OnClickListener {
    companion object {
        const val LIFE = 2
        const val HISTORY = 0
        const val DRUG = 1
    }

    override fun onClick(
        di: DialogInterface,
        which: Int,
    ) {
        when (action) {
            HISTORY -> {
                val r = payload as DrugRecord
                val activity = owner as DrugHistoryActivity
                // Deletion runs before refreshList so that the refreshed list is built after the
                // record is gone.
                DrugRecordStorage.deleteRecord(r.id)
                activity.refreshList()
            }

            DRUG -> {
                val fragment = payload as DrugRecordFragment
                val permName = owner as String
                fragment.storagePermissionLauncher.launch(permName)
            }

            // Any other action deletes a life-account record.
            else -> {
                val r = payload as DrugAccountRecord
                val f = owner as LifeAccountFragment
                DrugAccountStorage.deleteRecord(r.recordId)
                f.refreshList()
                Toast.makeText(f.requireContext(), "删除成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
