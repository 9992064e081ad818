/*
 * Builds a read-only screen of four personal-information rows. onCreate inflates the layout, sets
 * the title and back button, and gives the RecyclerView a vertical linear layout with dividers. It
 * then builds four PersonalInfoItem values from string resources and hands them to
 * PersonalInfoAdapter. The rows are fixed at creation, and nothing here reloads them later.
 */
package com.ralrorix.zalvovia.ui.personalinfo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.ActivityPersonalInfoListBinding
import infomodel.PersonalInfoItem
import listener.ButtonClickListener

/**
 * 个人信息列表页面
 *
 * 展示 APP 个人信息类别及收集方式。
 */
class PersonalInfoListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPersonalInfoListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any of the view access below.
        binding = ActivityPersonalInfoListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = getString(R.string.title_personal_info_list)

        binding.btnBack.setOnClickListener(ButtonClickListener(this, 5))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )

        // Each field is filled from a string resource and shown by the adapter in the text view of
        // the same name, so the parameter a string goes to, not what the parameter is called,
        // decides its column; for example, the second row puts personal_info_app_list into userId
        // and personal_info_retention_app_uninstall into nickname.
        val items = listOf(
            PersonalInfoItem(
                userId = getString(R.string.personal_info_device),
                copyright = getString(R.string.personal_info_auto_collect),
                thirdPartySdk = getString(R.string.personal_info_device_purpose),
                registered = getString(R.string.personal_info_no),
                registeredTime = getString(R.string.personal_info_none),
                nickname = getString(R.string.personal_info_retention_always)
            ),
            PersonalInfoItem(
                userId = getString(R.string.personal_info_app_list),
                copyright = getString(R.string.personal_info_auto_collect),
                thirdPartySdk = getString(R.string.personal_info_app_list_purpose),
                registered = getString(R.string.personal_info_no),
                registeredTime = getString(R.string.personal_info_none),
                nickname = getString(R.string.personal_info_retention_app_uninstall)
            ),
            PersonalInfoItem(
                userId = getString(R.string.personal_info_storage),
                copyright = getString(R.string.personal_info_user_grant),
                thirdPartySdk = getString(R.string.personal_info_storage_purpose),
                registered = getString(R.string.personal_info_no),
                registeredTime = getString(R.string.personal_info_none),
                nickname = getString(R.string.personal_info_retention_after_use)
            ),
            PersonalInfoItem(
                userId = getString(R.string.personal_info_camera),
                copyright = getString(R.string.personal_info_user_grant),
                thirdPartySdk = getString(R.string.personal_info_camera_purpose),
                registered = getString(R.string.personal_info_no),
                registeredTime = getString(R.string.personal_info_none),
                nickname = getString(R.string.personal_info_retention_after_use)
            )
        )

        // The adapter keeps this list as its data, so the order here is the order on screen, with
        // the device row first and the camera row last.
        binding.recyclerView.adapter = PersonalInfoAdapter(items)
    }
}
