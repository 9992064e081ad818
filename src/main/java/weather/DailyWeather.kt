package weather

import com.google.gson.annotations.SerializedName

// 每日天气预报
data class DailyWeather(
    @SerializedName("date") val date: String?,                    // 日期
    @SerializedName("week") val week: String?,                    // 星期
    @SerializedName("phase") val phase: String?,                  // 天气现象
    @SerializedName("Tmax") val tMax: Double?,                    // 最高温度
    @SerializedName("Tmin") val tMin: Double?,                    // 最低温度
    @SerializedName("WindDirect24") val windDirect24: String?,    // 风向
    @SerializedName("WindLevel24") val windLevel24: String?,      // 风力等级
    @SerializedName("icon") val icon: String?,                    // 天气图标
    @SerializedName("time") val time: Int?                        // 时间
)
