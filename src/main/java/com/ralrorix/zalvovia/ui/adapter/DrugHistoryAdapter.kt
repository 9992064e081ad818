/*
 * Shows saved drug records, each row with its time, its recognized text and copy and delete
 * buttons; the buttons hand the row's record to onPerformClick (copy) or onDeleteClick.
 */
package com.ralrorix.zalvovia.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.data.drugrecord.DrugRecord
import zalvovia.ui.listeners.DrugHistoryClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Binds the records list to item_drug_history rows, one row per record by position. Holder looks
 * the four views up once when a row is created; each bind then sets the time and text and gives
 * the copy and delete views a fresh DrugHistoryClickListener carrying this adapter, the record and
 * an action code.
 */
class DrugHistoryAdapter(
    val records: List<DrugRecord>,
    val onPerformClick: (DrugRecord) -> Unit,
    val onDeleteClick: (DrugRecord) -> Unit,
) : RecyclerView.Adapter<DrugHistoryAdapter.Holder>() {

    /**
     * requireViewById throws when the row is created if the layout lacks any of these ids, so
     * binding can use the views without null checks.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = ViewCompat.requireViewById(view, R.id.drug_history_time)
        val text: TextView = ViewCompat.requireViewById(view, R.id.drug_history_text)
        val copy: View = ViewCompat.requireViewById(view, R.id.drug_history_copy)
        val delete: View = ViewCompat.requireViewById(view, R.id.drug_history_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_drug_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = records[position]
        // timestamp is read by Date as milliseconds since the epoch and shown to the minute in the
        // device's time zone, so seconds are dropped and two records in the same minute show the
        // same time.
        holder.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.timestamp))
        holder.text.text = record.content
        // Listeners are set on each bind, not in Holder, because a recycled row must act on the
        // record now at this position; code 0 marks copy and 1 delete.
        holder.copy.setOnClickListener(DrugHistoryClickListener(this, record, 0))
        holder.delete.setOnClickListener(DrugHistoryClickListener(this, record, 1))
    }

    override fun getItemCount() = records.size
}
