/*
 * Lists saved drug records from DrugRecordStorage and lets the user copy a record's content,
 * delete one record, or clear them all, with each change followed by a reload. refreshList is the
 * single path that reads storage and rebuilds the screen. It runs in onCreate and again on every
 * onResume, so the list reflects changes made while the activity was hidden.
 */
package com.ralrorix.zalvovia.ui.drugrecord

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.drugrecord.DrugRecord
import com.ralrorix.zalvovia.data.drugrecord.DrugRecordStorage
import com.ralrorix.zalvovia.databinding.ActivityDrugHistoryBinding
import com.ralrorix.zalvovia.ui.adapter.DrugHistoryAdapter

class DrugHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDrugHistoryBinding
    var records: List<DrugRecord> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrugHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // MMKV must be initialized before mmkvWithID opens the store, and DrugRecordStorage.store
        // is set here before any DrugRecordStorage call below.
        MMKV.initialize(this)
        DrugRecordStorage.store = MMKV.mmkvWithID("drug_record_storage")

        binding.btnBack.setOnClickListener { finish() }
        binding.btnClear.setOnClickListener { showClearConfirm() }

        // On first launch onResume follows onCreate, so the records are loaded twice.
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    fun refreshList() {
        records = DrugRecordStorage.loadRecords()
        if (records.isEmpty()) {
            binding.emptyLayout.visibility = LinearLayout.VISIBLE
            binding.recyclerView.visibility = RecyclerView.GONE
        } else {
            binding.emptyLayout.visibility = LinearLayout.GONE
            binding.recyclerView.visibility = RecyclerView.VISIBLE
            // A new layout manager and adapter are built on each refresh from the current records;
            // the adapter's first callback copies a record's content and the second asks before
            // deleting it.
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = DrugHistoryAdapter(
                records,
                { copyText(it.content) },
                { showDeleteConfirm(it) },
            )
        }
    }

    private fun copyText(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("OCR Text", text))
        Toast.makeText(this, R.string.toast_copied, Toast.LENGTH_SHORT).show()
    }

    private fun showDeleteConfirm(record: DrugRecord) {
        AlertDialog.Builder(this)
            .setTitle("删除记录")
            .setMessage("确定要删除这条记录吗？")
            .setPositiveButton("删除") { _, _ ->
                DrugRecordStorage.deleteRecord(record.id)
                // In this activity the shown list changes only through refreshList, so the reload
                // is what removes the deleted row.
                refreshList()
            }
            .setNegativeButton(R.string.ocr_action_cancel, null)
            .show()
    }

    private fun showClearConfirm() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_clear_title)
            .setMessage(R.string.dialog_clear_message)
            .setPositiveButton(R.string.ocr_action_delete) { _, _ ->
                DrugRecordStorage.clearAll()
                // Reloading after clearing leaves records empty, which switches the screen to
                // showing emptyLayout.
                refreshList()
            }
            .setNegativeButton(R.string.ocr_action_cancel, null)
            .show()
    }
}
