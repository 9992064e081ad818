/*
 * Lists the permissions this screen checks and shows whether each one is currently granted. The
 * fixed PERMISSIONS table drives refreshPermissions, which turns each entry into a PermissionItem
 * with its live grant state and installs a fresh PermissionAdapter. onCreate sets up the layout
 * and RecyclerView once and then calls refreshPermissions. onResume calls it again, so changes
 * made in system settings appear when the user comes back.
 */
package com.ralrorix.zalvovia.ui.privacy

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.ActivityPrivacyPermissionBinding
import permissionmodel.PermissionItem
import listener.ButtonClickListener

/**
 * 隐私与权限列表页面
 *
 * 展示应用所需权限列表。
 *
 * - 每个权限以列表项形式展示（名称、描述、当前授予状态）；
 * - 点击任意权限项跳转到应用详情页面；
 * - 每次 onResume 时刷新校验权限状态。
 */
class PrivacyPermissionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPrivacyPermissionBinding

    /**
     * 权限定义数据类
     *
     * @property permission 权限常量字符串
     * @property iconRes 图标资源 ID
     * @property nameRes 权限名称字符串资源 ID
     * @property descRes 权限描述字符串资源 ID
     * @property intent 跳转 Intent
     */
    private data class PermissionDef(
        val permission: String,
        val iconRes: Int,
        val nameRes: Int,
        val descRes: Int,
        val intent: Intent
    )

    private var permissionItems: List<PermissionItem> = emptyList()

    companion object {
        /**
         * 应用所需的全部权限定义
         *
         * 每项包含权限常量、图标、名称描述字符串资源、以及该权限的跳转 Intent。
         */
        private val PERMISSIONS: List<PermissionDef> = listOf(
            PermissionDef(
                "android.permission.CAMERA",
                R.drawable.ic_permission_camera,
                R.string.perm_camera_name,
                R.string.perm_camera_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // Each Intent carries a package: URI naming this app, so the settings screen
                    // opens on this app's own entry.
                    data = android.net.Uri.parse("package:com.ralrorix.zalvovia")
                }
            ),
            PermissionDef(
                "android.permission.WRITE_SETTINGS",
                R.drawable.ic_permission_settings,
                R.string.perm_write_settings_name,
                R.string.perm_write_settings_desc,
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                    data = android.net.Uri.parse("package:com.ralrorix.zalvovia")
                }
            ),
            PermissionDef(
                "android.permission.READ_EXTERNAL_STORAGE",
                R.drawable.ic_permission_storage,
                R.string.perm_storage_name,
                R.string.perm_storage_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = android.net.Uri.parse("package:com.ralrorix.zalvovia")
                }
            ),
            PermissionDef(
                "android.permission.READ_MEDIA_IMAGES",
                R.drawable.ic_permission_media,
                R.string.perm_media_name,
                R.string.perm_media_desc,
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = android.net.Uri.parse("package:com.ralrorix.zalvovia")
                }
            )
        )
    }

    /**
     * 刷新权限状态： 逐项检查各权限授予状态，构建 UI 列表数据并刷新 RecyclerView。
     */
    private fun refreshPermissions() {
        // mapTo fills an ArrayList presized to the table size, four entries here, because
        // PermissionAdapter takes an ArrayList; table order becomes row order.
        val items = PERMISSIONS.mapTo(ArrayList<PermissionItem>(PERMISSIONS.size)) { def ->
            val granted = if (def.permission == Manifest.permission.WRITE_SETTINGS) {
                // WRITE_SETTINGS is a special permission that the user grants in settings, not at
                // runtime, so its state comes from Settings.System.canWrite rather than
                // checkSelfPermission.
                Settings.System.canWrite(this)
            } else {
                // Every other entry counts as granted only when this check returns
                // PERMISSION_GRANTED; any other result shows the row as required.
                ContextCompat.checkSelfPermission(
                    this, def.permission
                ) == PackageManager.PERMISSION_GRANTED
            }
            // Name and description are resolved to strings here, so the adapter only displays
            // ready values.
            PermissionItem(
                icon = ContextCompat.getDrawable(this, def.iconRes),
                permissionName = getString(def.nameRes),
                permissionDesc = getString(def.descRes),
                isGranted = granted
            )
        }

        // Whichever row is tapped, this callback starts the intent of PERMISSIONS[0], the
        // application-details screen.
        val adapter = PermissionAdapter(items) {
            startActivity(PERMISSIONS[0].intent)
        }
        // Replacing the adapter on each refresh rebuilds every row, so no change notification is
        // needed.
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置标题
        binding.tvTitle.text = getString(R.string.title_privacy_permission)

        // 返回按钮
        binding.btnBack.setOnClickListener(ButtonClickListener(this, 7))

        // RecyclerView 初始化
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )

        // 刷新权限状态并绑定数据
        refreshPermissions()
    }

    /**
     * This runs after onCreate on the first start and again each time the screen returns to the
     * foreground, for example after the settings page opened from the list closes.
     */
    override fun onResume() {
        super.onResume()
        // 重新检查权限状态
        refreshPermissions()
    }
}
