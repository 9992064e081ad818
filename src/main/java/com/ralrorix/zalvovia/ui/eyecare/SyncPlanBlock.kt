/*
 * The suspend part of the sync tap: runs the mock sync with the recipe count as the attempt, then,
 * while the view still exists, re-enables the sync button and shows the receipt.
 */
package com.ralrorix.zalvovia.ui.eyecare

import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.eyecare.MockEyeCareSyncRepository

suspend fun SyncPlanBlock(count: Int, fragment: EyeCarePlanFragment) {
    val receipt = MockEyeCareSyncRepository.syncEyeCarePlans(count)
    val b = fragment.binding ?: return
    b.btnSync.isEnabled = true
    b.tvSyncStatus.text = fragment.getString(R.string.eye_care_sync_done, receipt.receiptId)
    fragment.refreshUi()
}
