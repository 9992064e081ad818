package weather

import com.google.gson.annotations.SerializedName

// 小时预报
data class HourlyWeather(
    @SerializedName("time") val time: String?,                    // 时间
    @SerializedName("temperature") val temperature: Double?,      // 温度
    @SerializedName("phase") val phase: String?,                  // 天气现象
    @SerializedName("icon") val icon: String?                     // 天气图标
)
