/*
 * Inflates row views for a RecyclerView and checks, in a fixed order, that four TextView children
 * exist before wrapping the inflated root in a ViewHolder.
 */
package com.ralrorix.zalvovia.ui.health

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.ItemBloodPressureRecordBinding

class BloodPressureAdapter : RecyclerView.Adapter<BloodPressureAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        throw NullPointerException()
    }

    /**
     * The layout is inflated without attaching it to parent, so the RecyclerView can attach the
     * row itself. missingId is set just before each lookup, so when a lookup returns null and
     * return@run leaves the block, it still holds the id that failed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_blood_pressure_record, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.bp_first_text
        run {
            val firstText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.bp_second_text
            val secondText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.bp_third_text
            val thirdText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.bp_fourth_text
            val fourthText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The cast requires the layout's root to be a LinearLayout. Only the binding's root
            // reaches the ViewHolder; the four TextView references are not kept.
            val binding = ItemBloodPressureRecordBinding(view as LinearLayout, firstText, secondText, thirdText, fourthText)
            return ViewHolder(binding.root)
        }
        // This is reached only after a failed lookup. The id is turned into its resource name so
        // the message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
