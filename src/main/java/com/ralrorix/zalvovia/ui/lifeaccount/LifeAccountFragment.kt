/*
 * The drug expense ledger: lists the records newest first, shows this month's total and the total
 * of all records, and adds, edits and deletes records through DrugAccountStorage. The store is set
 * in onViewCreated, before the first refreshList. Deletion asks first and runs
 * app.actions.MultiActionClickListener, which calls refreshList back.
 */
package com.ralrorix.zalvovia.ui.lifeaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.MultiActionClickListener
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.drugaccount.DrugAccountStorage
import com.ralrorix.zalvovia.databinding.DialogAddDrugRecordBinding
import com.ralrorix.zalvovia.databinding.FragmentLifeAccountBinding
import com.tencent.mmkv.MMKV
import drug.account.DrugAccountRecord
import java.util.UUID

/**
 * Hosts the ledger list and its two totals, and reads and writes records only through
 * DrugAccountStorage. Every change follows the same path: load the whole list, change it, save the
 * whole list, then refreshList re-sorts it, rebinds the adapter and recomputes both totals. The
 * adapter's edit and delete callbacks lead back into showRecordDialog and confirmDelete. The
 * delete dialog's positive button gets the record and this fragment. The view binding exists only
 * between onCreateView and onDestroyView.
 */
class LifeAccountFragment : Fragment() {
    private var _binding: FragmentLifeAccountBinding? = null
    /**
     * Throws while _binding is null, that is before onCreateView or after onDestroyView. So
     * refreshList must not run once the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; refreshList reads it, so calling refreshList before that throws.
     */
    private lateinit var adapter: DrugAccountAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLifeAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialization runs before mmkvWithID opens the store, and both run each time the view
        // is created.
        MMKV.initialize(requireContext())
        DrugAccountStorage.store = MMKV.mmkvWithID("drug_account_storage")

        // Edit reuses the add dialog with the record prefilled.
        adapter = DrugAccountAdapter({ showRecordDialog(it) }, { confirmDelete(it) })
        binding.recordList.layoutManager = LinearLayoutManager(requireContext())
        binding.recordList.adapter = adapter
        binding.addButton.setOnClickListener { showRecordDialog(null) }
        refreshList()
    }

    fun refreshList() {
        // sortedByDescending is stable, so records with equal timestamps keep their storage order.
        val records = DrugAccountStorage.loadRecords().sortedByDescending { it.timestamp }
        adapter.submitList(records)
        binding.emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.recordList.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
        // The monthly figure comes from storage. The balance is summed here over every loaded
        // record, e.g. amounts 12.5 and 30.0 give 42.5.
        binding.totalText.text = getString(R.string.life_account_monthly_total, DrugAccountStorage.getMonthlyTotal())
        binding.balanceText.text = getString(R.string.life_account_balance, records.sumOf { it.amount })
    }

    /**
     * Adds a record when record is null, else edits it in place, keeping its id and time.
     */
    private fun showRecordDialog(record: DrugAccountRecord?) {
        val dialogBinding = DialogAddDrugRecordBinding.inflate(layoutInflater)
        record?.let {
            dialogBinding.nameInput.setText(it.drugName)
            dialogBinding.dosageInput.setText(it.amount.toString())
            dialogBinding.noteInput.setText(it.note)
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (record == null) R.string.life_account_add_title else R.string.life_account_edit_title)
            .setView(dialogBinding.root)
            .create()
        ViewCompat.requireViewById<Button>(dialogBinding.root, R.id.cancel_button).setOnClickListener { dialog.dismiss() }
        ViewCompat.requireViewById<Button>(dialogBinding.root, R.id.save_button).setOnClickListener {
            val name = dialogBinding.nameInput.text?.toString()?.trim().orEmpty()
            val amount = dialogBinding.dosageInput.text?.toString()?.trim()?.toDoubleOrNull()
            val note = dialogBinding.noteInput.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), R.string.life_account_name_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (amount == null) {
                Toast.makeText(requireContext(), R.string.life_account_amount_invalid, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Reloads from storage rather than using the adapter's list, then writes the whole
            // list back.
            val records = DrugAccountStorage.loadRecords().toMutableList()
            if (record == null) {
                // A new record gets a random UUID id and the current time, so it sorts to the top
                // after refreshList.
                records.add(DrugAccountRecord(UUID.randomUUID().toString(), name, amount, System.currentTimeMillis(), note))
            } else {
                val index = records.indexOfFirst { it.recordId == record.recordId }
                // Records are matched by recordId. When no match is found (index -1), nothing is
                // replaced, but the list is still saved and the dialog still closes.
                if (index >= 0) records[index] = record.copy(drugName = name, amount = amount, note = note)
            }
            DrugAccountStorage.saveRecords(records)
            dialog.dismiss()
            refreshList()
        }
        dialog.show()
    }

    private fun confirmDelete(record: DrugAccountRecord) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.life_account_delete_title)
            .setMessage(getString(R.string.life_account_delete_message, record.drugName))
            .setPositiveButton(R.string.life_account_delete, MultiActionClickListener(MultiActionClickListener.LIFE, record, this))
            .setNegativeButton(R.string.life_account_cancel, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views; binding throws from here on.
        _binding = null
    }
}
