/*
 * Maps taps on the drug record screen to fragment actions by a fixed action code. Picking and
 * changing an image both go to requestImagePick, and capture goes through the camera request.
 * DELETE resets the image card, COPY puts the recognized text on the clipboard, and any code not
 * listed, TIP included, shows a help dialog.
 */
package app.actions

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.ui.drugrecord.DrugHistoryActivity
import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment

class DrugRecordClickListener(
    val fragment: DrugRecordFragment,
    val action: Int,
) : View.OnClickListener {
    companion object {
        const val SHOW_HISTORY = 0
        const val PICK = 1
        const val CAPTURE = 2
        const val CHANGE = 3
        const val DELETE = 4
        const val COPY = 5
        const val TIP = 6
    }

    override fun onClick(v: View) {
        when (action) {
            SHOW_HISTORY -> fragment.startActivity(Intent(fragment.requireContext(), DrugHistoryActivity::class.java))
            PICK -> fragment.requestImagePick()
            CAPTURE -> fragment.requestCameraAndCapture()
            CHANGE -> fragment.requestImagePick()
            // imageUri is cleared along with the views so later actions do not act on the removed
            // image; binding must be non-null here or the !! throws.
            DELETE -> {
                fragment.imageUri = null
                fragment.binding!!.cardIcon.setImageBitmap(null)
                fragment.binding!!.cardIcon.visibility = View.GONE
                fragment.binding!!.footerLayout.visibility = View.VISIBLE
                fragment.binding!!.deleteIcon.visibility = View.GONE
                fragment.binding!!.hintText.text = fragment.getString(R.string.drug_scan_default_hint)
                fragment.binding!!.listLayout.visibility = View.GONE
            }

            COPY -> {
                val text = fragment.binding!!.hintText.text.toString()
                // Placeholder texts are not copied; the default hint is shown instead.
                if (text.isEmpty() || text == fragment.getString(R.string.drug_scan_default_hint) || text == fragment.getString(
                        R.string
                            .drug_scan_recognizing,
                    )
                ) {
                    Toast.makeText(fragment.requireContext(), R.string.drug_scan_default_hint, Toast.LENGTH_SHORT).show()
                } else {
                    // The clipboard entry is plain text labelled OCR Text, and the toast confirms
                    // the copy only after setPrimaryClip returns.
                    fragment.requireContext().getSystemService(
                        android.content.Context.CLIPBOARD_SERVICE,
                    ).let {
                        (it as android.content.ClipboardManager).setPrimaryClip(
                            android.content.ClipData
                                .newPlainText("OCR Text", text),
                        )
                        Toast.makeText(fragment.requireContext(), R.string.drug_scan_copied, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> {
                // The help text is a literal string rather than a resource, so it shows in this
                // one language whatever the device locale.
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.drug_scan_tip_title)
                    .setMessage("拍摄或上传药品图片，AI将自动识别图片中的文字内容，并进行智能分析，提取关键药品信息。\n\n支持识别：\n- 药品名称\n- 规格成分\n- 用法用量\n- 适应症禁忌\n- 不良反应\n- 生产企业\n- 批准文号等\n\n智能分析将自动标注重要信息，助您更好地理解药品说明。")
                    .setPositiveButton(R.string.dialog_ok, null)
                    .show()
            }
        }
    }
}
