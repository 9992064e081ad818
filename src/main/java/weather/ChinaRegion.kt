package weather

import com.google.gson.annotations.SerializedName

// 中国地区
data class ChinaRegion(
    @SerializedName("n") val name: String,
    @SerializedName("i") val id: String,
    @SerializedName("c") val cities: List<ChinaCity>
)
