/*
 * Lists the toolbox tools as cards built in code (ItemToolHorizontalBinding holds the views);
 * a tap runs MultiActionClickListener action 0, which hands the tool's id to onToolClick.
 */
package com.ralrorix.zalvovia.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ralrorix.zalvovia.databinding.ItemToolHorizontalBinding
import tool.ToolItem
import zalvovia.ui.listeners.MultiActionClickListener

/**
 * Builds each tool row in code rather than from a layout: a MaterialCardView holding a horizontal
 * row of an icon and a vertical column of title and subtitle. onCreateViewHolder wraps those views
 * in an ItemToolHorizontalBinding, and onBindViewHolder fills them from the ToolItem at the
 * position and sets the card's click listener.
 */
class ToolHorizontalAdapter(
    private val tools: List<ToolItem>,
    val onToolClick: (Int) -> Unit
) : RecyclerView.Adapter<ToolHorizontalAdapter.Holder>() {

    class Holder(val binding: ItemToolHorizontalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * pad is 16dp converted to pixels and truncated, e.g. at density 2.75 it is 44px; the icon
         * is three pads square (48dp) and the text column is indented by one pad.
         */
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val card = MaterialCardView(context)
        /**
         * RecyclerView.LayoutParams because the card is the item view placed straight into the
         * list; full width, height from its content.
         */
        card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val row = LinearLayout(context)
        row.setPadding(pad, pad, pad, pad)
        val icon = ImageView(context)
        icon.layoutParams = LinearLayout.LayoutParams(pad * 3, pad * 3)
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        texts.setPadding(pad, 0, 0, 0)
        val title = TextView(context)
        /**
         * A plain float textSize is taken in sp, so the title follows the user's font scale.
         */
        title.textSize = 20f
        val subtitle = TextView(context)
        texts.addView(title)
        texts.addView(subtitle)
        row.addView(icon)
        row.addView(texts)
        card.addView(row)
        return Holder(ItemToolHorizontalBinding(card, icon, title, subtitle))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tool = tools[position]
        holder.binding.toolIcon.setImageResource(tool.iconRes)
        holder.binding.toolTitle.text = tool.title
        holder.binding.toolSubtitle.text = tool.subtitle
        // A new listener on each bind ties the tap to the tool now at this position, since cards
        // are reused for other tools as the list scrolls.
        holder.binding.rootCard.setOnClickListener(MultiActionClickListener(0, this, tool))
    }

    override fun getItemCount() = tools.size
}
