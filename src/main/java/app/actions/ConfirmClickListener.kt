/*
 * Runs the positive action of confirmation dialogs, with owner cast to whichever screen showed the
 * dialog. CLEAR_DRUG passes the drug_records key and an empty JSON array to the record store and
 * then refreshes the history list. Codes 2 and 1 open the system page for the permission to modify
 * system settings, one from a fragment and one from an activity. Any other code, LOGOUT included,
 * acts on the stored user keys and then refreshes the user info on MoreFragment.
 */
package app.actions

import store.MmkvHolder

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.drugrecord.DrugRecordStorage
import com.ralrorix.zalvovia.ui.drugrecord.DrugHistoryActivity
import com.ralrorix.zalvovia.ui.fontscale.FontScaleActivity
import com.ralrorix.zalvovia.ui.fontscale.FontScaleFragment
import com.ralrorix.zalvovia.ui.more.MoreFragment

class ConfirmClickListener(
    val owner: Any,
    val action: Int,
) : DialogInterface.OnClickListener {
    companion object {
        const val CLEAR_DRUG = 0
        const val LOGOUT = 3
    }

    /**
     * Fallback toast text, used when a failed launch throws an exception whose message is null.
     */
    private val launchFailedText = "无法跳转授权页"

    override fun onClick(
        di: DialogInterface,
        which: Int,
    ) {
        when (action) {
            CLEAR_DRUG -> {
                DrugRecordStorage.store?.encode("drug_records", "[]")
                (owner as DrugHistoryActivity).refreshList()
            }

            2 -> {
                val fragment = owner as FontScaleFragment
                // The package: URI, built from this app's own package name, opens the settings
                // page at this app's entry.
                val intent =
                    Intent(
                        "android.settings.action.MANAGE_WRITE_SETTINGS",
                        Uri.parse("package:${fragment.requireContext().packageName}"),
                    )
                // Launching can throw if no activity handles the intent, so the exception is shown
                // as a toast instead of escaping onClick.
                try {
                    fragment.launcher.launch(intent)
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), e.message ?: launchFailedText, Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                val activity = owner as FontScaleActivity
                val intent =
                    Intent(
                        "android.settings.action.MANAGE_WRITE_SETTINGS",
                        Uri.parse("package:${activity.packageName}"),
                    )
                try {
                    activity.launcher.launch(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, e.message ?: launchFailedText, Toast.LENGTH_SHORT).show()
                }
            }

            // Log out: clear the stored user session.
            else -> {
                (owner as MoreFragment).let { f ->
                    MmkvHolder.mmkv.removeValueForKey("user_token")
                    // user_id is given 0 and the phone, nickname and avatar keys empty strings;
                    // refreshUserInfo is called only after all these store calls.
                    MmkvHolder.mmkv.encode("user_id", 0)
                    MmkvHolder.mmkv.encode("user_phone", "")
                    MmkvHolder.mmkv.encode("user_nickname", "")
                    MmkvHolder.mmkv.encode("user_avatar", "")
                    f.refreshUserInfo()
                    Toast
                        .makeText(
                            f.requireContext(),
                            R.string.toast_logout_success,
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        }
    }
}
