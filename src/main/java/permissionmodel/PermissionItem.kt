/*
 * One row of the privacy permission list: icon, resolved name and description, and whether the
 * permission is granted right now.
 */
package permissionmodel

import android.graphics.drawable.Drawable

data class PermissionItem(
    val icon: Drawable?,
    val permissionName: String,
    val permissionDesc: String,
    val isGranted: Boolean
)
