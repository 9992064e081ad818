/*
 * Routes a click on a drug history row to the adapter: action 0 calls onPerformClick with the
 * bound record, and any other value calls onDeleteClick.
 */
package zalvovia.ui.listeners

import android.view.View
import com.ralrorix.zalvovia.data.drugrecord.DrugRecord
import com.ralrorix.zalvovia.ui.adapter.DrugHistoryAdapter

/**
 * Click listener for drug history items; forwards the record to one of the adapter's callbacks
 */
class DrugHistoryClickListener(
    private val adapter: DrugHistoryAdapter,
    private val record: DrugRecord,
    private val action: Int // 0 = perform, anything else = delete
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Negative values also fall through to delete.
        when (action) {
            0 -> adapter.onPerformClick(record)
            else -> adapter.onDeleteClick(record)
        }
    }
}
