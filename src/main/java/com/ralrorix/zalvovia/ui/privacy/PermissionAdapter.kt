/*
 * Binds PermissionItem values into permission rows. Each row shows an icon, a name and a
 * description, plus a status text and colour chosen from isGranted. Every row gets a listener
 * built from the same onItemClick callback, so tapping any row runs that one callback whatever its
 * position.
 */
package com.ralrorix.zalvovia.ui.privacy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.ItemPermissionBinding
import permissionmodel.PermissionItem
import listener.ButtonClickListener

/**
 * 权限列表适配器
 *
 * 将权限数据绑定到 RecyclerView 列表项，点击任意权限项时触发同一个回调。
 *
 * @property items 权限列表数据
 * @property onItemClick 点击回调，由宿主 Activity 决定跳转目标（如应用详情页）
 */
class PermissionAdapter(
    private val items: ArrayList<PermissionItem>,
    private val onItemClick: () -> Unit
) : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemPermissionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPermissionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.ivPermIcon.setImageDrawable(item.icon)
        holder.binding.tvPermName.text = item.permissionName
        holder.binding.tvPermDesc.text = item.permissionDesc

        // Text and colour both depend on isGranted. True gives permission_granted with
        // permission_granted_text, and false gives permission_required with
        // permission_required_text. Both are set on every bind, so a recycled holder never keeps
        // the status of its previous row.
        val statusText = if (item.isGranted) {
            holder.binding.root.context.getString(R.string.permission_granted)
        } else {
            holder.binding.root.context.getString(R.string.permission_required)
        }
        holder.binding.tvPermStatus.text = statusText
        holder.binding.tvPermStatus.setTextColor(
            holder.binding.root.context.getColor(
                if (item.isGranted) R.color.permission_granted_text
                else R.color.permission_required_text
            )
        )

        // A new listener is attached on each bind and replaces the one the recycled view had.
        holder.binding.root.setOnClickListener(ButtonClickListener(onItemClick, 6))
    }

    override fun getItemCount(): Int = items.size
}
