/*
 * Shows a fixed list of PersonalInfoItem values in a RecyclerView. onCreateViewHolder inflates one
 * item binding per holder. onBindViewHolder copies the six string fields of the item at that
 * position into the text views of the same names. The list is only read here, so the row count is
 * always its size.
 */
package com.ralrorix.zalvovia.ui.personalinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.databinding.ItemPersonalInfoBinding
import infomodel.PersonalInfoItem

/**
 * 个人信息 RecyclerView 适配器
 *
 * 将 [PersonalInfoItem] 数据绑定到 [item_personal_info.xml] 布局。
 */
class PersonalInfoAdapter(
    private val items: List<PersonalInfoItem>
) : RecyclerView.Adapter<PersonalInfoAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ItemPersonalInfoBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Passing parent with attachToRoot false gives the row its layout params and leaves
         * attaching the row to RecyclerView.
         */
        val binding = ItemPersonalInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvUserId.text = item.userId
            tvCopyright.text = item.copyright
            tvThirdPartySdk.text = item.thirdPartySdk
            tvRegistered.text = item.registered
            tvRegisteredTime.text = item.registeredTime
            tvNickname.text = item.nickname
        }
    }

    override fun getItemCount(): Int = items.size
}
