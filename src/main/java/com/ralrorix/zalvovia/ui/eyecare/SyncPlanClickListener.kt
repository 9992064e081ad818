/*
 * Handles the sync tap: disables the button, shows a progress message, then passes the stored
 * recipe count to SyncPlanBlock.
 */
package com.ralrorix.zalvovia.ui.eyecare

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import kotlinx.coroutines.launch

/** "同步"按钮：模拟向云端同步护眼配方。 */
class SyncPlanClickListener(
    val fragment: EyeCarePlanFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val count = EyeCareStorage.loadRecipes().size
        fragment.binding!!.btnSync.isEnabled = false
        fragment.binding!!.tvSyncStatus.text = "正在模拟云端同步护眼配方…"
        // Runs in the view lifecycle scope, so destroying the fragment's view cancels it.
        fragment.viewLifecycleOwner.lifecycleScope.launch { SyncPlanBlock(count, fragment) }
    }
}
