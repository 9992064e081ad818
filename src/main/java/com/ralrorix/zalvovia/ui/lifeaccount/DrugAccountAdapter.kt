/*
 * Lists drug expense records, one row each with name, amount, date and note. The row's edit button
 * goes through MultiActionClickListener action 3, which invokes onEditClick; the delete button
 * invokes onDeleteClick.
 */
package com.ralrorix.zalvovia.ui.lifeaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.R
import drug.account.DrugAccountRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import zalvovia.ui.listeners.MultiActionClickListener

/**
 * Shows DrugAccountRecord values in item_drug_account rows. The owner hands over the whole list
 * through submitList, and each bind fills the row and wires its two buttons to the record at that
 * position. The edit listener receives the adapter itself along with the record, while the delete
 * button calls onDeleteClick from a lambda. Rows keep no state of their own, so every bind
 * overwrites the texts, the note's visibility and both listeners.
 */
class DrugAccountAdapter(
    val onEditClick: (DrugAccountRecord) -> Unit,
    val onDeleteClick: (DrugAccountRecord) -> Unit,
) : RecyclerView.Adapter<DrugAccountAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until submitList runs. The list is held by reference, not
     * copied.
     */
    private var records: List<DrugAccountRecord> = emptyList()
    /**
     * The pattern and locale are fixed, but times come out in the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    /**
     * Every visible row is rebound, with no diffing or item animations.
     */
    fun submitList(list: List<DrugAccountRecord>) {
        records = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_drug_account, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The fragment passes the list already sorted newest first, so position 0 is the latest
        // record.
        val record = records[position]
        holder.name.text = record.drugName
        holder.amount.text = holder.itemView.context.getString(R.string.life_account_amount, record.amount)
        holder.date.text = dateFormat.format(Date(record.timestamp))
        holder.note.text = record.note
        // The else branch is needed because a recycled holder keeps the previous row's visibility.
        // GONE collapses the space instead of leaving a gap.
        holder.note.visibility = if (record.note.isEmpty()) View.GONE else View.VISIBLE
        // A fresh listener is made on each bind and captures this record, so a recycled row never
        // acts on the record it showed before.
        holder.edit.setOnClickListener(MultiActionClickListener(3, this, record))
        holder.delete.setOnClickListener { onDeleteClick(record) }
    }

    /**
     * Looks up the six views once per holder. requireViewById throws if an id is missing, so a
     * layout change fails at inflation, not at bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.record_name)
        val amount: TextView = ViewCompat.requireViewById(view, R.id.record_amount)
        val date: TextView = ViewCompat.requireViewById(view, R.id.record_date)
        val note: TextView = ViewCompat.requireViewById(view, R.id.record_note)
        val edit: Button = ViewCompat.requireViewById(view, R.id.edit_button)
        val delete: Button = ViewCompat.requireViewById(view, R.id.delete_button)
    }
}
