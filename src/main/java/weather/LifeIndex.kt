package weather

import com.google.gson.annotations.SerializedName

// 生活指数
data class LifeIndex(
    @SerializedName("clothes") val clothes: IndexItem?,           // 穿衣指数
    @SerializedName("dy") val dy: IndexItem?,
    @SerializedName("travel") val travel: IndexItem?,             // 旅游指数
    @SerializedName("wash_car") val washCar: IndexItem?,          // 洗车指数
    @SerializedName("aqi") val aqi: IndexItem?,                   // 空气指数
    @SerializedName("uv") val uv: IndexItem?,                     // 紫外线指数
    @SerializedName("beauty") val beauty: IndexItem?,             // 美容指数
    @SerializedName("cold") val cold: IndexItem?,                 // 感冒指数
    @SerializedName("cl") val cl: IndexItem?
)
