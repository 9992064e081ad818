package weather

import com.google.gson.annotations.SerializedName

// 位置信息
data class LocationData(
    @SerializedName("district") val district: String?,            // 区
    @SerializedName("city") val city: String?,                    // 城市
    @SerializedName("province") val province: String?             // 省份
) {
    // 显示名称：依次取区、城市、省份，都为空时默认北京
    val displayLocation: String
        get() = district ?: city ?: province ?: "北京"
}
